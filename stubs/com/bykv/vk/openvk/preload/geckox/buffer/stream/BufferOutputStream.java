// Stand-in for the ad SDK class BufferOutputStream (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

public class BufferOutputStream {
    public BufferOutputStream() { }
    public BufferOutputStream(com.bykv.vk.openvk.preload.geckox.buffer.Buffer p0) { }
    public void write(byte[] p0, int p1, int p2) { }
}
