package com.zenvetec.bbazjannnat555j;

import android.os.Bundle;

import h.BaseScreen;

/**
 * Contact screen: call, second number, mail and WhatsApp from the saved support contacts.
 */
public class Contactus extends BaseScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
