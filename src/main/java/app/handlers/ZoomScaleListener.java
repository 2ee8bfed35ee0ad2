/*
 * Applies pinch-zoom gestures to a ZoomableImageView by scaling its image matrix around the
 * gesture's focus point. Each scale step is clamped so that the view's tracked scale stays between
 * 1 and 5. The translation is then constrained and the matrix reapplied, and the same constraint
 * runs again when the gesture ends.
 */
package app.handlers;

import android.view.ScaleGestureDetector;

import com.zenvetec.bbazjannnat555j.ZoomableImageView;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomableImageView view;

    public ZoomScaleListener(ZoomableImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // Returning false for a NaN or infinite factor skips this step, so one bad reading cannot
        // corrupt the stored scale.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        } else {
            ZoomableImageView imageView = this.view;
            float currentScale = imageView.currentScale;
            float targetScale = currentScale * scaleFactor;
            // Keep the zoom level between 1x and 5x.
            if (targetScale < 1.0F) {
                // The factor is replaced by the one that lands exactly on the limit: at scale 1.2,
                // a factor of 0.5 gives a target of 0.6, so the factor becomes 1/1.2 and the new
                // scale is 1.0.
                scaleFactor = 1.0F / currentScale;
            }

            if (targetScale > 5.0F) {
                scaleFactor = 5.0F / currentScale;
            }

            // currentScale must be multiplied by the same clamped factor as the matrix, or the
            // tracked scale and the image would drift apart.
            imageView.currentScale = imageView.currentScale * scaleFactor;
            imageView.imageMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            imageView.constrainTranslation();
            imageView.setImageMatrix(imageView.imageMatrix);
            return true;
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        ZoomableImageView imageView = view;
        imageView.constrainTranslation();
        imageView.setImageMatrix(imageView.imageMatrix);
    }
}
