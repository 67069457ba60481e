package app.util3;

import android.util.Log;

/** Debug log of the ad glue's steps. */
public class CallerLog {

    public static final String TAG = "CallerLog";

    public static void logEntry(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logExit(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
