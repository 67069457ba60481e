// Stand-in for the ad SDK class ZipExtractor (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class ZipExtractor {
    public static void unzip(com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream p0, java.lang.String p1, java.lang.Object p2) { }
}
