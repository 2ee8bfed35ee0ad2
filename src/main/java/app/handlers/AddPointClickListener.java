/*
 * Serves every button of the AddPoint screen from one click listener whose mode picks the action.
 * Preset amount buttons pass a quantity view and a fixed amount to selectAmount, and navigation
 * buttons start other screens. The deposit button checks the entry and a stored preference before
 * it opens PointView with the typed amount.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.AddPoint;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.PointView;
import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.WithdrawPoint;

import toast.ToastHelper;

public final class AddPointClickListener implements View.OnClickListener {
    // Selects which button of the AddPoint screen this listener handles
    public final int mode;
    public final AddPoint addPoint;

    public AddPointClickListener(AddPoint target, int mode) {
        this.mode = mode;
        this.addPoint = target;
    }


    @Override
    public final void onClick(View view) {
        AddPoint target = this.addPoint;
        // Any mode outside 0 to 9, for example 10 or -1, reaches the default branch and selects
        // quantity4 with 500.
        switch (mode) {
            case 0:
                target.selectAmount(target.quantity5, "1000");
                return;
            case 1:
                target.selectAmount(target.quantity6, "5000");
                return;
            case 2:
                AddPoint.animatePress(view);
                Intent homeIntent = new Intent(target, Main_Screen.class);
                // CLEAR_TOP drops any activities above an existing Main_Screen in the task, and
                // finish() then removes this screen too, so back does not return here.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                target.startActivity(homeIntent);
                target.finish();
                return;
            case 3:
                AddPoint.animatePress(view);
                // Unlike the home button, this branch keeps the AddPoint screen on the back stack.
                Intent intent = new Intent(target, WithdrawPoint.class);
                
                target.startActivity(intent);
                return;
            case 4:
                AddPoint.animatePress(view);
                if (target.validateAmount()) {
                    // The deposit goes on only while the preference stored under extra1 is
                    // non-empty; otherwise the user gets a toast and PointView is not opened.
                    String upiId = PrefsStore.getString(target, "extra1");
                    if (TextUtils.isEmpty(upiId)) {
                        ToastHelper.makeText(target, "Manual deposit is currently unavailable", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The amount is read as raw text only after validateAmount returned true, and
                    // it travels to PointView as a string extra.
                    String amount = target.amountInput.getText().toString();

                    Intent intents = new Intent(target, PointView.class);
                    intents.putExtra("amount", amount);
                    intents.putExtra("sssss", "2");
                    

                    target.startActivity(intents);
                }
                return;
            // Modes 5 and 6 open Support the same way, and like the presets they skip
            // animatePress.
            case 5 :
                Intent intent1 = new Intent(target, Support.class);
                target.startActivity(intent1);
                return;
            case 6 :
                Intent intent2 = new Intent(target, Support.class);
                target.startActivity(intent2);
                return;
            case 7:
                target.selectAmount(target.quantity1, "100");
                return;
            case 8:
                target.selectAmount(target.quantity2, "200");
                return;
            case 9:
                target.selectAmount(target.quantity3, "300");
                return;
            default:
                target.selectAmount(target.quantity4, "500");
                return;
        }
    }
}
