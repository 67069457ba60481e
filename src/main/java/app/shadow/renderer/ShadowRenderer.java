/*
 * Contract shared by the oval and rectangle renderers: setup stores colours, offsets and blur
 * sizes against a base rectangle, layout and clipChild shape the clipping, and draw paints the
 * shadow.
 */
package app.shadow.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public interface ShadowRenderer {
    void setup(int outerShadowColor, int innerShadowColor, float outerShadowOffsetX,
               float innerShadowOffsetY, float outerShadowSize, float innerShadowSize, Rect leftShadow);

    boolean clipChild(Canvas canvas, View child);

    void draw(Canvas canvas);

    void layout(View self, int width, int height, int oldw, int oldh);

    void drawOverlay(Canvas canvas);
}
