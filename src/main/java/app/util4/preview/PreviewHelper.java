package app.util4.preview;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class PreviewHelper {

    private static final String TAG = "PreviewHelper";

    public void init(android.content.Context a) {
        Log.d(TAG, "init " + String.valueOf(a));
    }

    public void isWithinRange(double a) {
        Log.d(TAG, "isWithinRange " + String.valueOf(a));
    }
}
