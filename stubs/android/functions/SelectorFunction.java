package functions;

/** Stand-in for a datatransport store query; kind picks the query. */
public final class SelectorFunction {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }
}
