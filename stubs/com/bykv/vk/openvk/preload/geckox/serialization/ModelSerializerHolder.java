// Stand-in for the ad SDK class ModelSerializerHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.serialization;

public class ModelSerializerHolder {
    public static com.bytedance.sdk.openadsdk.core.ConfigManager getInstance() { return null; }
}
