// Stand-in for the ad SDK class ChainRegistry (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public class ChainRegistry {
    public com.com.bytedance.overseas.sdk.deeplink.JumpHandler create(Object p0) { return null; }
    public static class DefaultRegistry extends com.bykv.vk.openvk.preload.pipeline.ChainRegistry {
    }
}
