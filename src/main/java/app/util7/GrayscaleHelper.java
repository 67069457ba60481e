/*
 * Switches views between normal and desaturated rendering using one shared Paint, whose color
 * filter removes all saturation and is applied through a hardware layer.
 */
package app.util7;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import java.util.HashSet;

public class GrayscaleHelper {
    public static GrayscaleHelper instance = new GrayscaleHelper();
    public Paint grayscalePaint;

    public static GrayscaleHelper getInstance() {
        return instance;
    }

    public GrayscaleHelper() {
        new HashSet<>();
        grayscalePaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // A saturation of 0 maps every color to a shade of gray.
        colorMatrix.setSaturation(0);
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public void enableGrayscale(View v) {
        if (v != null) {
            // The layer paint's filter is applied when the layer is composited, so the view and
            // its children draw in gray; a null view is ignored.
            v.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint);
        }
    }

    public void disableGrayscale(View v) {
        if (v != null) {
            // Keeps the hardware layer but removes the filtering paint.
            v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
