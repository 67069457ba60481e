/*
 * format and getString join String.valueOf of their arguments with spaces and trim the result, so
 * null becomes "null". process only writes a debug log line with its number.
 */
package app.format.util;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class FormatUtils {

    private static final String TAG = "FormatUtils";

    public String format(String a, int b, String c) {
        return (String.valueOf(a) + " " + String.valueOf(b) + " " + String.valueOf(c)).trim();
    }

    public String getString(android.content.Context a, String b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public void process(double a) {
        Log.d(TAG, "process " + String.valueOf(a));
    }
}
