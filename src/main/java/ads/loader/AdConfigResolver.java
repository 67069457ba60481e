/*
 * Builds an in-memory table of ad units from a settings JSON object, then hands the units out in
 * round-robin order for each pair of ad type and provider. loadAdUnits replaces both static maps
 * and fills adUnitsByKey from each array entry, using buildKey for the key. nextAdUnit reads that
 * list and moves a per-key cursor on in rotationIndexes. Both methods are static synchronized, so
 * a rotation and a reload never run at the same time. If nextAdUnit is called before any load, it
 * finds no list and returns null.
 */
package ads.loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;
import app.util3.CallerLog;

public class AdConfigResolver {

    /**
     * Position of the next unit to hand out for each key; a key has no entry until its first
     * request.
     */
    public static HashMap<String, Integer> rotationIndexes = new HashMap<>();
    public static HashMap<String, ArrayList<AdUnitEntry>> adUnitsByKey = new HashMap<>();

    public static synchronized AdUnitEntry nextAdUnit(String adType, String provider) {
        String key = buildKey(adType, provider);

        ArrayList<AdUnitEntry> units = adUnitsByKey.get(key);

        if (units != null && units.size() > 0) { // Check if units list is initialized and not empty
            int size = units.size();

            Integer index = rotationIndexes.get(key);

            // The first request for a key starts the rotation at a random unit
            if (index == null) {
                // Example: with 3 units, a random start of 2 returns unit 2, and later calls
                // return units 0, 1, 2, 0 in turn.
                index = new Integer(new Random().nextInt(size));
            }

            AdUnitEntry value = units.get(index);

            // loadAdUnits resets this map along with the lists, so a stored index is always below
            // the current list size.
            index = (index + 1) % size;

            rotationIndexes.put(key, new Integer(index));

            return value;
        } else {
            // Handle the case where units list is null or empty
            CallerLog.logEntry(StringDecoder.decode("") + adType + StringDecoder.decode("") + provider);
            // Callers treat null as meaning no unit is available for this provider.
            return null;
        }
    }

    /**
     * Loading and lookup both build keys here, so the separator always matches on both sides.
     */
    public static String buildKey(String adType, String provider) {
        String value = adType + StringDecoder.decode("") + provider;

        return value;
    }

    public static synchronized void loadAdUnits() {

        JSONObject adsObject = SettingsReader.loadSettingsObject();

        // Nothing to load without a settings object
        if (adsObject == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            return;
        }

        // The maps are replaced before parsing starts, so the earlier table is gone even if
        // parsing stops partway.
        rotationIndexes = new HashMap<String, Integer>();

        adUnitsByKey = new HashMap<String, ArrayList<AdUnitEntry>>();

        try {
            Iterator<String> types = adsObject.keys();

            while (types.hasNext()) {
                String adType = types.next();

                // getJSONArray throws JSONException if the value is not an array; the outer catch
                // then ends the whole load and keeps only the units parsed so far.
                JSONArray adArray = adsObject.getJSONArray(adType);

                System.out.println(StringDecoder.decode("") + adType + StringDecoder.decode("") + adArray.length());

                for (int i = 0; i < adArray.length(); i++) {
                    // Any failure here, such as a missing field, skips just this entry.
                    try {
                        JSONObject inst1 = adArray.getJSONObject(i);

                        String provider = inst1.getString(StringDecoder.decode(""));
                        String id = inst1.getString(StringDecoder.decode(""));
                        String size = inst1.getString(StringDecoder.decode(""));

                        String key = buildKey(adType, provider);

                        ArrayList<AdUnitEntry> instances = adUnitsByKey.get(key);

                        if (instances == null) {
                            instances = new ArrayList<AdUnitEntry>();
                        }

                        AdUnitEntry entry = new AdUnitEntry(id, size);

                        instances.add(entry);

                        adUnitsByKey.put(key, instances);
                    } catch (Exception e) {
                        // Malformed entries are skipped
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed ad type stops loading
        }
    }

    /**
     * Holds a unit id and a size string as read from settings; AdLoader2 maps the size to an SDK
     * size.
     */
    public static class AdUnitEntry {
        public String id;
        public String size;

        public AdUnitEntry(String id, String size) {
            this.id = id;
            this.size = size;
        }

        public String getId() {
            return id;
        }

        public String getSize() {
            return size;
        }
    }

}
