// Stand-in for the ad SDK's video cache-limit VideoConfig (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.a;

public class VideoConfig {
    public static int getMaxBuffers() { return 0; }
    public static int getMaxRetries() { return 0; }
    public static int getMaxSockets() { return 0; }
    public static int getMaxCache() { return 0; }
}
