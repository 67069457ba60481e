/*
 * getInstance keeps one store per process, built on the application context. The config object is
 * replaced whole rather than edited, and the store's own reads and writes of it are synchronized,
 * so a getter sees either the old object or the new one. fetch runs off the main thread through
 * MainThreadPoster and ends in the same apply that callers with their own JSON use. The typed
 * getters use opt lookups, so a missing key returns a default instead of throwing. getJsonObject
 * is the exception and returns null.
 */
package app.store.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventManager;
import app.util3.DeviceInfo2;
import app.util3.MainThreadPoster;
import text.StringDecoder;

/**
 * The remote ad config (one JSON object) kept in SharedPreferences. {@link #load()} reads the stored copy,
 * then fetches the server's on a background thread; {@link #apply(JSONObject)} stores a new one; both post an
 * {@link AppStartEvent}. The server is the URL AdsInitializer stores, else the system property
 * {@code ads.config.url} (default: a config server on this machine). Without a config every flag is off and
 * every number 0.
 */
public class ConfigStore {

    public static final String PREFS = "ad_config";
    public static final String KEY_CONFIG = "config";
    public static final String URL_PROPERTY = "ads.config.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8766/config";

    public static final String MAX_DAILY_SHOWS = "max_daily_shows";
    public static final String FULL_AD_INTERVAL = "full_ad_interval";
    public static final String VIDEO_INTERVAL = "video_interval";
    public static final String ADS_FLAG = "ads_flag";
    public static final String BANNER_FLAG = "banner_flag";
    public static final String GATE_ENABLED = "gate_enabled";
    public static final String ACTION_LIMIT = "action_limit";
    public static final String DEFAULT_LIST = "default_list";
    public static final String ALL_ITEMS = "all_items";
    public static final String RECENT_LIST = "recent_list";
    public static final String FAVORITES = "favorites";
    public static final String RAW_LIST = "raw_list";
    public static final String HISTORY = "history";
    public static final String QUEUE = "queue";

    /**
     * Set lazily by getInstance, and null until the first call.
     */
    public static ConfigStore instance;
    public final SharedPreferences prefs;
    /**
     * Starts empty, so getters return their defaults before load runs.
     */
    public JSONObject config = new JSONObject();

    public ConfigStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        // Only the application context is kept, so the store never holds an activity alive.
        if (instance == null) instance = new ConfigStore(context.getApplicationContext());
        return instance;
    }

    public synchronized void load() {
        try {
            // "{}" is used when nothing was stored, which gives an empty config. Stored text that
            // doesn't parse also falls back to an empty config.
            config = new JSONObject(prefs.getString(KEY_CONFIG, "{}"));
        } catch (JSONException e) {
            config = new JSONObject();
        }
        // Listeners hear about the stored copy right away and again from apply if the fetch
        // succeeds, so they must cope with two events.
        EventManager.postStateDelayed(new AppStartEvent());
        // The network fetch runs in the background, and only after the stored copy is already in
        // place.
        MainThreadPoster.INSTANCE.runInBackground(this::fetch);
    }

    /** Applies the server's config; keeps the stored copy when the server can't be reached or answers no object. */
    public void fetch() {
        // A non-empty DeviceInfo2.value wins. Otherwise the system property is used, and the
        // default URL if that property is unset.
        String url = TextUtils.isEmpty(DeviceInfo2.value) ? System.getProperty(URL_PROPERTY, DEFAULT_URL) : DeviceInfo2.value;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Fifteen-second limits on connecting and on each read, so a silent server can't hold
            // the background thread for long.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole body as one token. An empty body
                // makes next() throw, and text that isn't a JSON object makes the constructor
                // throw. Both land in the catch, so apply only ever gets a fully parsed object.
                apply(new JSONObject(in.useDelimiter("\\A").next()));
            } finally {
                // Disconnects whether parsing succeeded or failed.
                connection.disconnect();
            }
        } catch (Exception e) {
            // the stored copy stays
        }
    }

    public synchronized void apply(JSONObject newConfig) {
        // Null resets to an empty config, which turns every flag off and every number to 0.
        config = newConfig == null ? new JSONObject() : newConfig;
        // The preferences write is asynchronous, but the in-memory config is already replaced, so
        // reads right after this see the new values.
        prefs.edit().putString(KEY_CONFIG, config.toString()).apply();
        EventManager.postStateDelayed(new AppStartEvent());
    }

    public synchronized long getLong(String key) {
        // Returns 0 when the key is missing or its value can't be read as a number. A numeric
        // string such as "5" gives 5.
        return config.optLong(key, 0L);
    }

    public synchronized boolean getFlag(String key) {
        // A missing key or a value that isn't a boolean gives false.
        return config.optBoolean(key, false);
    }

    public synchronized String getString(String key) {
        return config.optString(key, "");
    }

    public synchronized JSONArray getList(String key) {
        JSONArray list = config.optJSONArray(key);
        // A fresh empty array is returned when the key is missing or not an array, so callers can
        // loop without a null check.
        return list == null ? new JSONArray() : list;
    }

    public synchronized JSONObject getJsonObject(String key) {
        // Unlike the other getters, this returns null when the key is missing or not an object.
        return config.optJSONObject(key);
    }

    /**
     * The same lookup as getList, under another name.
     */
    public JSONArray getTimedList(String key) { return getList(key); }
    public JSONArray getDefaultList() { return getList(DEFAULT_LIST); }
    public JSONArray getAllItems() { return getList(ALL_ITEMS); }
    public JSONArray getRecentList() { return getList(RECENT_LIST); }
    public JSONArray getFavorites() { return getList(FAVORITES); }
    public JSONArray getRawList() { return getList(RAW_LIST); }
    public JSONArray getHistory() { return getList(HISTORY); }
    public JSONArray getQueue() { return getList(QUEUE); }

    public long getMaxDailyShows() { return getLong(MAX_DAILY_SHOWS); }
    public long getFullAdInterval() { return getLong(FULL_AD_INTERVAL); }
    public long getVideoInterval() { return getLong(VIDEO_INTERVAL); }
    public boolean isProForEnabledMode() { return getFlag(StringDecoder.decode("")); }
    public boolean isProForDefaultMode() { return getFlag(StringDecoder.decode("")); }
    public long getActionLimit() { return getLong(ACTION_LIMIT); }
    public boolean isAdsFlagSet() { return getFlag(ADS_FLAG); }
    public boolean isBannerFlagSet() { return getFlag(BANNER_FLAG); }
    public boolean isGateEnabled() { return getFlag(GATE_ENABLED); }

    /**
     * These read the fixed keys flag_c to flag_j. Each is false unless the config sets it true.
     */
    public boolean isFlagCEnabled() { return getFlag("flag_c"); }
    public boolean isFlagDEnabled() { return getFlag("flag_d"); }
    public boolean isFlagEEnabled() { return getFlag("flag_e"); }
    public boolean isFlagFEnabled() { return getFlag("flag_f"); }
    public boolean isFlagGEnabled() { return getFlag("flag_g"); }
    public boolean isFlagHEnabled() { return getFlag("flag_h"); }
    public boolean isFlagIEnabled() { return getFlag("flag_i"); }
    public boolean isFlagJEnabled() { return getFlag("flag_j"); }
}
