/*
 * Stores a session id and per-tag timestamps as longs in a Preferences store reached through a
 * lazily created singleton. Timestamp keys are a fixed decoded prefix plus the caller's tag, so
 * each tag has its own slot, and any value never written reads back as 0L.
 */
package app.prefs;

import android.content.Context;

import text.StringDecoder;
import app.util3.Preferences;

public class Prefs {

    public static Prefs instance;
    public Preferences store;
    public static Context appContext;
    public static long sessionId;
    public static long lastTime;

    public Prefs(Context ctx) {
        String storeName = StringDecoder.decode("");
        store = new Preferences(ctx, storeName);
    }

    public static Prefs getInstance(Context ctx) {
        // The whole body runs under the class lock, so only one instance is ever built; appContext
        // is overwritten on every call, but only the first caller's context opens the store.
        synchronized (Prefs.class) {
            appContext = ctx;
            if (instance == null) {
                synchronized (Prefs.class) {
                    if (instance == null) {
                        instance = new Prefs(appContext);
                    }
                }
            }
            return instance;
        }
    }

    public void setSessionId(long id) {
        sessionId = id;
        // Writes through the static field just set, so the stored id equals the argument.
        writeSessionId(sessionId);
    }

    // Stores the static session id; the argument itself is not read.
    public final void writeSessionId(long id) {
        String k = StringDecoder.decode("");
        store.putValue(k, sessionId);
    }

    public void recordTime(String tag) {
        // Wall-clock milliseconds, so a change of the device clock shifts later comparisons.
        lastTime = System.currentTimeMillis();
        String key = StringDecoder.decode("")
                + tag;
        store.putValue(key, lastTime);
    }

    /**
     * Sets the tag's timestamp to 0L, which getTimeFor cannot tell apart from a tag that was never
     * recorded, and writes 0 under a second fixed key.
     */
    public void clearKey(String tag) {
        store.putValue(StringDecoder.decode("")
                + tag, 0L);
        store.putValue(StringDecoder.decode(""), 0);
    }

    public void setTime(long t) {
        String k = StringDecoder.decode("");
        store.putValue(k, t);
    }

    /**
     * getTime and getSavedTime each read their own fixed key and return 0L when nothing has been
     * stored.
     */
    public long getTime() {
        String k = StringDecoder.decode("");
        return (Long) store.getPreference(k, 0L);
    }

    public long getSavedTime() {
        String k = StringDecoder.decode("");
        return (Long) store.getPreference(k, 0L);
    }

    /**
     * Uses the same prefix plus tag as recordTime, so recordTime("x") followed by getTimeFor("x")
     * returns the stored millis.
     */
    public long getTimeFor(String tag) {
        String key = StringDecoder.decode("")
                + tag;
        return (Long) store.getPreference(key, 0L);
    }
}
