package dev.shreyaspatil.easyupipayment.ui;

import android.app.Activity;
import android.os.Bundle;

import app.session.PaymentSession;
import listeners.ScreenListener;

/**
 * Stand-in for the EasyUpiPayment SDK's payment screen, which hands the payment (extra "payment")
 * to a UPI app and reports the app's answer to PaymentSession.listener. No UPI app answers here,
 * so the payment is reported cancelled: nothing is ever paid. Only a test may set testResponse,
 * the answer a UPI app would give (e.g. "txnRef=TID1&Status=SUCCESS"), to have it reported.
 */
public final class PaymentUiActivity extends Activity {
    public static String testResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenListener listener = PaymentSession.listener;
        if (listener != null) {
            if (testResponse != null) {
                listener.onTransactionCompleted(testResponse);
            } else {
                listener.onTransactionCancelled();
            }
        }
        finish();
    }
}
