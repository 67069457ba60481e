// Stand-in for the ad SDK class a (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.util;

public class a {
    public static class b {
    }
}
