// Stand-in for the ad SDK class ProcessTask (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.task;

public class ProcessTask {
}
