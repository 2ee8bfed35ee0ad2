package listeners;

/**
 * Status listener of the UPI payment screen (app.session.PaymentSession.listener): the screen
 * reports the payment app's "key=value&..." response, or that the user backed out.
 */
public interface ScreenListener {
    void onTransactionCompleted(String response);

    void onTransactionCancelled();
}
