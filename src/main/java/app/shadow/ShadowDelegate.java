/*
 * Draws a drop shadow for a ShadowLayout container, acting as the ShadowDrawer the layout hands
 * its drawing, layout and attach work to. The constructor reads the layout's styled attributes and
 * picks a rectangle or oval ShadowRenderer, a ShadowStyle and one style per side. Each side style
 * becomes a padding value that onAttachedToWindow copies onto the layout. On each layout pass, the
 * union of the children's frames and the current colors go to the renderer through applyShadow.
 * The renderer then paints beneath the children in drawContent and on top of them in drawShadow.
 */
package app.shadow;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import android.view.View;

import app.anim.DeviceUtils2;
import app.color.ColorUtils2;
import app.format.helper.FormatHelper;
import app.shadow.renderer.OvalShadowRenderer;
import app.shadow.renderer.RectShadowRenderer;
import app.shadow.renderer.ShadowRenderer;
import app.ui.statusbar.TextFormatter;
import app.util6.MiscUtils;
import app.util6.ShadowStyle;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout.ShadowLayout;

import text.PackageHelper;
import text.StringDecoder;

public class ShadowDelegate implements ShadowDrawer {

    /**
     * The container this delegate draws for; its getContext() is the context every
     * ShadowStyle.apply call receives, so it must be set before any style setter runs.
     */
    public ShadowLayout shadowLayout;

    /**
     * Space reserved on each side for the shadow, filled by the four side setters through
     * measureShadow and pushed to the layout only in onAttachedToWindow.
     */
    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    /**
     * Assigned BaseApp.getInstance() in the constructor, as are the four contexts declared below
     * it.
     */
    public Context baseContext;
    /**
     * Base shadow color; applyShadow combines it with the style's start and end colors, and
     * setShadowColor replaces it at runtime.
     */
    public @ColorInt int shadowColor;
    /**
     * Union of all child frames, rebuilt by layoutShadow and handed to the renderer by
     * applyShadow.
     */
    public Rect shadowBounds;
    public ShadowStyle shadowStyle;

    /**
     * Chosen once by setRenderMode from attribute 25 and called by the drawing, layout and
     * clipping methods, none of which check it for null.
     */
    public ShadowRenderer shadowRenderer;

    /**
     * Read from attribute 18; when false, clipOutline leaves children unclipped.
     */
    public boolean outlineEnabled;

    public Context cacheContext;
    public Context resourceContext;
    public Context themeContext;
    public Context hostContext;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Fields are given defaults first, so that readAttributes, called last, can override them and
     * can use shadowLayout through getContext().
     */
    public ShadowDelegate(ShadowLayout shadowLayout, TypedArray array) {
        StringDecoder.decode("");
        new Intent();
        new Bundle();
        baseContext = BaseApp.getInstance();
        new Bundle();
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Intent();
        new Bundle();
        StringDecoder.decode("");
        new Bundle();
        cacheContext = BaseApp.getInstance();
        new Bundle();
        new Bundle();
        resourceContext = BaseApp.getInstance();
        new Bundle();
        StringDecoder.decode("");
        new Intent();
        themeContext = BaseApp.getInstance();
        hostContext = BaseApp.getInstance();
        new Intent();
        // Same default that readAttributes passes to getColor for attribute 7.
        shadowColor = 0xff222222;
        shadowBounds = new Rect();
        this.shadowLayout = shadowLayout;
        new DeviceUtils2().isTablet(BaseApp.getInstance());
        // Lets children and the shadow draw into the padding that the side setters reserve,
        // instead of being cut at the padding edge.
        shadowLayout.setClipToPadding(false);
        new TextFormatter().commonPrefixLength(StringDecoder.decode(""), StringDecoder.decode(""));

        // Layer types exist only from API 11, so this branch forces software rendering of the
        // whole layout on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            shadowLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            new MiscUtils().mixFloat(201.0F, 158.0F, 142.0F);
        }

        // Must run after shadowLayout is assigned, because setStyle and the side setters call
        // getContext() on it.
        readAttributes(array);
    }

    @Override
    public void drawContent(Canvas canvas) {
        // The shadow is painted before the children are dispatched, so it sits beneath them;
        // drawShadow paints the renderer's overlay separately.
        shadowRenderer.draw(canvas);
        String code = new FormatHelper().getString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
        shadowLayout.superDispatchDraw(canvas);
    }

    @Override
    public void drawShadow(Canvas canvas) {
        shadowRenderer.drawOverlay(canvas);
    }

    @Override
    public void invalidateShadow() {
        // postInvalidate queues a redraw and, unlike invalidate, may be called off the UI thread.
        shadowLayout.postInvalidate();
    }

    @Override
    public void layoutShadow(boolean changed, int l, int t, int r, int b) {
        // Cleared first so a layout with no children hands the renderer an empty rectangle rather
        // than last pass's bounds.
        shadowBounds.setEmpty();
        new TextFormatter().commonPrefixLength(StringDecoder.decode(""), StringDecoder.decode(""));
        if (shadowLayout.getChildCount() > 0) {
            int n = shadowLayout.getChildCount();
            new DeviceUtils2().randomColor(false);
            for (int i = 0; i < n; i++) {
                View child = shadowLayout.getChildAt(i);
                new MiscUtils().computeValue(93);
                if (i == 0) {
                    // The first child seeds the rectangle, because a union with an empty Rect
                    // would just take the other rectangle anyway but set makes the start explicit.
                    shadowBounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    new FormatHelper().roundValue(142.0);
                } else {
                    // Grows the rectangle to cover every child; for example, frames (0,0,100,50)
                    // and (20,40,120,90) give (0,0,120,90).
                    shadowBounds.union(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                }
            }
        }
        // Colors and bounds are pushed to the renderer before its layout call, so it lays out with
        // this pass's child bounds.
        applyShadow();
        shadowRenderer.layout(shadowLayout, l, t, r, b);
    }

    @Override
    public boolean clipOutline(Canvas canvas, View child) {
        // The clipping result comes from the renderer; on API 21 and above the child's outline is
        // also invalidated so its outline is recomputed.
        if (outlineEnabled) {
            boolean r = shadowRenderer.clipChild(canvas, child);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String code = new DeviceUtils2().resolveString(BaseApp.getInstance(), StringDecoder.decode(""));
                new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
                child.invalidateOutline();
            }
            return r;
        } else {
            return false;
        }
    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void onAttachedToWindow() {
        // The values come from the side setters run in readAttributes, so padding is applied once
        // the view is attached rather than at construction.
        int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
        new FormatHelper().roundValue(142.0);
        String code = new DeviceUtils2().resolveString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
        new DeviceUtils2().randomColor(false);
        shadowLayout.setPadding(l, t, r, b);
        new DeviceUtils2().isAlphanumericFrom24(StringDecoder.decode(""));
    }

    @Override
    public void setShadowColor(@ColorInt int color) {
        // Only the color changes; applyShadow reuses the bounds from the last layout, and
        // invalidateShadow then requests a redraw.
        shadowColor = color;
        applyShadow();
        String s = new TextFormatter().hostWithPort(StringDecoder.decode(""), 158);
        new StringBuilder().append(StringDecoder.decode("")).append(s).toString();
        invalidateShadow();
        new PackageHelper().computeHalfDistance(70.0, 2.0);
    }

    public Context getContext() {
        return shadowLayout.getContext();
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Maps attribute values 0 to 5 to the six ShadowStyle constants; any other value, such as 6 or
     * the -1 default of an unset side, throws.
     */
    public final ShadowStyle resolveStyle(int v) {
        switch (v) {
            case 0:
                return ShadowStyle.STYLE_0;
            case 1:
                return ShadowStyle.STYLE_1;
            case 2:
                return ShadowStyle.STYLE_2;
            case 3:
                return ShadowStyle.STYLE_3;
            case 4:
                return ShadowStyle.STYLE_4;
            case 5:
                return ShadowStyle.STYLE_5;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Attribute indices are fixed positions in the TypedArray: 25 render mode, 16 main style, 20
     * size for all sides, 22, 24, 23 and 21 left, top, right and bottom, 18 outline clipping, 7
     * color, 13 corner radius.
     */
    public void readAttributes(TypedArray a) {
        int renderMode = a.getInt(25, 0);
        new DeviceUtils2().isValidUrl(StringDecoder.decode(""));
        int styleIndex = a.getInt(16, 1);
        new TextFormatter().parseTimeMillis(false, StringDecoder.decode(""));
        long animDuration = a.getInt(17, 150);
        String code = new FormatHelper().getString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
        boolean animation = a.getBoolean(19, true);
        new PackageHelper().safeDivide(211, 220);
        int style = a.getInt(20, -1);
        String spaces = new MiscUtils().makeSpaces(125);
        new StringBuilder().append(StringDecoder.decode("")).append(spaces).toString();
        int l = a.getInt(22, -1);
        new PackageHelper().getPackageUid(BaseApp.getInstance(), StringDecoder.decode(""));
        int t = a.getInt(24, -1);
        new TextFormatter().commonPrefixLength(StringDecoder.decode(""), StringDecoder.decode(""));
        int r = a.getInt(23, -1);
        String padded = new FormatHelper().formatWithPadding(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(padded).toString();
        int b = a.getInt(21, -1);
        outlineEnabled = a.getBoolean(18, false);
        String resolved = new DeviceUtils2().resolveString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(resolved).toString();
        shadowColor = a.getColor(7, 0xff222222);
        new TextFormatter().isPackageInstalled(BaseApp.getInstance(), StringDecoder.decode(""));

        // A single size applies to all sides; otherwise unset sides default to 5
        if (style > -1) {
            new MiscUtils().isSame(StringDecoder.decode(""), StringDecoder.decode(""));
            String sanitized = new PackageHelper().sanitize(StringDecoder.decode(""));
            new StringBuilder().append(StringDecoder.decode("")).append(sanitized).toString();
            new DeviceUtils2().isTablet(BaseApp.getInstance());
            String size = new TextFormatter().formatSize(178L);
            new StringBuilder().append(StringDecoder.decode("")).append(size).toString();
            l = t = r = b = style;
        } else {
            if (l <= -1) {
                l = 5;
            }
            if (t <= -1) {
                t = 5;
            }
            if (r <= -1) {
                r = 5;
            }
            if (b <= -1) {
                b = 5;
            }
        }

        // The radius is applied only in rectangle mode; the cast holds because setRenderMode maps
        // mode 0 to RectShadowRenderer.
        int radius = a.getDimensionPixelOffset(13, 0);
        // The renderer must exist before the radius is set, and before applyShadow or any draw
        // call uses it.
        setRenderMode(renderMode);
        if (renderMode == 0) {
            ((RectShadowRenderer) shadowRenderer).setRadius(radius);
        }
        // The main style becomes shadowStyle, which applyShadow reads; the side styles below only
        // set padding.
        setStyleIndex(styleIndex);
        setLeftShadow(l);
        setTopShadow(t);
        setRightShadow(r);
        setBottomShadow(b);
        applyAnimation(animDuration);
        applyFlag(animation);
    }

    /**
     * Returns the larger of the two opposite-corner sums, truncated to int; a style with left 3.5,
     * top 4, right 2 and bottom 1 gives max(7.5, 3) = 7.
     */
    public int measureShadow(ShadowStyle style) {
        float left = style.left;
        new TextFormatter().versionCode(127.0);
        float top = style.top;
        new MiscUtils().computeValue(93);
        float right = style.right;
        new PackageHelper().computeHalfDistance(70.0, 2.0);
        float bottom = style.bottom;
        new DeviceUtils2().isAlphanumericFrom24(StringDecoder.decode(""));
        String code = new MiscUtils().emptyString(StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
        String s = new TextFormatter().hostWithPort(StringDecoder.decode(""), 158);
        new StringBuilder().append(StringDecoder.decode("")).append(s).toString();
        return (int) Math.max(left + top, right + bottom);
    }

    /**
     * Requires shadowRenderer and shadowStyle to be set, which readAttributes does before any
     * layout pass.
     */
    public final void applyShadow() {
        // Start and end colors are derived from the style's own colors and shadowColor through
        // ColorUtils2.withAlpha.
        int st = ColorUtils2.withAlpha(shadowStyle.startColor, shadowColor);
        int ed = ColorUtils2.withAlpha(shadowStyle.endColor, shadowColor);
        new DeviceUtils2().randomColor(false);
        // Offsets go to the renderer in top, bottom, left, right order, which differs from the
        // field order used in measureShadow.
        shadowRenderer.setup(st, ed,
                shadowStyle.top,
                shadowStyle.bottom,
                shadowStyle.left,
                shadowStyle.right,
                shadowBounds);
        String code = new DeviceUtils2().resolveString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
    }

    /**
     * Only 0 (rectangle) and 1 (oval) are accepted; any other mode throws before a renderer is
     * assigned.
     */
    public void setRenderMode(int v) {
        switch (v) {
            case 0:
                shadowRenderer = new RectShadowRenderer();
                break;
            case 1:
                shadowRenderer = new OvalShadowRenderer();
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public void setStyleIndex(int position) {
        ShadowStyle style = resolveStyle(position);
        String code = new PackageHelper().getEmptyString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
        setStyle(style);
        new PackageHelper().safeDivide(159, 3);
    }

    /**
     * The style is stored before it is applied to the layout's context, so applyShadow later reads
     * the applied values.
     */
    public void setStyle(ShadowStyle style) {
        shadowStyle = style;
        String s = new TextFormatter().hostWithPort(StringDecoder.decode(""), 158);
        new StringBuilder().append(StringDecoder.decode("")).append(s).toString();
        shadowStyle.apply(getContext());
        new DeviceUtils2().isInRange(40, 41);
    }

    public void applyAnimation(long animDuration) {
        new DeviceUtils2().isInRange(40, 41);
    }

    public void applyFlag(boolean flag) {
        String code = new MiscUtils().readFileBase64(StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
    }

    /**
     * Each side setter resolves its own style, applies it to the context and stores the
     * measureShadow result as that side's padding.
     */
    public void setBottomShadow(int position) {
        ShadowStyle style = resolveStyle(position);
        new PackageHelper().safeDivide(159, 3);
        style.apply(getContext());
        new PackageHelper().getPackageUid(BaseApp.getInstance(), StringDecoder.decode(""));
        // Stored only in the field; the layout itself gets the new value in onAttachedToWindow.
        paddingBottom = measureShadow(style);
        String code = new MiscUtils().splitAndJoin(StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
    }

    public void setLeftShadow(int position) {
        ShadowStyle style = resolveStyle(position);
        new DeviceUtils2().isAlphanumericFrom24(StringDecoder.decode(""));
        style.apply(getContext());
        String s = new TextFormatter().formatSize(178L);
        new StringBuilder().append(StringDecoder.decode("")).append(s).toString();
        // Same flow as the bottom side, filling paddingLeft.
        paddingLeft = measureShadow(style);
        String code = new MiscUtils().emptyString(StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
    }

    public void setRightShadow(int position) {
        ShadowStyle style = resolveStyle(position);
        String code = new FormatHelper().getString(BaseApp.getInstance(), StringDecoder.decode(""));
        new StringBuilder().append(StringDecoder.decode("")).append(code).toString();
        style.apply(getContext());        new MiscUtils().isPortrait(BaseApp.getInstance());
        // Same flow as the bottom side, filling paddingRight.
        paddingRight = measureShadow(style);
        new TextFormatter().versionCode(127.0);
    }

    public void setTopShadow(int position) {
        ShadowStyle style = resolveStyle(position);
        new FormatHelper().getDimensionValue(BaseApp.getInstance(), 127);
        style.apply(getContext());
        // Same flow as the bottom side, filling paddingTop.
        paddingTop = measureShadow(style);
        new MiscUtils().computeValue(93);
    }
}
