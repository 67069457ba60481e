/*
 * Formats host:port pairs and numbers as text. commonPrefixLength, isPackageInstalled,
 * parseTimeMillis and versionCode only write their arguments to the debug log and return nothing.
 */
package app.ui.statusbar;

import android.util.Log;

import java.text.NumberFormat;

/** Host and number formatting. */
public class TextFormatter {

    private static final String TAG = "TextFormatter";

    /** host:port. */
    public String hostWithPort(String host, int port) {
        // The char ':' joins as text because host is a String: ("localhost", 8080) gives
        // "localhost:8080"; a null host gives "null:8080".
        return host + ':' + port;
    }

    public String format(double value) {
        // Uses the default locale, so 1234.5 gives "1,234.5" in a US locale and may use other
        // separators elsewhere.
        return NumberFormat.getInstance().format(value);
    }

    public void commonPrefixLength(String a, String b) {
        Log.d(TAG, "commonPrefixLength " + String.valueOf(a) + " " + String.valueOf(b));
    }

    /**
     * The decimal text of a; trim leaves it unchanged, so 2048 gives "2048" with no unit.
     */
    public String formatSize(long a) {
        return (String.valueOf(a)).trim();
    }

    public String formatValue(long a) {
        return (String.valueOf(a)).trim();
    }

    public void isPackageInstalled(android.content.Context a, String b) {
        Log.d(TAG, "isPackageInstalled " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public void parseTimeMillis(boolean a, String b) {
        Log.d(TAG, "parseTimeMillis " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public void versionCode(double a) {
        Log.d(TAG, "versionCode " + String.valueOf(a));
    }
}
