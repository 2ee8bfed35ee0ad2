/*
 * An image view that shows its drawable fitted and centred, and lets the user pan it once zoomed.
 * All positioning goes through the shared imageMatrix. fitToView resets it to the fitted state,
 * touch moves translate it starting from savedMatrix, constrainTranslation pulls it back so no gap
 * shows at the edges, and each change is applied with setImageMatrix. Pinch and other gestures go
 * to ZoomScaleListener and ZoomGestureListener, which receive this view. currentScale tells the
 * pan code whether the image is zoomed past its fitted size.
 */
package com.zenvetec.bbazjannnat555j;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import widget.ImageViewBase;

import app.handlers.PostRunnable;
import app.handlers.ZoomGestureListener;
import app.handlers.ZoomScaleListener;

public class ZoomableImageView extends ImageViewBase {

    // Reusable matrices/objects — allocated once
    public final Matrix imageMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF lastTouch = new PointF();
    public final RectF imageBounds = new RectF();

    /**
     * Zoom relative to the fitted size; fitToView sets it back to 1, and panning happens only
     * above 1.
     */
    public float currentScale = 1f;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Matrix scale type is needed for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);

        scaleDetector  = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
    }

    // ── Matrix helpers ───────────────────────────────────────────────────────

    public void fitToView() {
        // Scales by the smaller of the width and height ratios and centres the result inside the
        // padding. For a 1000x500 content area and a 2000x2000 drawable, the ratios are 0.5 and
        // 0.25, so the image is drawn 500x500 at tx 250 and ty 0, plus padding. Does nothing until
        // the view has a size and a drawable with known dimensions.
        Drawable d = getDrawable();
        int viewW = getWidth()  - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop()  - getPaddingBottom();

        if (d == null || viewW <= 0 || viewH <= 0) return;
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;

        float scaleX  = (float) viewW / dw;
        float scaleY  = (float) viewH / dh;
        float fitScale = Math.min(scaleX, scaleY);  // never crops

        // Re-use the same imageMatrix object — avoid allocations
        float tx = (viewW - dw * fitScale) / 2f + getPaddingLeft();
        float ty = (viewH - dh * fitScale) / 2f + getPaddingTop();

        imageMatrix.reset();
        imageMatrix.postScale(fitScale, fitScale);
        imageMatrix.postTranslate(tx, ty);
        currentScale = 1f;
        setImageMatrix(imageMatrix);
    }

    /**
     * Maps the drawable's rectangle through imageMatrix to find its on-screen bounds, then shifts
     * it. A side no larger than the content area is centred; a larger side is pulled back so no
     * gap opens at an edge. For a 1000-wide area and an image 1500 wide whose left edge sits at
     * 100, dx is -100. Only imageMatrix is changed, so callers must call setImageMatrix
     * afterwards.
     */
    public void constrainTranslation() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Re-use imageBounds — no allocation
        imageBounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(imageBounds);

        float viewL = getPaddingLeft();
        float viewT = getPaddingTop();
        float viewR = getWidth()  - getPaddingRight();
        float viewB = getHeight() - getPaddingBottom();
        float viewW = Math.max(1f, viewR - viewL);
        float viewH = Math.max(1f, viewB - viewT);

        float dx = 0f;
        if (imageBounds.width() <= viewW) {
            dx = (viewL + viewR) / 2f - imageBounds.centerX();
        } else if (imageBounds.left > viewL) {
            dx = viewL - imageBounds.left;
        } else if (imageBounds.right < viewR) {
            dx = viewR - imageBounds.right;
        }

        float dy = 0f;
        if (imageBounds.height() <= viewH) {
            dy = (viewT + viewB) / 2f - imageBounds.centerY();
        } else if (imageBounds.top > viewT) {
            dy = viewT - imageBounds.top;
        } else if (imageBounds.bottom < viewB) {
            dy = viewB - imageBounds.bottom;
        }

        if (dx != 0 || dy != 0) {
            imageMatrix.postTranslate(dx, dy);
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Posting runs the PostRunnable on a later turn of the UI thread, not inside the size
        // change itself.
        post(new PostRunnable(3, this));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The same PostRunnable is posted after a new bitmap, so it runs once the drawable has
        // been replaced.
        post(new PostRunnable(3, this));
    }

    // ── Touch handling ───────────────────────────────────────────────────────

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a drawable, the view behaves as a plain image view.
        if (getDrawable() == null) return super.onTouchEvent(event);

        // Both detectors see every event, so taps and pinches are each recognised.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);

        // Let ScaleGestureDetector own touch while pinching in progress
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The matrix and finger position at touch-down are the base for the whole drag.
                savedMatrix.set(imageMatrix);
                lastTouch.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_MOVE:
                // The 1.001 margin allows for float rounding, so an image at its fitted size is
                // not panned.
                if (currentScale > 1.001f) {
                    // Pan: new delta applied on top of saved matrix to prevent drift
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(
                            event.getX() - lastTouch.x,
                            event.getY() - lastTouch.y
                    );
                    constrainTranslation();
                    setImageMatrix(imageMatrix);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing the touch pulls the image back inside the bounds, even if no pan took
                // place.
                constrainTranslation();
                setImageMatrix(imageMatrix);
                break;
        }
        return true;
    }
}
