/*
 * Routes taps on the login screen to one of six behaviours, picked by the action code fixed at
 * construction, and every behaviour works on the shared Logins instance. Action 0 checks the
 * mobile number and, if it has exactly ten characters, shows the overlay and enqueues an
 * asynchronous login check whose reply goes to LoginCallback. Actions 2 and 3 hide a card and
 * reset inputs. Action 4 checks the registered number before sending the first forgot-password
 * request, and any other code checks the verification code and matching passwords before sending
 * the second. A failed check shows a short toast and returns without a network call.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.zenvetec.bbazjannnat555j.Logins;
import com.zenvetec.bbazjannnat555j.MainActivity;
import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.api.api;
import com.zenvetec.bbazjannnat555j.model.Login_SendData;

import Q.ViewAction;
import network.ApiClient;
import toast.ToastHelper;
import views.ViewAnimator;

/**
 * The action code is fixed at construction, so one Logins screen can register a separate instance
 * for each button while all of them read and change that screen's fields.
 */
public final class LoginsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 4 have their own cases, and any other value runs
     * the password-reset branch.
     */
    public final int action;
    public final Logins screen;

    public LoginsClickListener(Logins logins, int i) {
        this.action = i;
        this.screen = logins;
    }

    @Override
    public final void onClick(View view) {
        String str;
        Logins logins2 = this.screen;
        String str2 = "";
        switch (this.action) {
            case 0:
                // The button shrinks to 95% over 100 ms, and a ViewAction built with code 12 runs
                // when the animation ends; the checks below start at once without waiting for it.
                ViewAnimator.scale(view, 0.95f, 0.95f, 100L)
                        .withEndAction(new ViewAction(view, 12))
                        .start();
                EditText editText = logins2.phoneInput;
                // A missing field or null text counts as empty, so the empty check below reports
                // it rather than the code throwing.
                if (editText != null && editText.getText() != null) {
                    str = ViewAnimator.getText(logins2.phoneInput);
                } else {
                    str = "";
                }
                if (TextUtils.isEmpty(str)) {
                    ToastHelper.makeText(logins2, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                    return;
                } else if (str.length() != 10) {
                    ToastHelper.makeText(logins2, "Please Enter 10 Digit Mobile Number", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The overlay goes up before the asynchronous request; enqueue returns at
                    // once, and LoginCallback, given the screen and the number, handles the reply.
                    logins2.showOverlay();
                    api apiService = ApiClient.getClient().create(api.class);
                    String string = logins2.getString(R.string.add_device);
                    // The request carries the number, an empty second field and the add_device
                    // string resource.
                    apiService.LOGIN_CHECK(new Login_SendData(str, "", string)).enqueue(new LoginCallback(logins2, str, 0));
                    return;
                }
            case 1:
                logins2.startActivity(new Intent(logins2, (Class<?>) MainActivity.class));
                return;
            case 2:
                CardView cardView = logins2.cardTop;
                if (cardView != null) {
                    Logins.fadeOutAndHide(cardView);
                }
                TextView textView = logins2.registeredInput;
                if (textView != null) {
                    textView.setText(Strings.localize(""));
                    return;
                }
                return;
            case 3:
                CardView cardView2 = logins2.cardView;
                if (cardView2 != null) {
                    Logins.fadeOutAndHide(cardView2);
                }
                logins2.clearInputs();
                return;
            case 4:
                AppCompatEditText appCompatEditText = logins2.registeredInput;
                // The number is trimmed before the length test, so spaces around ten digits still
                // pass; sendForgetRequest gets "0" here and "1" from the reset branch below.
                if (appCompatEditText != null && appCompatEditText.getText() != null && logins2.registeredInput.getText().toString().trim().length() == 10) {
                    logins2.sendForgetRequest("0");
                    return;
                } else {
                    ToastHelper.makeText(logins2, "Invalid Registered Number", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // The checks run in order and stop at the first failure, so an empty code with
                // empty passwords shows only the verification-code toast; the code must be exactly
                // 4 characters.
                EditText editText2 = logins2.confirmInput;
                if (editText2 != null && editText2.getText() != null) {
                    str2 = ViewAnimator.getText(logins2.confirmInput);
                } else {
                    str2 = "";
                }
                String newPassword;
                AppCompatEditText appCompatEditText2 = logins2.passwordInput;
                if (appCompatEditText2 != null && appCompatEditText2.getText() != null) {
                    newPassword = logins2.passwordInput.getText().toString().trim();
                } else {
                    newPassword = "";
                }
                String confirmPassword = "";
                AppCompatEditText appCompatEditText3 = logins2.pinInput;
                if (appCompatEditText3 != null && appCompatEditText3.getText() != null) {
                    confirmPassword = logins2.pinInput.getText().toString().trim();
                }
                if (str2.length() != 4) {
                    ToastHelper.makeText(logins2, "Fill Verification Code", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(newPassword)) {
                    ToastHelper.makeText(logins2, "Fill New Password", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastHelper.makeText(logins2, "Fill Confirm Password", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!confirmPassword.equals(newPassword)) {
                    ToastHelper.makeText(logins2, "New Password And Confirm Password Should be Same", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    logins2.sendForgetRequest("1");
                    return;
                }
        }
    }
}
