// Stand-in for the SDK class com.applovin.impl.adview.activity.video.G (only the members the callers use).
package com.applovin.impl.adview.activity.video;

public class G {
    public static <R> R setOnClickListener(Object p0) {
        return null;
    }

    public static <R> R setVisibility(int p0) {
        return null;
    }
}
