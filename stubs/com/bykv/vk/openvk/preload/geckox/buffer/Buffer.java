// Stand-in for the ad SDK class Buffer (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer;

public class Buffer {
    public void close() { }
    public java.io.File getFile() { return null; }
    public void release() { }
    public void seek(int p0) { }
}
