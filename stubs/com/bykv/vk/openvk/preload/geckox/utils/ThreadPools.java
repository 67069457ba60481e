// Stand-in for the ad SDK class ThreadPools (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class ThreadPools {
    public static Object getPool() { return null; }
}
