// Stand-in for the ad SDK class VideoConfig (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.a;

public class VideoConfig {
    public static Object getMaxBuffers() { return null; }
    public static Object getMaxCache() { return null; }
    public static Object getMaxRetries() { return null; }
    public static Object getMaxSockets() { return null; }
}
