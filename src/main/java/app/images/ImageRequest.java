package app.images;

import network.ErrorListener;
import network.ResponseListener;

/** E0.f (the image request) under the name the direct-message screen uses. */
public class ImageRequest extends E0.f {
    public ImageRequest(String url, ResponseListener listener, int maxWidth, int maxHeight, ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, errorListener);
    }
}
