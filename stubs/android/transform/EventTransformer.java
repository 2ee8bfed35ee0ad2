package transform;

/** Stand-in for datatransport's payload Transformer; kind picks the payload it turns into bytes. */
public final class EventTransformer {
    public final int kind;

    public EventTransformer(int kind) {
        this.kind = kind;
    }
}
