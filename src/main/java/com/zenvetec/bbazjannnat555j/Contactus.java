package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.PrefsStore;

import app.handlers.ContactActionListener;
import h.BaseScreen;

/**
 * Contact screen: call, second number, mail and WhatsApp from the support contacts that the
 * dashboard saved; a contact the server left empty keeps its label.
 */
public class Contactus extends BaseScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        findViewById(R.id.back).setOnClickListener(new ContactActionListener(this, 0));
        int[] ids = {R.id.callNumber, R.id.callNumber2, R.id.mail_text, R.id.whatsappNumber};
        String[] keys = {"call", "call2", "email", "whatsapp"};
        for (int i = 0; i < ids.length; i++) {
            TextView view = findViewById(ids[i]);
            String value = PrefsStore.getString(this, keys[i]);
            if (!TextUtils.isEmpty(value)) {
                view.setText(view.getText() + ": " + value);
            }
            view.setOnClickListener(new ContactActionListener(this, i + 1));
        }
    }
}
