// Stand-in for the ad SDK class BsPatch (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class BsPatch {
    public static void patch(java.io.File p0, java.io.File p1, java.io.File p2, java.lang.String p3) { }
}
