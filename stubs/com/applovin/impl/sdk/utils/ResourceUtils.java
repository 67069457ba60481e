// Stand-in for the SDK class com.applovin.impl.sdk.utils.ResourceUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ResourceUtils {
    public static <R> R getColor(Object p0, android.content.Context p1) {
        return null;
    }
}
