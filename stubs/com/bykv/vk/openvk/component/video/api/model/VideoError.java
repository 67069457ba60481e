// Stand-in for the ad SDK class VideoError (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.model;

public class VideoError {
}
