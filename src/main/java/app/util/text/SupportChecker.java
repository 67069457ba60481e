package app.util.text;

import android.util.Log;

/** Small text and number helpers called beside the app's screens. */
public class SupportChecker {

    private static final String TAG = "SupportChecker";

    public void isSupported(android.content.Context a) {
        Log.d(TAG, "isSupported " + String.valueOf(a));
    }
}
