package app.dialog;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class IntentHelper {

    private static final String TAG = "IntentHelper";

    public String buildLowerKey(String a, String b, String c) {
        return a.toLowerCase(java.util.Locale.ROOT);
    }

    public void dpToPx(int a, android.content.Context b) {
        Log.d(TAG, "dpToPx " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String getResourceDimension(android.content.Context a) {
        return (String.valueOf(a)).trim();
    }

    public String placeholder(double a) {
        return (String.valueOf(a)).trim();
    }

    public String reverseString(String a) {
        return new StringBuilder(a).reverse().toString();
    }
}
