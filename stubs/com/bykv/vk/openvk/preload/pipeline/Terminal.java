// Stand-in for the ad SDK class Terminal (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public class Terminal {
}
