// Stand-in for the SDK class com.applovin.exoplayer2.l.ai (only the members the callers use).
package com.applovin.exoplayer2.l;

public class ai {
    public static Object a(android.app.Activity p0, String p1) {
        return null;
    }
}
