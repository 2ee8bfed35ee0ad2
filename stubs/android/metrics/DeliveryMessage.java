package metrics;

/** Stand-in for Firebase messaging's delivery-metrics event (MessagingClientEvent): its values. */
public final class DeliveryMessage {
    public final long projectNumber;
    public final String messageId;
    public final String instanceId;
    public final MessageType messageType;
    public final String packageName;
    public final String collapseKey;
    public final int priority;
    public final int ttl;
    public final String topic;
    public final String analyticsLabel;
    public final String campaignId;

    public DeliveryMessage(long projectNumber, String messageId, String instanceId, MessageType messageType, String packageName, String collapseKey, int priority, int ttl, String topic, String analyticsLabel, String campaignId) {
        this.projectNumber = projectNumber;
        this.messageId = messageId;
        this.instanceId = instanceId;
        this.messageType = messageType;
        this.packageName = packageName;
        this.collapseKey = collapseKey;
        this.priority = priority;
        this.ttl = ttl;
        this.topic = topic;
        this.analyticsLabel = analyticsLabel;
        this.campaignId = campaignId;
    }
}
