/*
 * Keeps two settings, an enabled flag and a pending key, in a Preferences store opened when the
 * single instance is first built. getInstance builds that instance once, on the application
 * context of the first caller's context, and later calls only replace the static baseContext.
 * setEnabled and setPendingKey first copy their argument into a static field and then write that
 * field to the store, so the static copy and the stored value stay equal after each call.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.init.AdsInitializer;
import i.a.a.a.a.a.a.l.util.RandomColorUtil;
import text.StringDecoder;
import app.util3.PathUtils;
import app.util3.Preferences;
import ads.display.ShareIntents;
import ads.scheduling.TextFormatter;

public class ConfigStore {
    /**
     * These two decoded names are the preference keys used by every read and write of the flag and
     * the pending key.
     */
    public static final String KEY_ENABLED = StringDecoder.decode("");
    public static final String KEY_PENDING = StringDecoder.decode("");
    public Context cache = AdsInitializer.getAppContext();
    public Context sharedContext;
    public static ConfigStore instance;
    public Preferences store;
    public static Context appContext;
    public static Context baseContext;
    public static boolean enabled;
    public static String pendingKey;

    public ConfigStore(Context ctx) {
        new Bundle();
        sharedContext = AdsInitializer.getAppContext();
        new Bundle();
        new Intent();

        appContext = ctx;
        RandomColorUtil cUtil = new RandomColorUtil();
        String fileKey = cUtil.capitalizeFirst(StringDecoder.decode(""));

        String storeName = StringDecoder.decode("") + fileKey;
        // The store is opened once per instance, so every setting this class reads or writes goes
        // to this one store.
        store = new Preferences(ctx, StringDecoder.decode(""));

        RandomColorUtil util = new RandomColorUtil();
        util.equalsIgnoreCase(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static ConfigStore getInstance(Context ctx) {
        baseContext = ctx;
        if (instance == null) {
            // Passing the application context keeps the long-lived instance from holding on to an
            // activity given by the caller.
            instance = new ConfigStore(baseContext.getApplicationContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        // An unset flag reads as true, so the feature counts as enabled until setEnabled(false)
        // has been stored.
        return (Boolean) store.getPreference(KEY_ENABLED, Boolean.TRUE);
    }

    public void setEnabled(boolean flag) {
        enabled = flag;
        ShareIntents share = ShareIntents.INSTANCE;
        String note = StringDecoder.decode("");
        share.passThrough(note);
        String noteLabel = StringDecoder.decode("") + note;
        // Writes the static copy just assigned above, which equals the argument.
        store.putValue(KEY_ENABLED, enabled);
        ShareIntents.INSTANCE.createShareIntent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public void setPendingKey(String k) {
        pendingKey = k;
        PathUtils.INSTANCE.checkValue(250);
        // sendPending writes the static pendingKey set two lines up, so the order of these two
        // steps matters.
        sendPending(pendingKey);

        TextFormatter tf = new TextFormatter();
        String pat = tf.maskMiddle(StringDecoder.decode(""));
        String hint = StringDecoder.decode("") + pat;
    }

    // Stores the static pending key; the argument itself is not read.
    public final void sendPending(String v) {
        store.putValue(KEY_PENDING, pendingKey);
        ShareIntents.INSTANCE.createShareIntent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
    }
}
