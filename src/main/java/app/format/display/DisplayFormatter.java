/*
 * Neither formats nor applies anything. buildLabel and describe join String.valueOf of each
 * argument with single spaces and trim the ends, so a null shows as "null", e.g. ("a", 2, null)
 * gives "a 2 null". applyToContext and formatNumber only write a debug log line.
 */
package app.format.display;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class DisplayFormatter {

    private static final String TAG = "DisplayFormatter";

    public void applyToContext(android.content.Context a, int b) {
        Log.d(TAG, "applyToContext " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String buildLabel(String a, int b, String c) {
        return (String.valueOf(a) + " " + String.valueOf(b) + " " + String.valueOf(c)).trim();
    }

    public String describe(android.content.Context a, String b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public void formatNumber(double a) {
        Log.d(TAG, "formatNumber " + String.valueOf(a));
    }
}
