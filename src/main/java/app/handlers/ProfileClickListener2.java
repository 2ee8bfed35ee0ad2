package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callback.RatingSelectListener;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.Bank;
import com.zenvetec.bbazjannnat555j.Password;
import com.zenvetec.bbazjannnat555j.Profile;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.TransferPoint;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;
import com.zenvetec.bbazjannnat555j.activitypassbook;

import toast.ToastHelper;

/**
 * Click handler for the profile screen's buttons, chosen by action.
 */
public final class ProfileClickListener2 implements View.OnClickListener {

    /**
     * Selects the button. Any value without its own case, like the default, opens AddPoint.
     */
    public final int action;
    public final Profile activity;

    public ProfileClickListener2(Profile activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Profile profile = activity;
        switch (action) {
            case 0: {
                // The result is discarded; the call only makes a null profile throw here, before
                // startActivity.
                profile.getClass();
                profile.startActivity(new Intent(profile, WithdrawPoint.class));
                break;
            }
            case 1: {
                profile.getClass();
                ToastHelper.makeText(profile, "Language option coming soon", Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                profile.getClass();
                profile.startActivity(new Intent(profile, Password.class));
                break;
            }
            case 3: {
                profile.getClass();
                profile.startActivity(new Intent(profile, Bank.class));
                break;
            }
            case 4: {
                profile.getClass();
                Intent notifyIntent = new Intent(profile, TransferPoint.class);
                // A missing Notification value becomes an empty string, so the list extra is
                // always a non-null String.
                String list = PrefsStore.getString(profile, "Notification");
                if (list == null) list = "";
                notifyIntent.putExtra("list", list);
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                profile.startActivity(notifyIntent);
                break;
            }
            case 5: {
                // Logging out needs confirmation. Cancel only closes the dialog, and the Logout
                // button hands off to RatingSelectListener with code 2.
                new AlertDialog.Builder(profile)
                        .setTitle(StringResourceTable.translateWithAppContext("Logout"))
                        .setMessage(StringResourceTable.translateWithAppContext("Do you want to logout?"))
                        .setNegativeButton(StringResourceTable.translateWithAppContext("Cancel"), null)
                        .setPositiveButton(StringResourceTable.translateWithAppContext("Logout"), new RatingSelectListener(2, profile))
                        .show();
                break;
            }
            case 6: {
                profile.getClass();
                profile.startActivity(new Intent(profile, Support.class));
                break;
            }
            case 7: {
                profile.finish();
                break;
            }
            case 8: {
                profile.getClass();
                profile.startActivity(new Intent(profile, Support.class));
                break;
            }
            case 9: {
                profile.openImagePicker();
                break;
            }
            case 10: {
                profile.openImagePicker();
                break;
            }
            case 11: {
                EditText et = new EditText(profile);
                InputSanitizer.addInputGuard(et);
                et.setSingleLine(true);
                et.setText(profile.nameView.getText().toString());
                // Puts the cursor at the end of the prefilled name.
                et.setSelection(et.length());
                et.setPadding(
                        profile.dpToPx(18),
                        profile.dpToPx(12),
                        profile.dpToPx(18),
                        profile.dpToPx(12)
                );
                // Save has no listener when the dialog is built. Its handling comes from
                // DialogShowListener2, which is set before show() so it runs when the dialog
                // appears.
                AlertDialog editNameDialog = new AlertDialog.Builder(profile)
                        .setTitle(StringResourceTable.translateWithAppContext("Edit Name"))
                        .setView(et)
                        .setNegativeButton(StringResourceTable.translateWithAppContext("Cancel"), null)
                        .setPositiveButton(StringResourceTable.translateWithAppContext("Save"), null)
                        .create();
                editNameDialog.setOnShowListener(new DialogShowListener2(profile, editNameDialog, et, 0));
                editNameDialog.show();
                break;
            }
            case 12: {
                profile.getClass();
                profile.startActivity(new Intent(profile, activitypassbook.class));
                break;
            }
            default: {
                profile.getClass();
                profile.startActivity(new Intent(profile, AddPoint.class));
                break;
            }
        }
    }
}
