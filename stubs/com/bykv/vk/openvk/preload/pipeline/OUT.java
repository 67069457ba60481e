// Stand-in for the ad SDK class OUT (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public class OUT {
}
