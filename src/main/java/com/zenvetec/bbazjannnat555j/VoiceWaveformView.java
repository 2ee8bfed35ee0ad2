/*
 * Draws a fixed bar pattern as a voice waveform. Bars up to the current progress use a green paint
 * and the rest use grey. setProgress clamps its value and triggers a redraw, and onDraw fits as
 * many bars as the width allows, up to the pattern length, and centers them.
 */
package com.zenvetec.bbazjannnat555j;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceWaveformView extends View {

    /**
     * Relative bar heights. onDraw divides by 32, so a value of 32 fills the available height.
     */
    public static final int[] BAR_HEIGHTS = {8, 12, 18, 10, 22, 15, 26, 14, 20, 30, 17, 25, 12, 23, 28, 16, 21, 31, 18, 27, 13, 24, 29, 15, 22, 32, 19, 25, 14, 28, 20, 30, 16, 24, 19, 27};

    public final Paint idlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress = 0f;

    public VoiceWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        idlePaint.setColor(Color.parseColor("#708187"));
        progressPaint.setColor(Color.parseColor("#00A884"));
        idlePaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float value) {
        // Clamped to the range 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0.
        progress = Math.max(0f, Math.min(1f, value));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;
        float gap = 2.7f * getResources().getDisplayMetrics().density;
        float barWidth = 2f * getResources().getDisplayMetrics().density;
        idlePaint.setStrokeWidth(barWidth);
        progressPaint.setStrokeWidth(barWidth);
        // At density 2, each bar plus its gap takes 9.4 px, so a 300 px view fits 31 bars. The
        // result is kept between 1 and 36.
        int bars = Math.min(BAR_HEIGHTS.length, Math.max(1, (int) (width / (barWidth + gap))));
        float usedWidth = bars * barWidth + (bars - 1) * gap;
        // In that 300 px case the bars use 286 px, so the first bar's center sits at 7 + 2 = 9 px.
        // The max keeps half a bar on-screen when the bars overflow the width.
        float left = Math.max(barWidth / 2f, (width - usedWidth) / 2f + barWidth / 2f);
        float center = height / 2f;
        float progressLimit = width * progress;
        for (int i = 0; i < bars; i++) {
            float ratio = BAR_HEIGHTS[i % BAR_HEIGHTS.length] / 32f;
            // A bar is never shorter than 5 dp. For a 100 px view at density 2, a height value of
            // 8 gives (100 - 10) * 0.25 = 22.5 px.
            float barHeight = Math.max(5f * getResources().getDisplayMetrics().density, (height - 5f * getResources().getDisplayMetrics().density) * ratio);
            // A bar takes the progress paint when its center x is at or left of width * progress.
            canvas.drawLine(left, center - barHeight / 2f, left, center + barHeight / 2f, left <= progressLimit ? progressPaint : idlePaint);
            left += barWidth + gap;
        }
    }
}
