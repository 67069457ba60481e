// Stand-in for the SDK class com.applovin.impl.sdk.utils.IntentUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class IntentUtils {
    public static void openUri(android.net.Uri p0, Object p1, Object p2) {
    }

    public static void openUri(android.net.Uri p0, Object p1, com.applovin.impl.sdk.AppSdk p2) {
    }
}
