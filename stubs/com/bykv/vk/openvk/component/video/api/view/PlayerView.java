// Stand-in for the ad SDK class PlayerView (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.view;

public class PlayerView {
}
