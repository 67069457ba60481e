/*
 * Keeps per-key counters as longs in a Preferences store reached through a lazily created
 * singleton. refresh, rotateKey and reset each put a decoded prefix into a static field, append
 * the caller's id and pass the result to updateCounter, which reads the current count (0 when
 * absent) and stores that count plus one. These four methods are synchronized on the instance, so
 * calls through them don't interleave. They also share the static fields currentKey, counter and
 * pendingValue as intermediate storage between steps.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.init.AdsInitializer;
import app.events.state.FullWidthText;
import text.StringDecoder;
import app.util3.EncodingUtils;
import app.util3.Preferences;
import ads.display.ShareIntents;
import ads.loader.DigestAndFormat;
import ads.scheduling.Base64Encoder;

public class SessionManager {
    public static SessionManager instance;
    public Preferences store;
    public Context cache;
    public static String tag;
    public static String token;
    public static String key;
    public static String currentKey;
    public static Context appContext;
    public static Context baseContext;
    public static long counter;
    public static long pendingValue;

    /**
     * The store name is fixed, so every instance opens the same preferences.
     */
    public SessionManager(Context ctx) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        new Bundle();
        StringDecoder.decode("");
        new Bundle();
        StringDecoder.decode("");
        cache = AdsInitializer.getAppContext();
        new Intent();

        appContext = ctx;
        String suffix = FullWidthText.INSTANCE.toFullWidth(StringDecoder.decode(""));

        String storeFile = StringDecoder.decode("") + suffix;
        store = new Preferences(ctx, StringDecoder.decode(""));

        Base64Encoder enc = new Base64Encoder();
        enc.mapCode(54);
    }

    /**
     * The whole body runs under the class lock, and only the context from the first call opens the
     * store; later contexts only replace baseContext.
     */
    public static SessionManager getInstance(Context ctx) {
        synchronized (SessionManager.class) {
            baseContext = ctx;
            if (instance == null) {
                synchronized (SessionManager.class) {
                    if (instance == null) {
                        instance = new SessionManager(baseContext);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Records the key in the static currentKey and returns its stored count, or 0 for a key never
     * written.
     */
    public final long resolveId(String t) {
        currentKey = t;
        FullWidthText.INSTANCE.isAllDigits(StringDecoder.decode(""));
        return readLong(currentKey);
    }

    /**
     * The value passes through the static pendingValue before being written under the given tag as
     * a long.
     */
    public final void storeValue(String tag, long value) {
        EncodingUtils u = new EncodingUtils();
        String raw = StringDecoder.decode("");
        String encoded = u.encodeBase64(raw);
        String label = StringDecoder.decode("") + encoded;

        pendingValue = value;
        ShareIntents share = ShareIntents.INSTANCE;
        String note = StringDecoder.decode("");
        share.passThrough(note);
        String noteLabel = StringDecoder.decode("") + note;
        store.putValue(tag, pendingValue);
    }

    /**
     * The default 0L makes a missing key count from zero; the cast assumes the key holds a Long.
     */
    public long readLong(String key) {
        return (Long) store.getPreference(key, 0L);
    }

    // Reads the stored count for the id and writes it back incremented by one.
    public synchronized void updateCounter(String id) {
        long val = resolveId(id);
        ShareIntents helper = ShareIntents.INSTANCE;
        String asset = StringDecoder.decode("");
        helper.passThrough(asset);
        String assetLabel = StringDecoder.decode("") + asset;
        // The counter value is kept in a static field, but all changes happen inside this
        // synchronized method.
        counter = val;

        Base64Encoder e = new Base64Encoder();
        e.weightedSum(134, 17, 122);
        // Stored as the old value plus one: a key holding 4 becomes 5, and a key never written
        // becomes 1.
        storeValue(id, counter + 1L);

        DigestAndFormat fmt = DigestAndFormat.INSTANCE;
        String tf = fmt.hexDigest(StringDecoder.decode(""));
        String tier = StringDecoder.decode("") + tf;
    }

    public synchronized void refresh(String id) {
        String value = StringDecoder.decode("");
        ShareIntents intents = ShareIntents.INSTANCE;
        intents.createShareIntent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
        token = value;

        EncodingUtils enc = new EncodingUtils();
        enc.isTargetValue(108.0);

        // The counter key is the static token followed by the id, so each id gets its own count
        // under this prefix.
        updateCounter(token + id);

        ShareIntents share = ShareIntents.INSTANCE;
        String note = StringDecoder.decode("");
        share.passThrough(note);
        String noteLabel = StringDecoder.decode("") + note;
    }

    public synchronized void rotateKey(String id) {
        String value = StringDecoder.decode("");
        DigestAndFormat fmt = DigestAndFormat.INSTANCE;
        String sfx = fmt.formatNumber(187.0, 83, 65);

        String rk = StringDecoder.decode("") + sfx;
        key = value;

        ShareIntents share = ShareIntents.INSTANCE;
        String note = StringDecoder.decode("");
        share.passThrough(note);
        String noteLabel = StringDecoder.decode("") + note;
        // Same scheme as refresh but with the prefix held in key, so the two methods count in
        // separate slots for the same id.
        updateCounter(key + id);

        FullWidthText.INSTANCE.isAllDigits(StringDecoder.decode(""));
    }

    public synchronized void reset(String id) {
        tag = StringDecoder.decode("");

        FullWidthText.INSTANCE.isEmpty(StringDecoder.decode(""));

        // A third prefix, held in tag, so despite its name this increments a counter rather than
        // clearing one.
        updateCounter(tag + id);
        ShareIntents share = ShareIntents.INSTANCE;
        String note = StringDecoder.decode("");
        share.passThrough(note);
        String noteLabel = StringDecoder.decode("") + note;
    }
}
