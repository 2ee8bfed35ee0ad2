/*
 * Toggles the zoom of a ZoomableImageView on double tap by editing its public scale and matrix
 * directly, then clamping the translation before the matrix is applied.
 */
package app.handlers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zenvetec.bbazjannnat555j.ZoomableImageView;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomableImageView view;

    public ZoomGestureListener(ZoomableImageView view) {
        super();
        this.view = view;
    }

    // Double tap resets a zoomed image, otherwise zooms in around the tap point
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        ZoomableImageView imageView = this.view;
        // Any scale above 1.05, which allows a little slack over 1.0, counts as zoomed.
        if (imageView.currentScale > 1.05f) {
            imageView.fitToView();
        } else {
            imageView.currentScale = 2.25f;
            imageView.imageMatrix.postScale(2.25f, 2.25f, event.getX(), event.getY());
            // Clamped before being applied, so the scaled image does not drift out of bounds.
            imageView.constrainTranslation();
            imageView.setImageMatrix(imageView.imageMatrix);
        }
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Returning true consumes the down event, so a caller that passes on the detector's result
        // keeps receiving the gesture.
        return true;
    }
}
