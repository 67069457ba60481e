// Stand-in for the ad SDK class DiskLruCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.disk;

public class DiskLruCache {
    public void flush() { }
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Snapshot get(java.lang.String p0) { return null; }
    public static class Editor {
    }
    public static class Snapshot {
        public java.io.InputStream getInputStream(int p0) { return null; }
    }
}
