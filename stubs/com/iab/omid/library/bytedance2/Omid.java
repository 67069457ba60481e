// Stand-in for the SDK class com.iab.omid.library.bytedance2.Omid (only the members the callers use).
package com.iab.omid.library.bytedance2;

public class Omid {
    public static boolean active;

    public static boolean isActive() {
        return active;
    }
    public static void activate(android.content.Context context) { }
}
