package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import h.BaseScreen;

/**
 * Registration: name, mobile, password and the 4-digit code, sent to resgiter.php.
 */
public class MainActivity extends BaseScreen {
    public static final int INITIAL_STATE = 0;

    public EditText phoneEditText, numberEditText, pinEditText, codeEditText;
    public View cardView, overlay;
    public String referralCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void submitRegistration() {
    }

    public final void hideViewAnimated(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public final void bounceView(View view) {
    }
}
