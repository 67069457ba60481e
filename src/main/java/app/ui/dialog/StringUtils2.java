/*
 * String helpers that trim or reverse text, plus two methods that only write their arguments to
 * the debug log.
 */
package app.ui.dialog;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class StringUtils2 {

    private static final String TAG = "StringUtils2";

    public void apply(String a) {
        Log.d(TAG, "apply " + String.valueOf(a));
    }

    public void check(String a, int b) {
        Log.d(TAG, "check " + String.valueOf(a) + " " + String.valueOf(b));
    }

    /**
     * Cuts only leading and trailing whitespace; a null argument throws NullPointerException.
     */
    public String normalize(String a) {
        return a.trim();
    }

    /**
     * StringBuilder.reverse keeps surrogate pairs in order, so "ab" gives "ba".
     */
    public String reverse(String a) {
        return new StringBuilder(a).reverse().toString();
    }
}
