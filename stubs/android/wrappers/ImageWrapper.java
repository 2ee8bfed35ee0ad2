package wrappers;

import android.graphics.Bitmap;
import android.os.Binder;

/** Stand-in for Play services' ObjectWrapper: a bitmap passed as a binder. */
public final class ImageWrapper extends Binder {
    public final Bitmap bitmap;

    public ImageWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
