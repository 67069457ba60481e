// Stand-in for the ad SDK class CacheFileReader (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy;

public class CacheFileReader {
    public CacheFileReader() { }
    public CacheFileReader(java.io.File p0, java.lang.String p1) { }
    public void close() { }
    public void preallocate(long p0) { }
    public int read(byte[] p0) { return 0; }
    public void seek(int p0) { }
    public void write(byte[] p0, int p1, int p2) { }
    public static class CacheReadException extends java.lang.RuntimeException {
        public void printStackTrace() { }
    }
}
