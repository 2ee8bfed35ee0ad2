package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvetec.bbazjannnat555j.PaymentPage;
import com.zenvetec.bbazjannnat555j.api.api;

import network.ApiClient;
import network.PaymentRequest;
import retrofit2.Call;
import toast.ToastHelper;

/**
 * Checks the phone number and sends it as a payment update for the app chosen by paymentType: "1"
 * is PAYTM, "2" is PHONEPE and "3" is GPAY.
 */
public final class PaymentSubmitListener implements
        View.OnClickListener {
    public final PaymentPage page;
    public final TextView phoneInput;
    public final String paymentType;

    public PaymentSubmitListener(PaymentPage page, TextView phoneInput, String paymentType) {
        this.page = page;
        this.phoneInput = phoneInput;
        this.paymentType = paymentType;
    }

    @Override
    public final void onClick(View view) {
        if (phoneInput.getText().toString().isEmpty()) {
            ToastHelper.makeText(page, "Fill Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text made only of spaces passes the empty check above and is rejected here. This check
        // trims, but the requests below send the untrimmed text.
        if(!phoneInput.getText().toString().trim().matches("\\d{10}")){
            ToastHelper.makeText(page, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
            return;
        }
        api apiService = ApiClient.getClient().create(api.class);
        String token= com.google.android.gms.internal.measurement.PrefsStore.getString(page, "TOKEN");
        String username=com.google.android.gms.internal.measurement.PrefsStore.getString(page, "USERNAME");
        Call call = null;
        String paymentMode = null;
        // The phone number goes into the request slot of the selected payment app
        if ("1".equals(this.paymentType)) {
            call = apiService.UPDATE(new PaymentRequest(username, token, this.page.getString(2131821883), "", "", this.phoneInput.getText().toString(), "", "", "", "", "", ""));
            paymentMode = "PAYTM";
        }
        else if ("2".equals(this.paymentType)) {
            call = apiService.UPDATE(new PaymentRequest(username, token, this.page.getString(2131821883), "", this.phoneInput.getText().toString(), "", "", "", "", "", "", ""));
            paymentMode = "PHONEPE";
        }
        else if ("3".equals(this.paymentType)) {
            call = apiService.UPDATE(new PaymentRequest(username, token, this.page.getString(2131821883), this.phoneInput.getText().toString(), "", "", "", "", "", "", "", ""));
            paymentMode = "GPAY";
        }
        // Any paymentType other than "1", "2" or "3", including null, leaves call null and ends at
        // the toast, with no request sent.
        if (call != null) {

            // enqueue sends the request asynchronously, so onClick returns before any response
            // arrives. paymentMode is passed along with the callback.
            call.enqueue(new com.google.android.gms.internal.vision.n_2(22,this,paymentMode,false));
        } else {
            ToastHelper.makeText(this.page, "Payment type not selected properly", Toast.LENGTH_SHORT).show();
        }
    }
}
