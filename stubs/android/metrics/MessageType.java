package metrics;

/** Stand-in for Firebase messaging's delivery-metrics message type. */
public enum MessageType {
    DATA_MESSAGE,
    DISPLAY_NOTIFICATION
}
