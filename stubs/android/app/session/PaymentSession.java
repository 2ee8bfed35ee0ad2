package app.session;

import listeners.ScreenListener;

/** Stand-in for the EasyUpiPayment SDK's singleton: the status listener of the payment under way. */
public final class PaymentSession {
    public static ScreenListener listener;
}
