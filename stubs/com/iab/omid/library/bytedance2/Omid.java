// Stand-in for the ad SDK class Omid (not in this project; members are those the fragments call).
package com.iab.omid.library.bytedance2;

public class Omid {
    public static void activate(android.content.Context p0) { }
    public static boolean isActive() { return false; }
}
