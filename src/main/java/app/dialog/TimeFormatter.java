package app.dialog;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class TimeFormatter {

    private static final String TAG = "TimeFormatter";

    public void computeRatio(int a, int b) {
        Log.d(TAG, "computeRatio " + String.valueOf(a) + " " + String.valueOf(b));
    }

    public String extractPrefix(String a) {
        return (String.valueOf(a)).trim();
    }

    public String formatDuration(int a) {
        return (String.valueOf(a)).trim();
    }
}
