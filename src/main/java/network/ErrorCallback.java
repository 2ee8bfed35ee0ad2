package network;

/** An error listener whose implementers name the method onImageLoaded. */
public interface ErrorCallback extends ErrorListener {
    void onImageLoaded(NetworkError error);

    @Override
    default void onError(NetworkError error) {
        onImageLoaded(error);
    }
}
