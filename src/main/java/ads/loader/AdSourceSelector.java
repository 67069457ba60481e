package ads.loader;

import android.util.ArrayMap;
import android.util.Pair;

import text.StringDecoder;
import app.ads.testing.AdTestMode;
import app.util3.CallerLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Selects an ad source from a settings list
 * Picks the source by weight and expands it with its cached list
 */
public class AdSourceSelector {
    public static Map<AdSource, List<AdSource>> fallbackLists = new ArrayMap<>();

    /**
     * Get list of ad sources
     * Builds list from weighted selection and appends other enabled sources
     */
    public static List<AdSource> pickList(String digits) {
        List<AdSource> result = buildList(digits, false);

        AdTestMode.applyTestAdTypes(result);

        return result;
    }

    /**
     * List - choose option and add extras from the cached lists
     */
    public static List<AdSource> buildList(String listType, Boolean payload) {
        AdSource result = AdSource.NONE;
        JSONArray settings;

        // Load settings array for choice type
        if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadPrimaryList();
        } else if (listType.equals(StringDecoder.decode(""))) {
            if (payload) {
                settings = SettingsReader.loadTimedList();
            } else {
                settings = SettingsReader.loadSecondaryList();
            }
        } else if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadHistory();
        } else if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadQueue();
        } else if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadRecentList();
        } else if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadDefaultList();
        } else if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadFavorites();
        } else if (listType.equals(StringDecoder.decode(""))) {
            settings = SettingsReader.loadAllItems();
        } else {
            // Unknown list type, log and return null
            CallerLog.logEntry(StringDecoder.decode(""));

            return null;
        }

        // Read choices and weights from settings array
        int totalWeight = 0;
        List<Pair<String, Integer>> choices = new ArrayList<>();

        // Get each item
        try {
            for (int i = 0; i < settings.length(); i++) {
                try {
                    JSONObject item = settings.getJSONObject(i);
                    String scriptId = item.getString(StringDecoder.decode(""));
                    int domainId = item.getInt(StringDecoder.decode(""));
                    if (AdSource.isKnown(scriptId)) {
                        totalWeight += domainId;
                        choices.add(new Pair<>(scriptId, domainId));
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }

        // Algo: Choice with weight
        if (totalWeight > 0) {
            Random random = new Random();
            int sum = 0;
            int r = random.nextInt(totalWeight);
            for (Pair<String, Integer> challenge : choices) {
                sum += challenge.second;
                if (sum > r) {
                    String platform = challenge.first;
                    result = AdSource.valueOf(platform);
                    break;
                }
            }
        }

        // Add items to list
        List<AdSource> list = new ArrayList<>();

        if (result != AdSource.NONE) {
            // Use the cached list of the chosen source, if any
            List<AdSource> adMedList = fallbackLists == null ? null : fallbackLists.get(result);
            if (adMedList == null) {
                list.add(result);
            } else {
                list.addAll(adMedList);
            }
        }

        AdTestMode.applyTestAdTypes(list);

        return list;
    }

    /**
     * Cache
     * Threading: calls are serialized by synchronized
     */
    public static synchronized void refreshCache() {
        // Get all from settings and decode to list
        List<AdSource> allList = new ArrayList<AdSource>();
        JSONArray allArr = SettingsReader.loadRawList();
        if (allArr != null && allArr.length() > 0) {
            for (int i = 0; i < allArr.length(); i++) {
                String tempS = allArr.optString(i);
                if (tempS != null) {
                    if (AdSource.isKnown(tempS)) {
                        allList.add(AdSource.valueOf(tempS));
                    }
                }
            }
        }

        // Read settings and create entries - read flags, set with all items
        for (AdSource curType : AdSource.values()) {
            // Read the setting flag of this type
            boolean isOn = false;
            if (curType == AdSource.ADMOB) {
                isOn = SettingsReader.isFlagC();
            } else if (curType == AdSource.FACEBOOK) {
                isOn = SettingsReader.isFlagD();
            } else if (curType == AdSource.MAX) {
                isOn = SettingsReader.isFlagE();
            } else if (curType == AdSource.MAX_NATIVE) {
                isOn = SettingsReader.isFlagF();
            } else if (curType == AdSource.GOOGLE_BANNER) {
                isOn = SettingsReader.isFlagG();
            } else if (curType == AdSource.FACEBOOK_BANNER) {
                isOn = SettingsReader.isFlagH();
            } else if (curType == AdSource.APPLOVIN_BANNER) {
                isOn = SettingsReader.isFlagI();
            } else if (curType == AdSource.ADMOB_BANNER) {
                isOn = SettingsReader.isFlagJ();
            }

            // Take config type as first
            List<AdSource> curList = new ArrayList<AdSource>();
            curList.add(curType);

            // If on, add with all others
            if (isOn) {
                for (AdSource tempType : allList) {
                    if (tempType != curType) {
                        curList.add(tempType);
                    }
                }
            }

            // Save list in map
            AdTestMode.applyTestAdTypes(curList);
            fallbackLists.put(curType, curList);
        }
    }
}
