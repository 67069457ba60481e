// Stand-in for the ad SDK class TypeToken (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.json.reflect;

public class TypeToken<T> {
}
