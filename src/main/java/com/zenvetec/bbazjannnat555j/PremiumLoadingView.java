/*
 * Draws a stroked curve revealed from its start up to the fraction progress of its length, plus a
 * dot that fades in once progress passes 0.61. onSizeChanged rebuilds the curve from fixed
 * coordinates in a 600x120 design box that is scaled to fit the view and centred, then stores a
 * PathMeasure and the curve's length. onDraw draws nothing until that has happened. progress is a
 * public field read on each draw, so the view must be invalidated after changing it.
 */
package com.zenvetec.bbazjannnat555j;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

public class PremiumLoadingView extends View {
    /**
     * One paint is shared by the curve and the dot; onDraw changes its alpha for the dot and then
     * restores it.
     */
    public final Paint paint;
    public final Path path;
    public ValueAnimator animator;
    public PathMeasure pathMeasure;
    /**
     * Used as a fraction of the curve's length; getSegment clamps its distances to the curve, so
     * values above 1 draw the whole curve.
     */
    public float progress = 0f;
    public float pathLength = 0f;

    public PremiumLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(22, 142, 225));
        paint.setStyle(Paint.Style.STROKE);
        // The width is given in dp: 2.8 at density 3 gives 8.4 pixels.
        paint.setStrokeWidth(2.8f * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path = new Path();


    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // pathMeasure stays null until the first size change, and a zero-size view gives a length
        // of 0, so neither case draws anything.
        if (pathMeasure == null || pathLength <= 0) return;

        // getSegment adds to dst instead of replacing it, so a fresh Path is needed on each frame;
        // true starts the piece with a moveTo.
        Path dst = new Path();
        pathMeasure.getSegment(0, pathLength * progress, dst, true);
        canvas.drawPath(dst, paint);

        if (progress > 0.61f) {
            // Opacity rises from 0 to 1 as progress goes from 0.61 to 0.67; for example, 0.64
            // gives 0.5 and an alpha of 127.
            float dotAlpha = Math.min(1f, (progress - 0.61f) / 0.06f);
            paint.setAlpha((int) (dotAlpha * 255));
            // The dot is placed by fractions of the full view size, not through the scale and
            // offsets used for the curve.
            canvas.drawCircle(
                    getWidth() * 0.538f,
                    getHeight() * 0.345f,
                    1.7f * getResources().getDisplayMetrics().density,
                    paint
            );
            // Resets to opaque so the curve drawn on the next frame is not faded.
            paint.setAlpha(255);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cleared first so segments from an earlier size do not stay in the curve.
        path.reset();
        // The smaller ratio keeps the whole 600x120 box inside the view. For example, w=1200 and
        // h=120 give scale 1, offsetX (1200-600)/2=300 and offsetY 0.
        float scale = Math.min(w / 600f, h / 120f);
        float offsetX = (w - 600f * scale) / 2;
        float offsetY = (h - 120f * scale) / 2;

        // The curve starts at design point (20,62) and, after the cubic segments, ends at
        // (580,58).
        path.moveTo(20f * scale + offsetX, 62f * scale + offsetY);
        path.cubicTo(70f * scale + offsetX, 62f * scale + offsetY, 105f * scale + offsetX, 62f * scale + offsetY, 135f * scale + offsetX, 61f * scale + offsetY);
        path.cubicTo(160f * scale + offsetX, 60f * scale + offsetY, 175f * scale + offsetX, 49f * scale + offsetY, 184f * scale + offsetX, 30f * scale + offsetY);
        path.cubicTo(192f * scale + offsetX, 12f * scale + offsetY, 191f * scale + offsetX, 4f * scale + offsetY, 185f * scale + offsetX, 6f * scale + offsetY);
        path.cubicTo(177f * scale + offsetX, 10f * scale + offsetY, 177f * scale + offsetX, 43f * scale + offsetY, 183f * scale + offsetX, 56f * scale + offsetY);
        path.cubicTo(189f * scale + offsetX, 68f * scale + offsetY, 203f * scale + offsetX, 67f * scale + offsetY, 210f * scale + offsetX, 60f * scale + offsetY);
        path.cubicTo(215f * scale + offsetX, 51f * scale + offsetY, 229f * scale + offsetX, 48f * scale + offsetY, 235f * scale + offsetX, 56f * scale + offsetY);
        path.cubicTo(241f * scale + offsetX, 65f * scale + offsetY, 231f * scale + offsetX, 72f * scale + offsetY, 221f * scale + offsetX, 68f * scale + offsetY);
        path.cubicTo(211f * scale + offsetX, 64f * scale + offsetY, 213f * scale + offsetX, 52f * scale + offsetY, 223f * scale + offsetX, 50f * scale + offsetY);
        path.cubicTo(239f * scale + offsetX, 47f * scale + offsetY, 251f * scale + offsetX, 55f * scale + offsetY, 249f * scale + offsetX, 63f * scale + offsetY);
        path.cubicTo(247f * scale + offsetX, 71f * scale + offsetY, 236f * scale + offsetX, 72f * scale + offsetY, 232f * scale + offsetX, 65f * scale + offsetY);
        path.cubicTo(229f * scale + offsetX, 58f * scale + offsetY, 239f * scale + offsetX, 51f * scale + offsetY, 248f * scale + offsetX, 54f * scale + offsetY);
        path.cubicTo(255f * scale + offsetX, 58f * scale + offsetY, 252f * scale + offsetX, 68f * scale + offsetY, 261f * scale + offsetX, 68f * scale + offsetY);
        path.cubicTo(275f * scale + offsetX, 68f * scale + offsetY, 283f * scale + offsetX, 51f * scale + offsetY, 286f * scale + offsetX, 30f * scale + offsetY);
        path.cubicTo(289f * scale + offsetX, 8f * scale + offsetY, 298f * scale + offsetX, 3f * scale + offsetY, 302f * scale + offsetX, 13f * scale + offsetY);
        path.cubicTo(307f * scale + offsetX, 28f * scale + offsetY, 296f * scale + offsetX, 57f * scale + offsetY, 293f * scale + offsetX, 62f * scale + offsetY);
        path.cubicTo(290f * scale + offsetX, 68f * scale + offsetY, 304f * scale + offsetX, 72f * scale + offsetY, 313f * scale + offsetX, 64f * scale + offsetY);
        path.cubicTo(319f * scale + offsetX, 59f * scale + offsetY, 321f * scale + offsetX, 53f * scale + offsetY, 323f * scale + offsetX, 49f * scale + offsetY);
        path.cubicTo(320f * scale + offsetX, 58f * scale + offsetY, 320f * scale + offsetX, 68f * scale + offsetY, 330f * scale + offsetX, 68f * scale + offsetY);
        path.cubicTo(340f * scale + offsetX, 68f * scale + offsetY, 344f * scale + offsetX, 52f * scale + offsetY, 349f * scale + offsetX, 49f * scale + offsetY);
        path.cubicTo(346f * scale + offsetX, 58f * scale + offsetY, 346f * scale + offsetX, 68f * scale + offsetY, 351f * scale + offsetX, 68f * scale + offsetY);
        path.cubicTo(356f * scale + offsetX, 57f * scale + offsetY, 362f * scale + offsetX, 50f * scale + offsetY, 370f * scale + offsetX, 50f * scale + offsetY);
        path.cubicTo(383f * scale + offsetX, 50f * scale + offsetY, 376f * scale + offsetX, 68f * scale + offsetY, 387f * scale + offsetX, 68f * scale + offsetY);
        path.cubicTo(399f * scale + offsetX, 69f * scale + offsetY, 407f * scale + offsetX, 57f * scale + offsetY, 405f * scale + offsetX, 50f * scale + offsetY);
        path.cubicTo(402f * scale + offsetX, 43f * scale + offsetY, 391f * scale + offsetX, 48f * scale + offsetY, 391f * scale + offsetX, 58f * scale + offsetY);
        path.cubicTo(391f * scale + offsetX, 68f * scale + offsetY, 402f * scale + offsetX, 72f * scale + offsetY, 410f * scale + offsetX, 64f * scale + offsetY);
        path.cubicTo(416f * scale + offsetX, 55f * scale + offsetY, 415f * scale + offsetX, 77f * scale + offsetY, 411f * scale + offsetX, 91f * scale + offsetY);
        path.cubicTo(407f * scale + offsetX, 106f * scale + offsetY, 413f * scale + offsetX, 115f * scale + offsetY, 421f * scale + offsetX, 109f * scale + offsetY);
        path.cubicTo(431f * scale + offsetX, 101f * scale + offsetY, 430f * scale + offsetX, 72f * scale + offsetY, 438f * scale + offsetX, 62f * scale + offsetY);
        path.cubicTo(456f * scale + offsetX, 58f * scale + offsetY, 500f * scale + offsetX, 58f * scale + offsetY, 580f * scale + offsetX, 58f * scale + offsetY);

        // false keeps the curve open, so the length does not include a closing line back to the
        // start.
        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();

    }

}
