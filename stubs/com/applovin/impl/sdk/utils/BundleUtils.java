// Stand-in for the SDK class com.applovin.impl.sdk.utils.BundleUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class BundleUtils {
    public static android.os.Bundle getBundle(String p0, android.os.Bundle p1, android.os.Bundle p2) {
        return null;
    }

    public static void put(Object p0, Object p1, android.os.Bundle p2) {
    }

    public static String getString(String key, String defaultValue, android.os.Bundle bundle) {
        return bundle != null ? bundle.getString(key, defaultValue) : defaultValue;
    }
}
