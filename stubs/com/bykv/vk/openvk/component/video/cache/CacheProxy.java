// Stand-in for the ad SDK class CacheProxy (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache;

public interface CacheProxy {
    void close();
    long getContentLength() throws java.io.IOException;
    int read(long p0, byte[] p1, int p2, int p3) throws java.io.IOException;
    default Object readTimeout(int p0, java.util.concurrent.TimeUnit p1) { return null; }
    default Object url(java.lang.String p0) { return null; }
    default void writeTimeout(int p0, java.util.concurrent.TimeUnit p1) { }
}
