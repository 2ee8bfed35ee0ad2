/*
 * Handles the Password screen's buttons by action: 0 goes back to Main_Screen, and any other value
 * validates the two password fields and submits the change. Validation stops at the first failure,
 * showing a toast and focusing the field at fault. An entry that passes puts the screen into a
 * busy state and enqueues an api UPDATE request, with a ResponseCallback of code 19 for the
 * result.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callback.ResponseCallback;
import com.google.android.gms.internal.measurement.PrefsStore;
import com.zenvetec.bbazjannnat555j.Main_Screen;
import com.zenvetec.bbazjannnat555j.Password;
import com.zenvetec.bbazjannnat555j.api.api;
import input.InputUtils;
import network.ApiClient;
import network.PaymentRequest;
import toast.ToastHelper;

/** Click handler for the Password screen: action 0 returns to the main screen, any other action validates and submits the new password. */
public final class PasswordClickListener implements View.OnClickListener {
    private final Password activity;
    private final int action;

    public PasswordClickListener(Password password, int action) {
        this.action = action;
        this.activity = password;
    }

    @Override
    public void onClick(View view) {
        Password activity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, Main_Screen.class);
                // The flag is set before Main_Screen starts, and finish() then closes this screen
                // so it is not left behind.
                intent.setFlags(67108864);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                // Checks run in this order: password empty, password under 6 characters,
                // confirmation empty, confirmation under 6 characters, mismatch. Example: "abc12"
                // fails at the length check, while "abcdef" with "abcdeg" fails only at the
                // mismatch and focuses the confirm field.
                String password = InputUtils.textOf(activity.passwordField);
                String confirmedPassword = InputUtils.textOf(activity.confirmField);
                if (password.isEmpty()) {
                    ToastHelper.makeText(activity, "Fill Password", Toast.LENGTH_SHORT).show();
                    activity.passwordField.requestFocus();
                    return;
                }
                if (password.length() < 6) {
                    ToastHelper.makeText(activity, "Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                    activity.passwordField.requestFocus();
                    return;
                }
                if (confirmedPassword.isEmpty()) {
                    ToastHelper.makeText(activity, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                    activity.confirmField.requestFocus();
                    return;
                }
                if (confirmedPassword.length() < 6) {
                    ToastHelper.makeText(activity, "Confirm Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                    activity.confirmField.requestFocus();
                    return;
                }
                if (!password.equals(confirmedPassword)) {
                    ToastHelper.makeText(activity, "Password and Confirm Password do not match", Toast.LENGTH_SHORT).show();
                    activity.confirmField.requestFocus();
                    return;
                }
                // The submit button is disabled so the request cannot be sent again while it is
                // pending. This method never re-enables it.
                activity.rootLayout.setVisibility(View.VISIBLE);
                activity.submitButton.setEnabled(false);
                String token = PrefsStore.getString(activity, "TOKEN");
                String username = PrefsStore.getString(activity, "USERNAME");
                String labelText = activity.getString(2131821883);
                // The new password goes in the last of the twelve arguments. Apart from the
                // username, the token and a string resource, the others are empty.
                PaymentRequest request = new PaymentRequest(username, token, labelText, "", "", "", "", "", "", "", "", password);
                ApiClient.getClient().create(api.class).UPDATE(request).enqueue(new ResponseCallback(19, activity));
                return;
        }
    }
}
