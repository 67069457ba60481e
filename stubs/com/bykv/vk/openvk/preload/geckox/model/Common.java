// Stand-in for the ad SDK class Common (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class Common {
}
