// Stand-in for the ad SDK class ILoader (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.falconx.loader;

public class ILoader {
}
