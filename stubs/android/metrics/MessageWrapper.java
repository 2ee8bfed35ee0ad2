package metrics;

/** Stand-in for Firebase messaging's MessagingClientEventExtension: wraps one delivery event. */
public final class MessageWrapper {
    public final DeliveryMessage message;

    public MessageWrapper(DeliveryMessage message) {
        this.message = message;
    }
}
