/*
 * Password change screen: it enables edge-to-edge drawing, binds the form views, and routes the
 * back icon and the submit button to PasswordClickListener with modes 0 and 1.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import c.EdgeToEdgeHelper;

import h.BaseScreen;

import app.handlers.PasswordClickListener;
import app.handlers.InsetsHandler;

public class Password extends BaseScreen {

    public static final int INITIAL_VALUE = 0;

    public RelativeLayout rootLayout, progressView;
    public EditText passwordField, confirmField, oldPasswordInput, newPasswordInput;
    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable( Password.this);
        setContentView(R.layout.password);
        ViewCompat.setInsetsListener(findViewById(R.id.main), new InsetsHandler(15));
        // Chained assignment makes each pair name the same widget: progressView is rootLayout,
        // oldPasswordInput is passwordField, and newPasswordInput is confirmField.
        progressView = rootLayout = findViewById(R.id.rootlayout);
        oldPasswordInput = passwordField = findViewById(R.id.editTextPassword);
        newPasswordInput = confirmField = findViewById(R.id.editTextConfirmPassword);
        submitButton = findViewById(R.id.buttonSubmit);
        final ImageView backop = findViewById(R.id.back);
        backop.setOnClickListener(new PasswordClickListener(Password.this, 0));
        submitButton.setOnClickListener(new PasswordClickListener(Password.this, 1));
    }
}
