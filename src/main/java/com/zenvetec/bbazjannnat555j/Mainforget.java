package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import h.BaseScreen;

/**
 * Password reset: a code for the registered number, then the code and the new password.
 */
public class Mainforget extends BaseScreen {
    public EditText phoneEdit, codeEdit, newPasswordEdit, confirmPasswordEdit;
    public View progressView, actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void sendRequest(String type) {
    }
}
