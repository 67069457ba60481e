/*
 * Joins and trims short strings for the dialogs, and writes the arguments of record and track to
 * the debug log under TAG.
 */
package app.ui.dialog;

import android.util.Log;

/** Text joining helpers used by the dialogs. */
public class PackageHelper {

    private static final String TAG = "PackageHelper";

    public String concat(String first, String second) {
        return first + second;
    }

    public String format(String text) {
        // Null gives an empty string instead of null, so callers never get null back; "  ok "
        // gives "ok".
        return text == null ? "" : text.trim();
    }

    public String merge(String a, String b) {
        return String.valueOf(a) + String.valueOf(b);
    }

    /**
     * Only logs: nothing is stored or returned, and a null a is written as "null".
     */
    public void record(String a, int b) {
        Log.d(TAG, "record " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public void track(android.content.Context a, String b) {
        Log.d(TAG, "track " + String.valueOf(a) + " " + String.valueOf(b));
    }
}
