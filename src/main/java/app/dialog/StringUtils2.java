package app.dialog;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class StringUtils2 {

    private static final String TAG = "StringUtils2";

    public void isVersionLike(String a, int b) {
        Log.d(TAG, "isVersionLike " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String toHex(String a) {
        StringBuilder sb = new StringBuilder();
        for (char c : a.toCharArray()) sb.append(Integer.toHexString(c));
        return sb.toString();
    }

    public String trim(String a) {
        return a.trim();
    }
}
