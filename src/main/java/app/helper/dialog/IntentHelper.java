/*
 * Builds no intent and converts no pixels: buildComponentIntent and dpToPx only log their
 * arguments. convertText and formatNumber return String.valueOf of the input, trimmed. joinStrings
 * concatenates three values without separators, so ("a", null, "b") gives "anullb".
 */
package app.helper.dialog;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class IntentHelper {

    private static final String TAG = "IntentHelper";

    public void buildComponentIntent(String a, String b) {
        Log.d(TAG, "buildComponentIntent " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String convertText(String a) {
        return (String.valueOf(a)).trim();
    }

    public void dpToPx(int a, android.content.Context b) {
        Log.d(TAG, "dpToPx " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String formatNumber(double a) {
        return (String.valueOf(a)).trim();
    }

    public String joinStrings(String a, String b, String c) {
        return String.valueOf(a) + String.valueOf(b) + String.valueOf(c);
    }
}
