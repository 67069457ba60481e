/*
 * Paints an oval shadow in two layers and clips children to circles. setup derives two ovals from
 * a base rectangle, shifting each down by one offset, and sets each drawable's paint colour and
 * optional blur. draw paints the outline oval first and the shadow oval over it. clipChild
 * rebuilds the shared clipPath as a circle for each child, and layout appends a rounded rectangle
 * to that same path.
 */
package app.shadow.renderer;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import app.reminder.alarm.StringHelper;
import app.util6.MiscUtils;
import app.util7.AppInfoUtils;
import text.FormatHelper;
import text.StringDecoder;

public class OvalShadowRenderer implements ShadowRenderer {
    public Context context;
    public ShapeDrawable shadowDrawable;
    public ShapeDrawable outlineDrawable;
    /**
     * Oval filled with shadowDrawable's paint and drawn last.
     */
    public RectF rect;
    /**
     * Oval filled with outlineDrawable's paint and drawn first, so rect covers it where the two
     * overlap.
     */
    public RectF shadowRect;
    /**
     * Source of the rounded rectangle that layout adds to clipPath; its corner radii equal its
     * width.
     */
    public RectF clipRect;
    /**
     * Shared by layout and clipChild; clipChild resets it before each use.
     */
    public Path clipPath;

    {
        StringDecoder.decode("");
        new Bundle();
        new Bundle();
        context = BaseApp.getInstance();
        new Bundle();
        new Bundle();

        rect = new RectF();
        shadowRect = new RectF();

        // Only the drawables' paints are used, because draw calls drawOval itself.
        shadowDrawable = new ShapeDrawable(new OvalShape());
        String relativeTime = new FormatHelper().formatRelativeTime(210L);
        new StringBuilder(StringDecoder.decode("")).append(relativeTime).toString();
        outlineDrawable = new ShapeDrawable(new OvalShape());

        new MiscUtils().isPortrait(BaseApp.getInstance());

        clipPath = new Path();

        new MiscUtils().isSame(StringDecoder.decode(""), StringDecoder.decode(""));

        clipRect = new RectF();
    }


    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(shadowRect, outlineDrawable.getPaint());
        new StringBuilder(StringDecoder.decode("")).append(AppInfoUtils.instance.padNumber(154, 13)).toString();
        canvas.drawOval(rect, shadowDrawable.getPaint());
        new StringBuilder(StringDecoder.decode("")).append(AppInfoUtils.instance.readExternalFile(StringDecoder.decode(""))).toString();

    }

    @Override
    public void setup(int innerShadowColor, int outerShadowColor, float innerShadowOffsetX, float innerShadowOffsetY,
                      float innerShadowSize, float outerShadowSize, Rect leftShadow) {
        // Both ovals keep the base rectangle's width and move down only: rect by
        // innerShadowOffsetX and shadowRect by innerShadowOffsetY. Example: base top 0 and bottom
        // 100 with offsets 4 and 8 give rect 4–104 and shadowRect 8–108.
        rect.left = leftShadow.left;
        rect.top = leftShadow.top + innerShadowOffsetX;
        rect.right = leftShadow.right;
        rect.bottom = leftShadow.bottom + innerShadowOffsetX;

        shadowRect.left = leftShadow.left;
        shadowRect.top = leftShadow.top + innerShadowOffsetY;
        shadowRect.right = leftShadow.right;
        shadowRect.bottom = leftShadow.bottom + innerShadowOffsetY;

        shadowDrawable.getPaint().setColor(innerShadowColor);
        // A blur size of zero or less removes any earlier mask filter, so the oval is drawn with a
        // sharp edge.
        if (0 < innerShadowSize) {
            shadowDrawable.getPaint().setMaskFilter(
                    new BlurMaskFilter(innerShadowSize, BlurMaskFilter.Blur.NORMAL));
        } else {
            shadowDrawable.getPaint().setMaskFilter(null);
        }

        outlineDrawable.getPaint().setColor(outerShadowColor);
        if (0 < outerShadowSize) {
            outlineDrawable.getPaint().setMaskFilter(
                    new BlurMaskFilter(outerShadowSize, BlurMaskFilter.Blur.NORMAL));
        } else {
            outlineDrawable.getPaint().setMaskFilter(null);
        }
    }

    @Override
    public void layout(View self, int width, int height, int oldw, int oldh) {
        // self must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup parent = (ViewGroup) self;
        Path clipPath = this.clipPath;
        RectF clipRect = this.clipRect;
        clipPath.addRoundRect(clipRect, clipRect.width(), clipRect.width(), Path.Direction.CW);
        String relativeTime = new FormatHelper().formatRelativeTime(210L);
        new StringBuilder(StringDecoder.decode("")).append(relativeTime).toString();
    }




    @Override
    public boolean clipChild(Canvas canvas, View child) {
        // Resetting first drops the previous child's circle and anything layout added.
        clipPath.reset();

        // The radius is half the smaller side, using integer division. Example: a 100x60 child at
        // left 10, top 20 gives centre (60, 50) and radius 30.
        int clipSize = Math.min(child.getHeight(), child.getWidth());
        String separator = new FormatHelper().repeatSeparator(91);
        new StringBuilder(StringDecoder.decode("")).append(separator).toString();

        int centerX = child.getLeft() + child.getWidth() / 2;

        new MiscUtils().mixFloat(201.0f, 158.0f, 142.0f);
        int centerY = child.getTop() + child.getHeight() / 2;

        new MiscUtils().isSame(StringDecoder.decode(""), StringDecoder.decode(""));
        // Clip to a circle centred on the child, using the smaller of its width and height
        clipPath.addCircle(centerX, centerY, clipSize / 2, Path.Direction.CW);
        new StringHelper().getVersionCode(BaseApp.getInstance());

        canvas.clipPath(clipPath);
        String kept = StringDecoder.decode("");
        new StringHelper().keepString(kept);
        new StringBuilder(StringDecoder.decode("")).append(kept).toString();
        return false;
    }



    @Override
    public void drawOverlay(Canvas canvas) {

    }
}
