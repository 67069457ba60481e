/*
 * Saves and reads one string value per network id in the store held by CacheManager's config for
 * that network. The key is a decoded prefix followed by the network number, and only event 1
 * carries a value.
 */
package com.bytedance.sdk.component.network.util;

import android.content.Context;

import com.bytedance.sdk.component.cache4.CacheManager;

import java.util.LinkedHashMap;
import java.util.Map;

import text.StringDecoder;

public class EventReporter {
    public static void reportEvent(Context context, int event, String key, int network) {
        try {
            Map jsonMap = new LinkedHashMap<>();
            if (event == 1) {
                // For any other event the map stays empty, but the save below still runs with that
                // empty map.
                jsonMap.put(buildEventKey(network), key);
            }
            Logger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + key);
            if (CacheManager.getInstance().getConfig(network).getStore() != null) {
                CacheManager.getInstance().getConfig(network).getStore().save(context, jsonMap);
            }
        } catch (Exception e) {

        }
    }

    public static String readEventValue(Context context, int event, int network) {
        Object result = "";
        try {
            if (event == 1 && CacheManager.getInstance().getConfig(network).getStore() != null) {
                result = CacheManager.getInstance().getConfig(network).getStore().get(context, buildEventKey(network),
                        "");
            }
        } catch (Exception ignored) {
        }
        // A missing entry reads as the "" default, and a stored value that is not a String also
        // comes back as "".
        return result instanceof String ? String.valueOf(result) : "";
    }

    public static String buildEventKey(int network) {
        // The network number is appended as decimal text, so network 2 gives the prefix followed
        // by "2".
        return StringDecoder.decode("") + network;
    }
}
