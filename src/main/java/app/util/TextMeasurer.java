package app.util;

import android.graphics.Paint;

/** Text helpers: measured width and lower-casing the first letter. */
public class TextMeasurer {

    public float estimateWidth(String text) {
        return new Paint().measureText(text);
    }

    public String decapitalize(String text) {
        if (text == null || text.isEmpty()) return text;
        return Character.toLowerCase(text.charAt(0)) + text.substring(1);
    }
}
