// Stand-in for the SDK class com.iab.omid.library.applovin.Omid (only the members the callers use).
package com.iab.omid.library.applovin;

public class Omid {
    public static boolean active;

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return null;
    }

    public static void activate(android.content.Context p0) {
    }
}
