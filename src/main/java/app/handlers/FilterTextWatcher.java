package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.Support;
import com.zenvetec.bbazjannnat555j.jodibulk;

import toast.ToastHelper;

/**
 * Watches one input after each edit; the mode names the screen and what happens: 0 marks Bank's
 * confirm field when it differs from the account number, 1 refreshes Support's send buttons and
 * marks the user typing, 2 keeps a leading zero out of doublepanabulk's points, 4 lists a jodi of
 * jodibulk once two digits are typed, 5 and 6 keep a single digit (the last typed) in
 * singlepanabulk's and spdptp's digit field, and any other mode drops a digit that spmotor's digits
 * already hold.
 */
public final class FilterTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public FilterTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString();
        switch (mode) {
            case 0: {
                EditText confirm = (EditText) target;
                String confirmText = confirm.getText().toString();
                confirm.setError(confirmText.isEmpty() || confirmText.equals(text) ? null : "Account number does not match");
                return;
            }
            case 1: {
                Support support = (Support) target;
                support.updateSendButtons();
                // A typed text marks the user typing until offlineRunnable reports it stopped, 3 s
                // after the last key; a cleared field (a message sent) is no typing.
                if (!text.isEmpty()) {
                    support.pendingCall = true;
                    support.mainHandler.removeCallbacks(support.offlineRunnable);
                    support.mainHandler.postDelayed(support.offlineRunnable, 3000L);
                }
                return;
            }
            case 2:
                if (text.length() > 1 && text.charAt(0) == '0') {
                    s.delete(0, 1);
                }
                return;
            case 4: {
                jodibulk screen = (jodibulk) target;
                if (text.length() == 2) {
                    String amount = screen.firstInput.getText().toString().trim();
                    if (amount.isEmpty() || amount.equals("0")) {
                        ToastHelper.makeText(screen, "Fill Amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    jodibulk.addBidRow(screen, text, amount);
                    screen.submitButton.setEnabled(true);
                    s.clear();
                }
                return;
            }
            case 5:
            case 6:
                if (text.length() > 1) {
                    s.replace(0, s.length(), text.substring(text.length() - 1));
                }
                return;
            default: {
                int last = text.length() - 1;
                if (last > 0 && text.indexOf(text.charAt(last)) < last) {
                    s.delete(last, last + 1);
                }
            }
        }
    }
}
