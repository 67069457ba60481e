// Stand-in for the SDK class com.iab.omid.library.bytedance2.devicevolume.c (only the members the callers use).
package com.iab.omid.library.bytedance2.devicevolume;

public interface c {
    void a(float volume);
}
