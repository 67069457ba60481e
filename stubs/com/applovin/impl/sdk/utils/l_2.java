// Stand-in for the SDK class com.applovin.impl.sdk.utils.l_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class l_2 {
    public static void a(android.widget.ImageView p0, String p1, com.applovin.impl.sdk.o_2 p2) {
    }
}
