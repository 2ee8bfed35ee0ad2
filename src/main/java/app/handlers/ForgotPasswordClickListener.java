/*
 * Routes the Mainforget screen's taps by mode: mode 0 goes back to Login, mode 1 checks the phone
 * number and sends request "0", and any other mode checks the code and new password and sends
 * request "1". Each request path shows progressView just before sendRequest, and any failed check
 * stops with a toast, so no request is sent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.Mainforget;

import toast.ToastHelper;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int mode;
    public final Mainforget activity;

    public ForgotPasswordClickListener(Mainforget mainforget, int i) {
        this.mode = i;
        this.activity = mainforget;
    }

    @Override
    public final void onClick(View view) {
        Mainforget mainforget = this.activity;

        switch (this.mode) {
            case 0:
                Intent intent = new Intent(mainforget, Login.class);
                // CLEAR_TOP reuses a Login already in the back stack and removes the activities
                // above it; finish() also closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainforget.startActivity(intent);
                mainforget.finish();
                break;
            case 1:
                // Trimmed first, so a field of only spaces counts as empty.
                String phoneInput = mainforget.phoneEdit.getText().toString().trim();
                if (phoneInput.isEmpty()) {
                    ToastHelper.makeText(mainforget, "Fill Phone Number", Toast.LENGTH_SHORT).show();
                } else if (phoneInput.length() != 10) {
                    ToastHelper.makeText(mainforget, "Invalid Registered Number", Toast.LENGTH_SHORT).show();
                } else {
                    mainforget.progressView.setVisibility(View.VISIBLE);
                    mainforget.sendRequest("0");
                }
                break;
            default:
                String codeInput = mainforget.codeEdit.getText().toString().trim();
                String passwordInput = mainforget.newPasswordEdit.getText().toString().trim();
                String confirmPasswordInput = mainforget.confirmPasswordEdit.getText().toString().trim();

                // Checks run in order and the first failure wins; with a six-digit code and
                // password "abc", the toast is "Password must be at least 6 characters".
                if (codeInput.isEmpty()) {
                    ToastHelper.makeText(mainforget, "Fill Verification Code", Toast.LENGTH_SHORT).show();
                    return;
                } else if (codeInput.length() != 6) {
                    ToastHelper.makeText(mainforget, "Enter 6 Digit Verification Code", Toast.LENGTH_SHORT).show();
                    return;
                } else if (passwordInput.isEmpty()) {
                    ToastHelper.makeText(mainforget, "Fill New Password", Toast.LENGTH_SHORT).show();
                    return;
                } else if (passwordInput.length() < 6) {
                    ToastHelper.makeText(mainforget, "Password must be at least 6 characters", Toast.LENGTH_SHORT).show();
                    return;
                } else if (confirmPasswordInput.isEmpty()) {
                    ToastHelper.makeText(mainforget, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!passwordInput.equals(confirmPasswordInput)) {
                    ToastHelper.makeText(mainforget, "New Password And Confirm Password Should be Same", Toast.LENGTH_SHORT).show();
                    return;
                }
                mainforget.progressView.setVisibility(View.VISIBLE);
                mainforget.sendRequest("1");
                break;
        }
    }
}
