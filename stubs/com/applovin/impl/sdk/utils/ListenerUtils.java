// Stand-in for the SDK class com.applovin.impl.sdk.utils.ListenerUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ListenerUtils {
    public static void notifyAdClicked(com.applovin.sdk.AppLovinAdClickListener p0, Object p1) {
    }
}
