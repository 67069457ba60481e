package app.dialog;

import android.util.Log;

/** Keys and checks used by the dialogs. */
public class PackageHelper {

    private static final String TAG = "PackageHelper";

    /** prefix and name joined into a lower-case key. */
    public String buildKey(String prefix, String name) {
        return (prefix + name).toLowerCase();
    }

    /** Whether the text is no longer than max. */
    public boolean check(String text, int max) {
        return text != null && text.length() <= max;
    }

    public void checkPackage(android.content.Context a, String b) {
        Log.d(TAG, "checkPackage " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String formatPair(String a, String b) {
        return String.valueOf(a) + String.valueOf(b);
    }

    public String getLabel(String a) {
        return (String.valueOf(a)).trim();
    }

    public String join(String a, String b) {
        return String.valueOf(a) + String.valueOf(b);
    }

    public String merge(String a, String b) {
        return String.valueOf(a) + String.valueOf(b);
    }

    public void parseIntOrDefault(String a, int b) {
        Log.d(TAG, "parseIntOrDefault " + String.valueOf(a) + " " + String.valueOf(b));
    }
}
