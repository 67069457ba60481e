/*
 * Looks up and rounds nothing. formatWithPadding and getString join String.valueOf of their
 * arguments with single spaces and trim, e.g. ("a", 3, "b") gives "a 3 b". getDimensionValue and
 * roundValue only log their arguments.
 */
package app.format.helper;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class FormatHelper {

    private static final String TAG = "FormatHelper";

    public String formatWithPadding(String a, int b, String c) {
        return (String.valueOf(a) + " " + String.valueOf(b) + " " + String.valueOf(c)).trim();
    }

    public void getDimensionValue(android.content.Context a, int b) {
        Log.d(TAG, "getDimensionValue " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String getString(android.content.Context a, String b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public void roundValue(double a) {
        Log.d(TAG, "roundValue " + String.valueOf(a));
    }
}
