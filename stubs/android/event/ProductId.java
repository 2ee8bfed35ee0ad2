package event;

/** Stand-in for datatransport's ProductData: the product id sent with an event. */
public final class ProductId {
    public final int productId;

    public ProductId(int productId) {
        this.productId = productId;
    }
}
