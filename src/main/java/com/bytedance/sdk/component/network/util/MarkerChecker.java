/*
 * Tells whether a string map holds a value containing a decoded marker. A null map gives false.
 */
package com.bytedance.sdk.component.network.util;

import android.text.TextUtils;

import java.util.Map;

import text.StringDecoder;

public class MarkerChecker {
    public static boolean containsMarker(Map<String, String> map) {
        if (map == null) {
            return false;
        }
        // The first key's value is used when it is non-empty, then the second key's value, and
        // otherwise "", which makes the contains check below false.
        String value = TextUtils.isEmpty(map.get(StringDecoder.decode(""))) ?
                TextUtils.isEmpty(map.get(StringDecoder.decode(""))) ? ""
                        : map.get(StringDecoder.decode(""))
                : map.get(StringDecoder.decode(""));
        if (value.contains(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }
}
