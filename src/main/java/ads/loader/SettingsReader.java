/*
 * Each accessor fetches the ConfigStore instance for the context from AdsInitializer on every call
 * and returns one list, object, string or flag from it. Nothing is held in this class, so each
 * call reflects the store as it is at that moment. AdSourceSelector.buildList picks one list
 * loader by list type and reads its entries for weighted choice. refreshCache reads the raw list
 * and the flags to build each source's fallback list.
 */
package ads.loader;

import text.StringDecoder;
import app.ads.init.AdsInitializer;
import app.store.config.ConfigStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Accessors for the config lists and flags read from ConfigStore
 */
public class SettingsReader {

    public static JSONArray loadDefaultList() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getDefaultList();
    }

    public static JSONArray loadAllItems() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getAllItems();
    }

    public static JSONArray loadPrimaryList() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getList(StringDecoder.decode(""));
    }

    public static JSONArray loadSecondaryList() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getList(StringDecoder.decode(""));
    }

    /**
     * Chosen in buildList instead of loadSecondaryList when that list type is requested with
     * payload true.
     */
    public static JSONArray loadTimedList() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getTimedList(StringDecoder.decode(""));
    }

    public static JSONObject loadSettingsObject() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getJsonObject(StringDecoder.decode(""));
    }

    /**
     * The key joins a decoded prefix, the platform and two decoded suffixes. By Java string
     * concatenation a null platform becomes the text "null" in the key.
     */
    public static String loadSetting(String platform) {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getString(StringDecoder.decode("") + platform + StringDecoder.decode("") + StringDecoder.decode(""));
    }

    public static JSONArray loadRecentList() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getRecentList();
    }

    public static JSONArray loadFavorites() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getFavorites();
    }

    /**
     * refreshCache keeps only the entries AdSource.isKnown accepts, in array order, as the sources
     * added after the leading one.
     */
    public static JSONArray loadRawList() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getRawList();
    }

    public static JSONArray loadHistory() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getHistory();
    }

    public static JSONArray loadQueue() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).getQueue();
    }

    /**
     * In refreshCache this flag controls FACEBOOK_BANNER. When true, that source's fallback list
     * is FACEBOOK_BANNER followed by every other known raw-list source. When false, the list holds
     * FACEBOOK_BANNER alone.
     */
    public static boolean isFlagH() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagHEnabled();
    }

    /**
     * Controls APPLOVIN_BANNER in refreshCache, in the same way as isFlagH.
     */
    public static boolean isFlagI() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagIEnabled();
    }

    /**
     * Controls ADMOB in refreshCache.
     */
    public static boolean isFlagC() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagCEnabled();
    }

    /**
     * Controls FACEBOOK in refreshCache.
     */
    public static boolean isFlagD() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagDEnabled();
    }

    /**
     * Controls GOOGLE_BANNER in refreshCache.
     */
    public static boolean isFlagG() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagGEnabled();
    }

    /**
     * Controls ADMOB_BANNER in refreshCache.
     */
    public static boolean isFlagJ() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagJEnabled();
    }

    /**
     * Controls MAX_NATIVE in refreshCache.
     */
    public static boolean isFlagF() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagFEnabled();
    }

    /**
     * Controls MAX in refreshCache.
     */
    public static boolean isFlagE() {
        return ConfigStore.getInstance(AdsInitializer.getAppContext()).isFlagEEnabled();
    }
}
