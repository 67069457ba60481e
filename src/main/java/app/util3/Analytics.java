package app.util3;

import android.content.Context;

import java.util.Map;

/** Analytics entry point: events are written to the debug log. */
public class Analytics {

    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static void logEvent(String name, Map<String, String> params) {
        CallerLog.logEntry(name + " " + params);
    }
}
