// Stand-in for the ad SDK class DiskLruCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.disk;

public class DiskLruCache {
    public static Object NULL_STREAM;
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Editor edit(java.lang.String p0) { return null; }
    public void flush() { }
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Snapshot get(java.lang.String p0) { return null; }
    public static com.bytedance.sdk.component.cache.disk.DiskLruCache open(java.io.File p0, int p1, int p2, long p3, java.util.concurrent.ExecutorService p4) { return null; }
    public static class Editor {
        public void abort() { }
        public void commit() { }
        public java.io.OutputStream newOutputStream(int p0) { return null; }
    }
    public static class Snapshot {
        public java.io.InputStream getInputStream(int p0) { return null; }
    }
}
