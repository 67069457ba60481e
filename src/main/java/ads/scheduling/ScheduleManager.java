package ads.scheduling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Runs the scheduling policy once a minute from its start on. */
public class ScheduleManager {

    public static final long TICK_MILLIS = 60_000L;
    public static ScheduleManager instance;
    public static long lastRunMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UpdatePolicy policy;
    public boolean started;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            policy.schedule();
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public ScheduleManager(UpdatePolicy policy) {
        this.policy = policy;
    }

    public static synchronized ScheduleManager getInstance(Context context) {
        if (instance == null) instance = new ScheduleManager(SyncGate.getInstance());
        return instance;
    }

    /** The time the schedule started. */
    public static long getLastRunMillis() {
        return lastRunMillis;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        lastRunMillis = System.currentTimeMillis();
        handler.postDelayed(tick, TICK_MILLIS);
    }
}
