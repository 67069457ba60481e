// Stand-in for the ad SDK class CacheFileGroup (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.cache;

public class CacheFileGroup {
    public CacheFileGroup() { }
    public CacheFileGroup(java.io.File[] p0, java.lang.Object p1) { }
    public java.io.File[] getFiles() { return null; }
    public int getLimit() { return 0; }
}
