// Stand-in for the ad SDK class NetClient (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.net;

public interface NetClient {
    default com.bytedance.sdk.component.net.http.Request build() { return null; }
    com.bykv.vk.openvk.component.video.net.NetResponse execute(com.bykv.vk.openvk.component.video.net.NetRequest request) throws java.io.IOException;
}
