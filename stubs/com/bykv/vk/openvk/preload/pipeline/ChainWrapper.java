// Stand-in for the ad SDK class ChainWrapper (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public class ChainWrapper {
    public ChainWrapper() { }
    public ChainWrapper(com.bykv.vk.openvk.preload.pipeline.Callback2 p0) { }
    public static class OUT {
    }
}
