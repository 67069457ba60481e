// Stand-in for the ad SDK class ChainListener (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline.listener;

public class ChainListener {
    public static class IN {
    }
    public static class OUT {
    }
    public static class T {
    }
}
