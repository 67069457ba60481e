// Stand-in for the ad SDK class CacheManager (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.core.proxy;

public class CacheManager {
    public static com.com.bytedance.overseas.sdk.config.OverseasConfig getInstance() { return null; }
}
