package app.util3;

import android.content.Context;

import java.util.HashMap;

/** Sends a named event without parameters through {@link Analytics}. */
public class EventSender {

    public static void logEvent(Context context, String name) {
        Analytics.logEvent(name, new HashMap<String, String>());
    }
}
