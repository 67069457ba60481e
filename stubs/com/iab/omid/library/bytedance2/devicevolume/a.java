// Stand-in for the SDK class com.iab.omid.library.bytedance2.devicevolume.a (only the members the callers use).
package com.iab.omid.library.bytedance2.devicevolume;

public class a {
    public float a(int current, int max) {
        return max > 0 ? (float) current / max : 0f;
    }
}
