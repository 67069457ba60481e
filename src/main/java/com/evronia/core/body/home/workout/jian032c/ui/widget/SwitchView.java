/*
 * Draws a toggle-style track with a round thumb, both driven by a progress value treated as a
 * percentage (0 to 100). onDraw fills the track with a colour blended between startColor and
 * endColor by progress, then places the thumb along the track. On every draw, including redraws
 * where progress has not changed, it reports the thumb's horizontal offset to an optional
 * listener. setProgress stores a new value and schedules a redraw, so both colour and position
 * follow the last value set.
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

import text.StringDecoder;
import app.util7.AppUtils;

public class SwitchView extends View {
    public int progress = 0;
    /**
     * Lets setProgress skip a redraw when the same value is set again.
     */
    public int lastProgress = 0;
    public Paint thumbPaint = null;
    public Paint trackPaint = null;
    public String startColor = StringDecoder.decode("");
    public String endColor = StringDecoder.decode("");

    public OnPositionChangeListener changeListener;

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Converts progress to a fraction from 0 to 1 and parses the blended string back into a colour
     * int.
     */
    public final int colorForProgress(float progress) {
        return Color.parseColor(interpolateColor(startColor, endColor, progress));
    }

    /**
     * Both colours are expected in #AARRGGBB form: index 0 is skipped and each following pair is
     * one channel. Each channel is blended linearly and truncated. For example, alpha from 0x00 to
     * 0xFF at position 0.5 gives (int) 127.5, which is 127 (0x7f).
     */
    public final String interpolateColor(String startColor, String endColor, float position) {

        int startA = Integer.parseInt(startColor.substring(1, 3), 16);
        int startR = Integer.parseInt(startColor.substring(3, 5), 16);
        int startG = Integer.parseInt(startColor.substring(5, 7), 16);
        int startB = Integer.parseInt(startColor.substring(7), 16);

        int endA = Integer.parseInt(endColor.substring(1, 3), 16);
        int endR = Integer.parseInt(endColor.substring(3, 5), 16);
        int endG = Integer.parseInt(endColor.substring(5, 7), 16);
        int endB = Integer.parseInt(endColor.substring(7), 16);

        int resultA = (int) (startA + (endA - startA) * position);
        int resultR = (int) (startR + (endR - startR) * position);
        int resultG = (int) (startG + (endG - startG) * position);
        int resultB = (int) (startB + (endB - startB) * position);

        return StringDecoder.decode("")
                + toHexPair(resultA)
                + toHexPair(resultR)
                + toHexPair(resultG)
                + toHexPair(resultB);
    }

    /**
     * A single hex digit takes a separate branch that adds a prefix; longer results are returned
     * unchanged.
     */
    public final String toHexPair(int value) {
        String result = Integer.toHexString(value);
        if (result.length() == 1) {
            return StringDecoder.decode("") + result;
        } else {
            return result;
        }
    }

    public final void drawTrack(Canvas canvas) {
        // The corner radius is fixed at 10 dp whatever the view's height.
        int cornerRadius = (int) AppUtils.dpToPx(10);
        RectF trackRect = new RectF(0, 0, getWidth(), getHeight());
        trackPaint.setColor(colorForProgress(progress / 100f));
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
    }

    public final void drawThumb(Canvas canvas) {
        int margin = (int) AppUtils.dpToPx(2);
        int radius = (int) AppUtils.dpToPx(8);

        int thumbDiametre = radius * 2;
        // This is the distance the thumb's left edge can travel. Example at density 1: width 40,
        // margin 2 and diameter 16 give range 20; progress 50 puts positionX at 2 + 20*50/100 =
        // 12.
        int range = getWidth() - margin - thumbDiametre - margin;
        float positionX = margin + range * progress / 100f;
        // Offset from the thumb's resting position: 0 at progress 0, and equal to range at
        // progress 100.
        float offsetX = positionX - margin;

        if (changeListener != null) {
            changeListener.onPositionChanged(offsetX);
        }

        // The oval is a circle only when the view's height equals the diameter plus both margins.
        RectF thumbRect = new RectF(positionX, margin, positionX + thumbDiametre, getHeight() - margin);
        canvas.drawOval(thumbRect, thumbPaint);
    }

    /**
     * Called from both constructors, because drawTrack and drawThumb use the paints without null
     * checks.
     */
    public final void initPaints() {
        // Track paint
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor(startColor));
        // Thumb paint
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.parseColor(StringDecoder.decode("")));
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawTrack(canvas);
        drawThumb(canvas);
    }

    /**
     * After any accepted call, lastProgress equals progress, so repeating a value does nothing.
     * postInvalidate allows this to be called from a non-UI thread.
     */
    public void setProgress(int progress) {
        if (progress == lastProgress) return;
        this.progress = progress;
        this.lastProgress = progress;
        this.postInvalidate();
    }

    public void setSwitchChangeListener(OnPositionChangeListener listener) {
        this.changeListener = listener;
    }

    public interface OnPositionChangeListener {

        void onPositionChanged(float positionX);

    }

}
