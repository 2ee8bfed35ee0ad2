/*
 * Handles clicks in the main screen's registration flow, with the branch fixed by the index given
 * at construction: opening login, closing the verification card, checking the verification code,
 * or validating the registration form. Both the code check and the form check end by calling
 * submitRegistration on the host when their input passes. Failed checks only show a toast. All
 * input is read straight from the host activity's public fields, any of which may be null.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Login;
import com.zenvetec.bbazjannnat555j.MainActivity;

import Q.ViewAction;
import p2.ViewAnimations;
import toast.ToastHelper;

public final class MainClickListener implements View.OnClickListener {

    public final int index;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        switch (index) {
            case 0: { // open login
                Intent intent = new Intent(a, Login.class);
                intent.setFlags(67125248);
                a.startActivity(intent);
                break;
            }
            case 1: { // close verification card
                // After hiding the card, the overlay is made fully opaque and clickable again, and
                // any typed code is cleared.
                a.hideViewAnimated(a.cardView);
                View overlayView = a.overlay;
                if (overlayView != null) {
                    overlayView.setAlpha(1f);
                    overlayView.setClickable(true);
                    overlayView.setEnabled(true);
                }
                TextView tv = a.codeEditText;
                if (tv != null) {
                    tv.setText(Strings.get(""));
                }
                break;
            }
            case 2: { // verify code
                EditText et = a.codeEditText;
                // Length is measured after trimming, so " 1234 " passes. Exactly four characters
                // are required, and a null field counts as invalid.
                boolean validCode = et != null
                        && et.getText().toString().trim().length() == 4;
                if (validCode) {
                    String code = a.codeEditText.getText().toString();
                    a.submitRegistration();
                } else {
                    Toast tst = ToastHelper.makeText(a, "Fill Verification Code", Toast.LENGTH_SHORT);
                    tst.show();
                }
                break;
            }
            default: { // validate registration form
                // The pressed view shrinks to 95% over 100 ms while the fields are checked, and
                // ViewAction runs when the animation ends.
                ViewPropertyAnimator anim = ViewAnimations.scale(v, 0.95f, 0.95f, 100L);
                ViewAction act = new ViewAction(v, 17);
                anim.withEndAction(act).start();

                EditText nameField = a.phoneEditText;
                // Checks run in the order name, phone, password and stop at the first failure, so
                // one click shows at most one toast. The name is read from phoneEditText.
                boolean nameEmpty = nameField == null
                        || nameField.getText().toString().isEmpty();
                if (nameEmpty) {
                    Toast tst2 = ToastHelper.makeText(a, "Fill Name", Toast.LENGTH_LONG);
                    tst2.show();
                } else if (!a.phoneEditText.getText().toString().matches("[a-zA-Z0-9 ]+")) {
                    Toast tst3 = ToastHelper.makeText(a, "Enter Valid Name", Toast.LENGTH_LONG);
                    tst3.show();
                } else {
                    EditText numberField = a.numberEditText;
                    boolean numberEmpty = numberField == null
                            || numberField.getText().toString().isEmpty();
                    if (numberEmpty) {
                        Toast tst4 = ToastHelper.makeText(a, "Fill Phone Number", Toast.LENGTH_LONG);
                        tst4.show();
                    } else if (a.numberEditText.getText().toString().length() != 10) {
                        Toast tst5 = ToastHelper.makeText(a, "Invalid Phone Number", Toast.LENGTH_LONG);
                        tst5.show();
                    } else {
                        EditText pinField = a.pinEditText;
                        // The password is only checked for being present; no length or content
                        // rule applies.
                        boolean pinEmpty = pinField == null
                                || pinField.getText().toString().isEmpty();
                        if (pinEmpty) {
                            Toast tst6 = ToastHelper.makeText(a, "Fill Password", Toast.LENGTH_LONG);
                            tst6.show();
                        } else {
                            a.submitRegistration();
                        }
                    }
                }
                break;
            }
        }
    }
}
