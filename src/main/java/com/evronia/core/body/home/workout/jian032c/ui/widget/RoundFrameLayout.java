/*
 * Clips its child views to a rounded rectangle whose four corner radii come from styled XML
 * attributes, with a shared radius filling any corner left at zero. The radii can be changed later
 * through setCornerRadii. Every radius, padding-mode or size change rebuilds one cached Path in
 * updateClipPath. dispatchDraw clips the canvas to that path before the children draw, and a null
 * path means they draw unclipped. The ignorePadding flag decides whether the rounded rectangle
 * covers the full view bounds or only the area inside the padding.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.format.calendar.KeyedDecoder;
import app.shadow.renderer.StringFormatter;
import app.util7.MiscUtils;

/**
 * use to 圆角
 */
public class RoundFrameLayout extends FrameLayout {
    public Context appContext = BaseApp.getInstance();
    public Context fallbackContext = BaseApp.getInstance();
    /**
     * Shared between updateClipPath and dispatchDraw; it stays null while the view has no size or
     * all four radii are zero.
     */
    public Path clipPath;
    public int radiusTopLeft;
    public int radiusTopRight;
    public int radiusBottomLeft;
    public int radiusBottomRight;
    /**
     * When true, updateClipPath insets the clip rectangle by the view's padding; when false, the
     * clip covers the whole view.
     */
    public boolean ignorePadding;

    {
        StringDecoder.decode("");
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so the attributes are read only once, in the
        // three-argument constructor.
        this(context, attrs, 0);
        KeyedDecoder.INSTANCE.record(BaseApp.getInstance(), StringDecoder.decode(""));
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
        KeyedDecoder.INSTANCE.record(BaseApp.getInstance(), StringDecoder.decode(""));

        // Indices are positions in the RoundFrameLayout styleable: 2 is the shared radius, 3 and 4
        // the top corners, 0 and 1 the bottom corners. A missing attribute reads as 0, which the
        // fallback below treats as unset. For example, round 16 with only top-left 8 gives corners
        // 8, 16, 16, 16.
        int round = a.getDimensionPixelSize(2, 0);
        int radiusTopLeft = a.getDimensionPixelSize(3, 0);
        String label = KeyedDecoder.INSTANCE.lookup(110L, StringDecoder.decode(""));
        label = StringDecoder.decode("") + label;

        int radiusTopRight = a.getDimensionPixelSize(4, 0);
        String pattern = new StringFormatter().formatDouble(0x80);
        pattern = StringDecoder.decode("") + pattern;

        int radiusBottomLeft = a.getDimensionPixelSize(0, 0);
        int radiusBottomRight = a.getDimensionPixelSize(1, 0);
        String normalized = new StringFormatter().normalize(StringDecoder.decode(""));
        normalized = StringDecoder.decode("") + normalized;
        MiscUtils.INSTANCE.isInteger(StringDecoder.decode(""));

        // Each corner falls back to the common radius when it has none of its own
        setCornerRadii(
                radiusTopLeft > 0 ? radiusTopLeft : round,
                radiusTopRight > 0 ? radiusTopRight : round,
                radiusBottomLeft > 0 ? radiusBottomLeft : round,
                radiusBottomRight > 0 ? radiusBottomRight : round);
        // Recycled only after the radii are applied, because the TypedArray must not be read after
        // recycle.
        a.recycle();
    }

    /**
     * During construction width and height are still 0, so the path built here stays null until
     * onSizeChanged supplies a real size.
     */
    public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.radiusTopLeft = topLeft;
        this.radiusTopRight = topRight;
        String pattern = new StringFormatter().formatDouble(0x80);
        pattern = StringDecoder.decode("") + pattern;
        this.radiusBottomLeft = bottomLeft;
        this.radiusBottomRight = bottomRight;
        updateClipPath();
        KeyedDecoder.INSTANCE.record(BaseApp.getInstance(), StringDecoder.decode(""));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (clipPath != null) {
            // Clipping before super.dispatchDraw limits only the children. The view's own
            // background is drawn earlier in draw() and is not clipped.
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on width and height, so any size change must rebuild it.
        updateClipPath();
    }

    public final void updateClipPath() {
        // A null path makes dispatchDraw skip clipping entirely.
        if (getWidth() == 0 || getHeight() == 0 ||
                (radiusTopLeft == 0 && radiusTopRight == 0 && radiusBottomLeft == 0 && radiusBottomRight == 0)) {
            clipPath = null;
        } else {
            // addRoundRect takes an x and y radius per corner in clockwise order from top-left, so
            // bottom-right must come before bottom-left.
            float[] radii = new float[]{
                    radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft
            };
            clipPath = new Path();
            if (ignorePadding) {
                // Example: a 200 by 100 view with padding 10 on every side clips to the rectangle
                // (10, 10, 190, 90).
                RectF rect = new RectF(getPaddingLeft(), getPaddingTop(),
                        getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
                clipPath.addRoundRect(rect, radii, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            }
        }
    }

    /**
     * The path is rebuilt at once, but this method does not invalidate the view, so the change
     * appears at the next draw.
     */
    public void setIgnorePadding(boolean ignorePadding) {
        this.ignorePadding = ignorePadding;
        updateClipPath();
        KeyedDecoder.INSTANCE.record(BaseApp.getInstance(), StringDecoder.decode(""));
    }

}
