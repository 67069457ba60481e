package app.util3;

import android.content.Context;
import android.os.SystemClock;

/** Time since the timer was first asked for (the process start of the ad stack). */
public class ElapsedTimer {

    public static ElapsedTimer instance;
    public final long startMillis;

    public ElapsedTimer() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public static synchronized ElapsedTimer getInstance(Context context) {
        if (instance == null) instance = new ElapsedTimer();
        return instance;
    }

    public long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - startMillis;
    }
}
