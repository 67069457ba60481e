// Stand-in for the ad SDK class VideoPlayerListener (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.player.callback;

public class VideoPlayerListener {
}
