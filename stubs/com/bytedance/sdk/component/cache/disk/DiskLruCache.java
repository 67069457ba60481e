// Stand-in for the ad SDK class DiskLruCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.disk;

public class DiskLruCache {
    public static final java.io.OutputStream NULL_STREAM = new java.io.OutputStream() {
        @Override
        public void write(int b) { }
    };
    public static DiskLruCache open(java.io.File directory, int appVersion, int valueCount, long maxSize, java.util.concurrent.ExecutorService executor) throws java.io.IOException { return new DiskLruCache(); }
    public void flush() { }
    public com.bytedance.sdk.component.cache.disk.DiskLruCache.Snapshot get(java.lang.String p0) throws java.io.IOException { return null; }
    public Editor edit(String key) throws java.io.IOException { return null; }
    public static class Editor {
        public java.io.OutputStream newOutputStream(int index) throws java.io.IOException { return NULL_STREAM; }
        public void commit() throws java.io.IOException { }
        public void abort() throws java.io.IOException { }
    }
    public static class Snapshot {
        public java.io.InputStream getInputStream(int p0) { return null; }
    }
}
