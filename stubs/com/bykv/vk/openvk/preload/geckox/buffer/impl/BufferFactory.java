// Stand-in for the ad SDK class BufferFactory (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer.impl;

public class BufferFactory {
    public static com.bykv.vk.openvk.preload.geckox.buffer.Buffer create(java.io.File p0, long p1) { return null; }
}
