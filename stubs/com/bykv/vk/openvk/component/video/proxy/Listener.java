// Stand-in for the ad SDK class Listener (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy;

public class Listener {
}
