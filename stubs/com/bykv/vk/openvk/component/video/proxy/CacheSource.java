// Stand-in for the ad SDK class CacheSource (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy;

public class CacheSource {
    public java.lang.String resolve(int p0) { return null; }
}
