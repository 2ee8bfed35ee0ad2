/*
 * Payment details screen picked by the appid intent extra. The values "1", "2" and "3" each choose
 * a banner image and a preference key whose stored payment id is shown, together with the nameapp
 * extra. The submit button passes the id view and the app id to PaymentSubmitListener.
 */
package com.zenvetec.bbazjannnat555j;

import Q.ViewCompat;

import listeners.ClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.EdgeToEdgeHelper;

import com.google.android.gms.internal.measurement.PrefsStore;

import h.BaseScreen;

import app.handlers.PaymentSubmitListener;
import app.handlers.InsetsHandler;

public class PaymentPage extends BaseScreen {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable( PaymentPage.this);
        setContentView(R.layout.paymentpage);
        ViewCompat.setInsetsListener(findViewById(R.id.main), new InsetsHandler(16));
        String id = "", payid = "";
        String appidd = getIntent().getStringExtra("appid");
        ImageView imageb = findViewById(R.id.banner);
        // Any other appid keeps the layout's banner and leaves the shown id empty.
        if ("1".equals(appidd)) {
            imageb.setImageResource(R.drawable.paytm);
            payid = PrefsStore.getValue(PaymentPage.this, "PAYTM");
        }
        if ("2".equals(appidd)) {
            imageb.setImageResource(R.drawable.phonepay);
            payid = PrefsStore.getValue(PaymentPage.this, "PHONEPE");
        }
        if ("3".equals(appidd)) {
            imageb.setImageResource(R.drawable.gpay);
            payid = PrefsStore.getValue(PaymentPage.this, "GPAY");
        }
        RelativeLayout backbtn = findViewById(R.id.back);
        backbtn.setOnClickListener(new ClickListener(7, PaymentPage.this));
        String gname = null;
        if (getIntent() != null) gname = getIntent().getStringExtra("nameapp");
        TextView idname = findViewById(R.id.txtid);
        // A null name from the intent is shown as empty text.
        idname.setText(gname == null ? "" : gname);
        if ("1".equals(appidd)) id = PrefsStore.getValue(PaymentPage.this, "PAYTM");
        if ("2".equals(appidd)) id = PrefsStore.getValue(PaymentPage.this, "PHONEPE");
        if ("3".equals(appidd)) id = PrefsStore.getValue(PaymentPage.this, "GPAY");
        TextView editid = findViewById(R.id.txt_id);
        // A null stored id is shown as empty text.
        editid.setText(id == null ? "" : id);
        Button submit = findViewById(R.id.buttonSubmit);
        // The listener gets the TextView itself, not its text, so it reads whatever the view shows
        // at click time.
        submit.setOnClickListener(new PaymentSubmitListener(PaymentPage.this, editid, appidd));
    }
}
