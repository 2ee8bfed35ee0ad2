package event;

/** Stand-in for datatransport's Event: a payload and its product data. */
public final class ProductEvent {
    public final Object payload;
    public final ProductId productId;

    public ProductEvent(Object payload, ProductId productId) {
        this.payload = payload;
        this.productId = productId;
    }
}
