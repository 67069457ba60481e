/*
 * Copies a packed ARGB color, replacing only its alpha channel with the given value.
 */
package app.color;

import android.graphics.Color;

public class ColorUtils2 {
    public static int withAlpha(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
