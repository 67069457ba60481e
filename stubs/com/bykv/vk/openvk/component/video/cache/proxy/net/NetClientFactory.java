// Stand-in for the ad SDK class NetClientFactory (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.cache.proxy.net;

public class NetClientFactory {
    public static com.bytedance.sdk.openadsdk.multipro.aidl.AidlServiceManager getInstance() { return null; }
}
