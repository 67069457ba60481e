// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy.db;

public class CacheEntry {
    public CacheEntry() { }
    public CacheEntry(java.lang.String p0, java.lang.String p1, int p2, int p3, java.lang.String p4) { }
    public java.lang.String extra;
    public ProxyHeader header;
    public String key;
    public int length;
    public java.lang.String path;
    public int size;
    public Object tag;
    public byte type;
    public String url;
    public static class ProxyHeader {
    }
}
