// Stand-in for the SDK class com.iab.omid.library.bytedance2.devicevolume.b (only the members the callers use).
package com.iab.omid.library.bytedance2.devicevolume;

public class b {
    public a a() {
        return new a();
    }
}
