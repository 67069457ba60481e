/*
 * Paints a rectangular shadow in two layers, with corners rounded when radius is positive, and
 * clips children to rounded rectangles of the same radius. setup derives both rectangles from a
 * base rectangle and sets each paint's colour and blur. draw and clipChild read radius at call
 * time, so setRadius takes effect on the next draw or clip. A radius of zero or less gives square
 * corners and no clipping.
 */
package app.shadow.renderer;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.View;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import app.dialog.StringUtils2;
import app.display.DisplayHelper;
import app.ui.statusbar.TextFormatter;
import text.StringDecoder;
import text.TextHelper;

public class RectShadowRenderer implements ShadowRenderer {
    /**
     * Corner radius in pixels; it starts at 0.
     */
    public int radius;
    public Context context;
    public ShapeDrawable shadowDrawable;
    public ShapeDrawable outlineDrawable;
    /**
     * Integer rectangles; draw converts them to RectF only when the corners are rounded.
     */
    public Rect rect;
    public Rect shadowRect;
    public Path clipPath;
    public RectF clipRect;

    {
        new Bundle();
        StringDecoder.decode("");
        new Intent();
        new Bundle();
        new Intent();
        StringDecoder.decode("");
        context = BaseApp.getInstance();
        new Bundle();

        rect = new Rect();

        String substring = new DisplayHelper().substringBefore(StringDecoder.decode(""), StringDecoder.decode(""));

        new StringBuilder(StringDecoder.decode("")).append(substring).toString();
        shadowRect = new Rect();


        shadowDrawable = new ShapeDrawable(new RectShape());


        outlineDrawable = new ShapeDrawable(new RectShape());

        String formatted = new TextFormatter().formatValue(178L);
        new StringBuilder(StringDecoder.decode("")).append(formatted).toString();

        this.clipPath = new Path();

        String hex = new StringUtils2().toHex(StringDecoder.decode(""));

        new StringBuilder(StringDecoder.decode("")).append(hex).toString();
        this.clipRect = new RectF();

        new TextHelper().inverseLerp(198.0F, 244.0F, 178.0F);
    }

    @Override
    public void setup(int innerShadowColor, int outerShadowColor, float innerShadowOffsetX, float innerShadowOffsetY,
                      float innerShadowSize, float outerShadowSize, Rect leftShadow) {
        // The top moves by the full offset but the bottom only by half, truncated to int, so each
        // rectangle also loses half its offset in height. Example: base 0–100 with
        // innerShadowOffsetX 7 gives rect top 7 and bottom (int) 103.5 = 103.
        rect.left = leftShadow.left;
        rect.top = (int) (leftShadow.top + innerShadowOffsetX);
        rect.right = leftShadow.right;
        rect.bottom = (int) (leftShadow.bottom + innerShadowOffsetX / 2);
        shadowRect.left = leftShadow.left;
        shadowRect.top = (int) (leftShadow.top + innerShadowOffsetY);
        shadowRect.right = leftShadow.right;
        shadowRect.bottom = (int) (leftShadow.bottom + innerShadowOffsetY / 2);
        shadowDrawable.getPaint().setColor(innerShadowColor);
        // A size of zero or less removes any earlier mask filter.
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
    }

    @Override
    public boolean clipChild(Canvas canvas, View child) {
        // Without a radius, the child is not clipped at all.
        if (radius <= 0) {
            return false;
        }
        // Rounded clip over the child's bounds, in parent coordinates.
        clipRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        return false;
    }


    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0) {
            // Outline first and shadow over it, both as sharp rectangles.
            canvas.drawRect(shadowRect, outlineDrawable.getPaint());
            new TextFormatter().parseTimeMillis(false, StringDecoder.decode(""));
            canvas.drawRect(rect, shadowDrawable.getPaint());
        } else {

            // New RectF objects are built on each draw because drawRoundRect takes float
            // coordinates.
            RectF rectFShadow = new RectF(shadowRect.left, shadowRect.top,
                    shadowRect.right, shadowRect.bottom);
            canvas.drawRoundRect(rectFShadow, radius, radius, outlineDrawable.getPaint());

            RectF rect = new RectF(this.rect.left, this.rect.top,
                    this.rect.right, this.rect.bottom);
            canvas.drawRoundRect(rect, radius, radius, shadowDrawable.getPaint());
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {

    }

    /**
     * Stores the radius only. Nothing here requests a redraw; draw and clipChild read the new
     * value on their next call.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        new TextFormatter().isPackageInstalled(BaseApp.getInstance(), StringDecoder.decode(""));
    }
}
