// Stand-in for the ad SDK class Md5Verifier (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class Md5Verifier {
    public static void verify(com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream p0, java.lang.Object p1) { }
}
