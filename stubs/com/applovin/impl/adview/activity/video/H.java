// Stand-in for the SDK class com.applovin.impl.adview.activity.video.H (only the members the callers use).
package com.applovin.impl.adview.activity.video;

public class H {
    public static void a(String p0, long p1, Object p2) {
    }

    public static void c() {
    }
}
