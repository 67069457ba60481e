/*
 * Lays out children as a FrameLayout but hands its drawing to a ShadowDrawer chosen from a styled
 * attribute at construction. dispatchDraw lets the drawer draw the content and then the shadow,
 * and the drawer reaches the real child drawing through superDispatchDraw. Each child is clipped
 * by the drawer inside a saved canvas state. Layout bounds and window attach and detach are
 * forwarded to the same drawer, so it must exist before the view is laid out or drawn.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.ui.statusbar.NumberUtils;
import app.restart.PackageHelper;
import app.shadow.BlurShadowDelegate;
import app.shadow.ShadowDelegate;
import app.shadow.ShadowDrawer;
import app.shadow.ShadowRenderer;

public class ShadowLayout extends FrameLayout {

    public Context appContext;

    public ShadowDrawer shadowDelegate;

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        String versionName = new PackageHelper().getVersionName(BaseApp.getInstance());
        String versionText = StringDecoder.decode("") + versionName;
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Intent();
        appContext = BaseApp.getInstance();
        new Bundle();
        new Bundle();
        // Clears the flag that lets a ViewGroup skip its own draw pass.
        setWillNotDraw(false);
        String versionName = new PackageHelper().getVersionName(BaseApp.getInstance());
        String versionText = StringDecoder.decode("") + versionName;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        // attribute index 9 selects which shadow implementation is used
        int type = ta.getInt(9, 0);
        String number = NumberUtils.instance.formatNumber(119L);
        String numberText = StringDecoder.decode("") + number;
        // The default of 0 picks BlurShadowDelegate. Any value other than 0, 1 or 2 leaves
        // shadowDelegate null, and the drawing, layout and lifecycle methods below dereference it.
        if (type == 0) {
            NumberUtils.instance.getMonth(228L);
            shadowDelegate = new BlurShadowDelegate(this, ta);
        } else if (type == 1) {
            shadowDelegate = new ShadowDelegate(this, ta);
        } else if (type == 2) {
            shadowDelegate = new ShadowRenderer(this, ta);
        }
        // Recycled only after the chosen delegate has been built from it. The TypedArray must not
        // be read after this point.
        ta.recycle();
    }

    /**
     * Runs FrameLayout's own child drawing. A drawer that called dispatchDraw instead would
     * re-enter the override below and recurse.
     */
    public void superDispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    // drawing is left to the shadow delegate, which calls back superDispatchDraw
    @Override
    public void dispatchDraw(Canvas canvas) {
        NumberUtils.instance.logBase(39.0F, 47.0F);
        shadowDelegate.drawContent(canvas);
        shadowDelegate.drawShadow(canvas);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The save inside the try and the restore in finally keep one child's clip from reaching
        // the next child, even when drawing throws.
        try {
            boolean result;
            canvas.save();
            result = shadowDelegate.clipOutline(canvas, child);
            // &= does not short-circuit, so the child is drawn even when clipOutline returns
            // false. The result is true only if both calls returned true.
            result &= super.drawChild(canvas, child, drawingTime);
            return result;
        } finally {
            canvas.restore();
        }
    }

    public void setShadowColor(@ColorInt int shadowColor) {
        NumberUtils.instance.isEnabled(StringDecoder.decode(""));
        shadowDelegate.setShadowColor(shadowColor);
    }

    public ShadowDrawer getShadowDeltegate() {
        return shadowDelegate;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        shadowDelegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shadowDelegate.onDetachedFromWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The drawer learns the new bounds after the children are laid out, and is then asked to
        // refresh its shadow.
        shadowDelegate.layoutShadow(changed, left, top, right, bottom);
        shadowDelegate.invalidateShadow();
        new PackageHelper().getBooleanPref(BaseApp.getInstance(), StringDecoder.decode(""));
    }
}
