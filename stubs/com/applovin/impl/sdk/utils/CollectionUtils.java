// Stand-in for the SDK class com.applovin.impl.sdk.utils.CollectionUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class CollectionUtils {
    public static Object toJSONArray(java.util.List p0) {
        return null;
    }

    public static java.util.List<String> explode(String p0, String p1) {
        return null;
    }

    public static java.util.List<String> explode(String p0) {
        return null;
    }

    public static java.util.Map<String,String> map(String p0, String p1) {
        return null;
    }

    public static java.util.List<String> removeTrimmedEmptyStrings(java.util.List p0) {
        return null;
    }

    public static String implode(java.util.List p0, int p1) {
        return null;
    }
}
