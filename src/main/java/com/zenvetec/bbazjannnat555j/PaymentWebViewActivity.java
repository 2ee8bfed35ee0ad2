/*
 * Shows the payment layout with edge-to-edge drawing and an InsetsHandler in mode 17 on the main
 * view, and adds no other behavior.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import android.os.Bundle;

import c.EdgeToEdgeHelper;

import h.BaseScreen;

import app.handlers.InsetsHandler;

public class PaymentWebViewActivity extends BaseScreen {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable( PaymentWebViewActivity.this);
        setContentView(R.layout.payment_layout);
        ViewCompat.setInsetsListener(findViewById(R.id.main), new InsetsHandler(17));
    }
}
