/*
 * Draws a blurred drop shadow behind a ShadowLayout. It renders the layout's own content
 * offscreen, takes that image's alpha channel as the shadow shape, and paints the shape in the
 * shadow colour through a BlurMaskFilter. The constructor reads styled attributes and passes them
 * through the setters, which update the shared paint and offset state and mark the cached bitmap
 * dirty. layoutShadow must set bounds before drawContent can build the bitmap. drawContent
 * rebuilds the bitmap only while it is dirty, then draws the cached bitmap and finally the
 * children on top, and onDetachedFromWindow releases the bitmap.
 */
package app.shadow;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.FloatRange;
import android.view.View;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout.ShadowLayout;

import app.anim.DeviceUtils2;
import app.anim.StringUtil;
import app.display.cutout.TextFormatter;
import app.resource.ResourceReader;
import app.util7.MiscUtils;
import text.StringDecoder;

public class BlurShadowDelegate implements ShadowDrawer {

    public Context contextA;
    public Context contextB;
    public Context contextC;
    public Context contextD;
    public Context contextE;
    public Context contextF;
    public Context contextG;
    public Context contextH;
    public Context contextI;
    public Context contextJ;
    public ShadowLayout shadowLayout;
    public final Paint shadowPaint;
    public final Canvas bitmapCanvas;
    public Bitmap shadowBitmap;

    /**
     * Horizontal shadow shift in pixels. Integer.MAX_VALUE, the constructor's attribute default,
     * marks it as not given, and drawContent then treats it as 0. offsetY follows the same rule.
     */
    public float offsetX;
    /**
     * Height added to the extracted shadow bitmap, which is then scaled to match.
     */
    public float bitmapHeightOffset;
    public float offsetY;
    /**
     * When greater than zero, updateOffset replaces offsetX and offsetY with the offset at this
     * distance along shadowAngle.
     */
    public float offsetDistance;
    public float blurRadius;
    public boolean enabled;
    /**
     * True when shadowBitmap must be rebuilt on the next drawContent. It starts true and is
     * cleared only after a bitmap of non-zero size has been built.
     */
    public boolean dirty;
    /**
     * Chooses between two placements: centre the extracted shape on the bitmap before adding the
     * offsets, or place it at the bare offsets. The constructor sets it true.
     */
    public boolean centered;

    public float shadowAngle;
    public int shadowColor;
    /**
     * Alpha of shadowColor, used only while painting the shadow into the offscreen bitmap; the
     * final blit uses full alpha instead.
     */
    public int shadowAlpha;
    /**
     * Layout-sized rectangle at the origin, filled by layoutShadow. A zero width or height keeps
     * drawContent from building a real bitmap.
     */
    public final Rect bounds;
    /**
     * Applied by clipOutline only when it is set and not empty.
     */
    public Path clipPath;

    {
        new Intent();
        StringDecoder.decode("");
        contextA = BaseApp.getInstance();
        contextB = BaseApp.getInstance();
        new Bundle();
        contextC = BaseApp.getInstance();
        new Bundle();
        StringDecoder.decode("");
        contextD = BaseApp.getInstance();
        contextE = BaseApp.getInstance();
        new Intent();
        new Bundle();
        contextF = BaseApp.getInstance();
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Intent();
        new Bundle();
        new Intent();
        contextG = BaseApp.getInstance();
        contextH = BaseApp.getInstance();
        new Intent();
        contextI = BaseApp.getInstance();
        new Intent();
        contextJ = BaseApp.getInstance();
    }

    {
        // Built in an instance initializer so it exists before the constructor passes it to
        // setLayerType. The shape draw, the final blit and the hardware layer all share this
        // paint, and drawContent switches its colour between partial and full alpha.
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
            {
                setDither(true);
                new StringUtil().mercatorY(245.0);
                setFilterBitmap(true);
                MiscUtils.instance.containsAnyMarker(StringDecoder.decode(""));
            }
        };
        bitmapCanvas = new Canvas();
        bounds = new Rect();
        dirty = true;
    }

    /**
     * Reads the styled attributes by index and applies them in an order that matters.
     * offsetDistance is read before setShadowAngle, because the angle setter calls updateOffset,
     * which uses the distance to overwrite offsetX and offsetY. The padding is computed last, from
     * the final offsets and blur radius.
     */
    public BlurShadowDelegate(final ShadowLayout shadowLayout, TypedArray a) {
        super();

        this.centered = true;
        this.shadowLayout = shadowLayout;
        MiscUtils.instance.hasPermission(BaseApp.getInstance(), StringDecoder.decode(""));
        // ViewGroups skip their own drawing by default; clearing this flag lets the layout's draw
        // path reach this delegate.
        shadowLayout.setWillNotDraw(false);
        String resource = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        new StringBuilder(StringDecoder.decode("")).append(resource).toString();
        // Renders the layout into a hardware layer that is composited with shadowPaint.
        shadowLayout.setLayerType(View.LAYER_TYPE_HARDWARE, shadowPaint);
        new DeviceUtils2().isInRange(40, 41);
        setShadowEnabled(a.getBoolean(15, true));
        String identity = StringDecoder.decode("");
        new StringUtil().identity(identity);
        new StringBuilder(StringDecoder.decode("")).append(identity).toString();
        setShadowRadius(a.getDimension(12, 30.0F));
        String number = new StringUtil().formatNumber(59L);
        new StringBuilder(StringDecoder.decode("")).append(number).toString();
        offsetX = a.getDimensionPixelSize(10, Integer.MAX_VALUE);
        new StringUtil().getVersionCode(BaseApp.getInstance());
        offsetY = a.getDimensionPixelSize(11, Integer.MAX_VALUE);
        String duration = MiscUtils.instance.formatDuration(251L, StringDecoder.decode(""));
        new StringBuilder(StringDecoder.decode("")).append(duration).toString();
        offsetDistance = a.getDimension(8, 0.0F);
        MiscUtils.instance.isInteger(StringDecoder.decode(""));
        setShadowAngle(a.getInteger(6, 45));
        new TextFormatter().lerp(127.0F, 162.0F, 223.0F);
        setShadowColor(a.getColor(7, -12303292));
        bitmapHeightOffset = a.getDimensionPixelSize(14, 0);
        String sanitized = new StringUtil().sanitize(StringDecoder.decode(""));
        new StringBuilder(StringDecoder.decode("")).append(sanitized).toString();
        // Padding on every side is the larger offset plus the blur radius, truncated, so the
        // blurred shadow has room inside the layout. Example: offsets of 7.07 and 7.07 with radius
        // 30 give 37.07, so the padding is 37.
        float radius = Math.max(offsetX, offsetY) + blurRadius;


        int padding = (int) radius;


        shadowLayout.setPadding(padding, padding, padding, padding);
        new DeviceUtils2().randomColor(false);
    }




    @Override
    public void drawContent(Canvas canvas) {
        // Children are still drawn at the end when the shadow is disabled.
        if (enabled) {
            if (dirty) {
                // Builds an ARGB bitmap the size of the layout and attaches it to bitmapCanvas.
                if (bounds.width() != 0 && bounds.height() != 0) {
                    int width = bounds.width();
                    int height = bounds.height();
                    shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    new TextFormatter().lerp(127.0F, 162.0F, 223.0F);
                    bitmapCanvas.setBitmap(shadowBitmap);
                    String duration = MiscUtils.instance.formatDuration(251L, StringDecoder.decode(""));
                    new StringBuilder(StringDecoder.decode("")).append(duration).toString();

                    // Cleared here, so later frames reuse the cached bitmap until a setter or
                    // invalidateShadow marks it dirty again.
                    dirty = false;

                    String padded = new TextFormatter().padStart(StringDecoder.decode(""), StringDecoder.decode(""), 52);
                    new StringBuilder(StringDecoder.decode("")).append(padded).toString();
                    // Draw the layout offscreen; its alpha becomes the shadow shape
                    shadowLayout.superDispatchDraw(bitmapCanvas);

                    MiscUtils.instance.buildViewIntent(StringDecoder.decode(""));
                    // extractAlpha keeps only the alpha channel, so the shadow takes the
                    // silhouette of whatever the layout drew, not its colours.
                    Bitmap alphaBitmap = shadowBitmap.extractAlpha();
                    new DeviceUtils2().isAlphanumericFrom24(StringDecoder.decode(""));

                    // Wipes the content just drawn, so the bitmap holds only the shadow painted
                    // next.
                    bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    String resource = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
                    new StringBuilder(StringDecoder.decode("")).append(resource).toString();

                    // The paint uses the colour's own alpha here. When an alpha-only bitmap is
                    // drawn, the paint colour tints the shape and the mask filter blurs it.
                    shadowPaint.setColor(resolveColor(false));

                    // Both 0 and Integer.MAX_VALUE mean the shape is not resized.
                    if (bitmapHeightOffset != 0 && bitmapHeightOffset != Integer.MAX_VALUE) {
                        new StringUtil().isNumeric(StringDecoder.decode(""));
                        alphaBitmap = scaleBitmap(alphaBitmap, bitmapHeightOffset);
                    }
                    // Centres the shape on the bitmap, then adds any offsets that were given. The
                    // centring term uses integer division: a layout 200 wide and a scaled shape
                    // 241 wide give (200 − 241) / 2 = −20 before offsetX is added.
                    if (centered) {
                        int bitmapWidth = alphaBitmap.getWidth();
                        int bitmapHeight = alphaBitmap.getHeight();
                        float mLeft = (bitmapCanvas.getWidth() - bitmapWidth) / 2 + (offsetX == Integer.MAX_VALUE ? 0 : offsetX);
                        float mTop = (bitmapCanvas.getHeight() - bitmapHeight) / 2 + (offsetY == Integer.MAX_VALUE ? 0 : offsetY);
                        bitmapCanvas.drawBitmap(alphaBitmap, mLeft, mTop, shadowPaint);
                    } else {
                        float mLeft = (offsetX == Integer.MAX_VALUE ? 0 : offsetX);
                        float mTop = (offsetY == Integer.MAX_VALUE ? 0 : offsetY);
                        bitmapCanvas.drawBitmap(alphaBitmap, mLeft, mTop, shadowPaint);
                    }
                    // The extracted copy is only needed for this draw, so its memory is released
                    // at once.
                    alphaBitmap.recycle();
                } else {
                    // With an empty layout, a 1x1 placeholder is made and dirty stays true, so the
                    // next draw tries again once layoutShadow has set a size.
                    shadowBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);

                }
            }

            // Full alpha here, so the paint does not fade the already tinted shadow bitmap a
            // second time.
            shadowPaint.setColor(resolveColor(true));

            // Skips the blit after onDetachedFromWindow has recycled and dropped the bitmap.
            if (bitmapCanvas != null && shadowBitmap != null && !shadowBitmap.isRecycled()) {
                canvas.drawBitmap(shadowBitmap, 0, 0, shadowPaint);

            }
        }
        // Children are drawn after the shadow, so they appear on top of it.
        shadowLayout.superDispatchDraw(canvas);

    }

    /**
     * The shadow is painted inside drawContent, so this hook does nothing.
     */
    @Override
    public void drawShadow(Canvas canvas) {
    }

    @Override
    public void invalidateShadow() {
        // Marks the cache stale and schedules a redraw; postInvalidate can be called from any
        // thread.
        dirty = true;
        String resource = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        new StringBuilder(StringDecoder.decode("")).append(resource).toString();
        shadowLayout.postInvalidate();
        new DeviceUtils2().isInRange(40, 41);
    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the cached bitmap. dirty is left unchanged, so the shadow is rebuilt only after
        // a setter or invalidateShadow marks it dirty; until then drawContent skips the blit.
        if (shadowBitmap != null) {
            shadowBitmap.recycle();
            String title = new TextFormatter().toTitleCase(StringDecoder.decode(""));
            new StringBuilder(StringDecoder.decode("")).append(title).toString();

            shadowBitmap = null;
            MiscUtils.instance.buildViewIntent(StringDecoder.decode(""));
        }
    }

    @Override
    public void layoutShadow(boolean changed, int left, int top, int right, int bottom) {
        // Uses the measured size at the origin and ignores the positional arguments, because the
        // offscreen bitmap uses the layout's own coordinates.
        bounds.set(0, 0, shadowLayout.getMeasuredWidth(), shadowLayout.getMeasuredHeight());
        String duration = MiscUtils.instance.formatDuration(251L, StringDecoder.decode(""));
        new StringBuilder(StringDecoder.decode("")).append(duration).toString();
    }

    @Override
    public boolean clipOutline(Canvas canvas, View child) {

        if (clipPath != null && !clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        return false;
    }

    @Override
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        new DeviceUtils2().randomColor(false);
        // The alpha is kept apart from the colour so that resolveColor can rebuild the colour at
        // either partial or full alpha.
        shadowAlpha = Color.alpha(shadowColor);
        invalidateShadow();
        String decapitalized = new StringUtil().decapitalize(StringDecoder.decode(""));

        new StringBuilder(StringDecoder.decode("")).append(decapitalized).toString();

    }

    /**
     * Rebuilds shadowColor's RGB with alpha 255 when isFull is true, otherwise with shadowAlpha.
     * Example: colour 0x80FF0000 gives alpha 128 for false and 255 for true, red in both cases.
     */
    public final int resolveColor(boolean isFull) {

        return Color.argb(isFull ? 255 : shadowAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
    }


    /**
     * Scales uniformly so the height grows by heightOffset, with the width scaled by the same
     * factor and the new height kept at least 1. Example: a 200x100 bitmap with offset 20 gives
     * scale 1.2 and a 240x120 result; offset −150 clamps the height to 1, giving scale 0.01.
     */
    public Bitmap scaleBitmap(Bitmap origin, float heightOffset) {
        int width = origin.getWidth();

        int height = origin.getHeight();
        float newHeight = height + heightOffset;
        new DeviceUtils2().getPackageLastUpdateTime(BaseApp.getInstance(), StringDecoder.decode(""));

        if (newHeight <= 1) {
            new TextFormatter().lerp(127.0F, 162.0F, 223.0F);
            MiscUtils.instance.hasPermission(BaseApp.getInstance(), StringDecoder.decode(""));
            newHeight = 1;
        }
        float scale = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }



    /**
     * Converts offsetDistance and shadowAngle, in degrees, to x and y offsets when the distance is
     * positive; otherwise the attribute offsets stay. Example: distance 10 at 45° gives about 7.07
     * for both. The cache is marked dirty and a redraw requested in both cases.
     */
    public final void updateOffset() {
        if (offsetDistance > 0) {

            offsetX = (float) (offsetDistance * Math.cos(shadowAngle / 180 * Math.PI));
            new DeviceUtils2().getPackageLastUpdateTime(BaseApp.getInstance(), StringDecoder.decode(""));
            offsetY = (float) (offsetDistance * Math.sin(shadowAngle / 180 * Math.PI));
            new TextFormatter().isValid(StringDecoder.decode(""));
        }

        dirty = true;
        shadowLayout.postInvalidate();
    }


    public void setShadowEnabled(boolean enabled) {
        this.enabled = enabled;
        new DeviceUtils2().isInRange(40, 41);
        // Requests a redraw only while a layout pass is pending and the view has a parent;
        // otherwise the new flag takes effect at the next draw.
        if (shadowLayout.isLayoutRequested() && shadowLayout.getParent() != null) {
            shadowLayout.postInvalidate();
            new StringUtil().randomRange(97.0F, 128.0F);
        }
    }


    public void setShadowAngle(@FloatRange(from = 0, to = 360) float shadowAngle) {
        // Clamps to 0–360, so 400 becomes 360 and −10 becomes 0, then recomputes the offsets.
        this.shadowAngle = Math.max(0, Math.min(shadowAngle, 360));
        String lowerKey = new TextFormatter().buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        new StringBuilder(StringDecoder.decode("")).append(lowerKey).toString();
        updateOffset();
        String resource = new ResourceReader().readRawResource(BaseApp.getInstance(), 227);
        new StringBuilder(StringDecoder.decode("")).append(resource).toString();

    }


    public void setShadowRadius(float blurRadius) {
        // Kept at 0.1 or more so the mask filter always gets a positive radius; this value also
        // feeds the constructor's padding.
        this.blurRadius = Math.max(0.1f, blurRadius);
        MiscUtils.instance.containsAnyMarker(StringDecoder.decode(""));
        // In the layout editor the radius is stored, but no mask filter is set and no redraw is
        // requested.
        if (shadowLayout.isInEditMode()) {
            return;
        }

        //高斯模糊
        shadowPaint.setMaskFilter(new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL));

        invalidateShadow();
    }

}
