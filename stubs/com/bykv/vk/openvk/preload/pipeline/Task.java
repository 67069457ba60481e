// Stand-in for the ad SDK class Task (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public class Task {
    public Object input;
    public Object nextInput() { return null; }
    public boolean shouldRetry(Throwable throwable) { return false; }
}
