// Stand-in for the ad SDK class PlayerHandle (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.player;

public class PlayerHandle {
}
