/*
 * Draws a full grey track ring, then an orange arc over it whose sweep is progress out of max.
 * Both setters clamp their value and invalidate. onDraw recomputes the oval from the current view
 * size on every draw, so resizing needs no extra step.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A ring that fills clockwise from the top as progress goes from 0 to max. */
public class OvalProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public OvalProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; at density 3 the stroke is 24 px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFFF76C25);
    }

    public void setMax(int max) {
        // Kept at least 1, so onDraw never divides by zero. Progress is not clamped again here, so
        // set max before progress.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2;
        // A stroke is centred on its path, so insetting the oval by half the stroke width keeps
        // the ring inside the view.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle 0 is three o'clock and sweeps run clockwise, so -90 starts at the top. Progress 25
        // of 100 sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
    }
}
