// Stand-in for the ad SDK class BufferInputStream (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

public class BufferInputStream {
    public BufferInputStream() { }
    public BufferInputStream(com.bykv.vk.openvk.preload.geckox.buffer.Buffer p0) { }
}
