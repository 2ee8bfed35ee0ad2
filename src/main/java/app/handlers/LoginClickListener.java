package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.R;

/**
 * Login screen click handler: 0 submits a password reset, 1 and 4 open other screens, 2 logs in, 3
 * unlocks the phone field, 5 and the default clear forms, 6 sends the forget request with "0".
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final Login login;

    @Override
    public void onClick(final View v) {
        final com.zenvetec.bbazjannnat555j.Login loginActivity = login;
        switch (action) {
            case 0: {
                android.widget.EditText confirmInput = loginActivity.confirmInput;
                // Checks run in order and stop at the first failure: a 4-character code, then the
                // new password, then the confirmation, then that the two match.
                if (confirmInput != null && confirmInput.getText().length() == 4) {
                    android.widget.EditText nameInput = loginActivity.nameInput;
                    if (nameInput != null && !nameInput.getText().toString().isEmpty()) {
                        android.widget.EditText pinInput = loginActivity.pinInput;
                        if (pinInput != null && !pinInput.getText().toString().isEmpty()) {
                            // As the toasts show, nameInput holds the new password and pinInput
                            // the confirmation.
                            if (!loginActivity.pinInput.getText().toString().equals(loginActivity.nameInput.getText().toString())) {
                                app.toast.ToastHelper.makeText(loginActivity, "New Password And Confirm Password Should be Same", Toast.LENGTH_SHORT).show();
                            } else {
                                // Action 6 calls the same method with "0" instead of "1".
                                loginActivity.sendForgetRequest("1");
                            }
                        } else {
                            app.toast.ToastHelper.makeText(loginActivity, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        app.toast.ToastHelper.makeText(loginActivity, "Fill New Password", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    app.toast.ToastHelper.makeText(loginActivity, "Fill Verification Code", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                loginActivity.getClass();
                android.content.Intent intent = new android.content.Intent(loginActivity, com.zenvetec.bbazjannnat555j.MainActivity.class);
                // Same flag value as action 4 uses.
                intent.setFlags(67125248);
                loginActivity.startActivity(intent);
                break;
            }
            case 2: {
                // The press animation runs whatever the input; the overlay is shown at once, and
                // each failing check below hides it again.
                app.ui.ViewAnimator.scaleTo(v, 0.96f, 0.96f, 90L).withEndAction(new Q.PressEndAction(v, 8)).start();
                loginActivity.overlayLayout.setVisibility(View.VISIBLE);
                String phone = app.ui.ViewAnimator.textOf(loginActivity.phoneInput);
                String password = loginActivity.codeInput.getText().toString();
                if (phone.isEmpty()) {
                    loginActivity.overlayLayout.setVisibility(View.GONE);
                    app.toast.ToastHelper.makeText(loginActivity, "Fill Phone Number", Toast.LENGTH_SHORT).show();
                } else if (phone.length() != 10) {
                    loginActivity.overlayLayout.setVisibility(View.GONE);
                    app.toast.ToastHelper.makeText(loginActivity, "Invalid Registered Number", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    loginActivity.overlayLayout.setVisibility(View.GONE);
                    app.toast.ToastHelper.makeText(loginActivity, "Fill Password", Toast.LENGTH_SHORT).show();
                } else {
                    final com.zenvetec.bbazjannnat555j.Login loginRef = loginActivity;
                    String mobile = app.ui.ViewAnimator.textOf(loginActivity.phoneInput);
                    String pass = loginActivity.codeInput.getText().toString();
                    if (android.text.TextUtils.isEmpty(mobile)) {
                        loginRef.overlayLayout.setVisibility(View.GONE);
                        app.toast.ToastHelper.makeText(loginRef, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                    } else if (android.text.TextUtils.isEmpty(pass)) {
                        loginRef.overlayLayout.setVisibility(View.GONE);
                        app.toast.ToastHelper.makeText(loginRef, "Enter Password", Toast.LENGTH_SHORT).show();
                    } else {
                        // Nothing here hides the overlay again once the request is enqueued.
                        loginRef.overlayLayout.setVisibility(View.VISIBLE);
                        com.zenvetec.bbazjannnat555j.model.Login_SendData loginData = new com.zenvetec.bbazjannnat555j.model.Login_SendData(mobile, pass, loginRef.getString(R.string.hash));
                        com.zenvetec.bbazjannnat555j.api.api apiService = network.ApiClient.getRetrofit().create(com.zenvetec.bbazjannnat555j.api.api.class);
                        // The request is asynchronous; the screen and the mobile number go to the
                        // callback with code 0.
                        apiService.LOGIN_RESPONSE_CALL(loginData).enqueue(new app.handlers.AuthCallback(loginRef, mobile, 0));
                    }
                }
                break;
            }
            case 3: {
                // Unlocks the phone field and moves the cursor to its end so the number can be
                // edited.
                loginActivity.phoneInput.setEnabled(true);
                loginActivity.phoneInput.setClickable(true);
                loginActivity.phoneInput.requestFocus();
                loginActivity.phoneInput.setSelection(loginActivity.phoneInput.getText().length());
                v.animate().rotationBy(18.0f).setDuration(120L).withEndAction(new Q.PressEndAction(v, 7)).start();
                break;
            }
            case 4: {
                loginActivity.getClass();
                android.content.Intent intent = new android.content.Intent(loginActivity, com.zenvetec.bbazjannnat555j.Mainforget.class);
                intent.setFlags(67125248);
                loginActivity.startActivity(intent);
                break;
            }
            case 5: {
                // Only this field is null-checked; the form and login fields below are used
                // directly.
                android.widget.TextView editText = loginActivity.passwordInput;
                if (editText != null) {
                    loginActivity.passwordInput.setText("");
                }
                loginActivity.formContainer.setAlpha(1.0f);
                loginActivity.phoneInput.setClickable(true);
                loginActivity.phoneInput.setEnabled(true);
                loginActivity.codeInput.setClickable(true);
                loginActivity.codeInput.setEnabled(true);
                break;
            }
            case 6: {
                android.widget.EditText numberInput = loginActivity.passwordInput;
                // Here passwordInput supplies the registered number, which must be exactly 10
                // characters.
                if (numberInput != null && numberInput.getText().toString().length() == 10) {
                    loginActivity.sendForgetRequest("0");
                } else {
                    String message = "Invalid Registered Number";
                    app.toast.ToastHelper.makeText(loginActivity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Hides the card, clears every reset field that exists, and makes the login form
                // fully visible and editable again.
                final com.zenvetec.bbazjannnat555j.Login loginRef2 = loginActivity;
                View card = loginRef2.cardView;
                if (card != null) {
                    loginRef2.cardView.setVisibility(View.GONE);
                }
                android.widget.EditText editText2 = loginRef2.passwordInput;
                if (editText2 != null) {
                    loginRef2.passwordInput.setText("");
                }
                editText2 = loginRef2.nameInput;
                if (editText2 != null) {
                    loginRef2.nameInput.setText("");
                }
                editText2 = loginRef2.confirmInput;
                if (editText2 != null) {
                    loginRef2.confirmInput.setText("");
                }
                editText2 = loginRef2.pinInput;
                if (editText2 != null) {
                    loginRef2.pinInput.setText("");
                }
                loginRef2.formContainer.setAlpha(1.0f);
                loginRef2.phoneInput.setClickable(true);
                loginRef2.phoneInput.setEnabled(true);
                loginRef2.codeInput.setClickable(true);
                loginRef2.codeInput.setEnabled(true);
                break;
            }
        }
    }

    public LoginClickListener(Login login, int action) {
        this.action = action;
        this.login = login;
    }
}
