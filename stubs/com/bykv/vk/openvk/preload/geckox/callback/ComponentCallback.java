// Stand-in for the ad SDK class ComponentCallback (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.callback;

public class ComponentCallback {
}
