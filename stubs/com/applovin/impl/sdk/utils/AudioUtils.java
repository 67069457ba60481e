// Stand-in for the SDK class com.applovin.impl.sdk.utils.AudioUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class AudioUtils {
    public static boolean isMutedByDefault(Object p0) {
        return false;
    }
}
