// Stand-in for the ad SDK class b (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.a;

public class b {
    public void d() { }
}
