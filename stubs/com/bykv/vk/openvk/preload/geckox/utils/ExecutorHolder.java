// Stand-in for the ad SDK class ExecutorHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class ExecutorHolder {
    public static com.bytedance.sdk.openadsdk.core.DatabaseManager get() { return null; }
    public static java.util.concurrent.Executor getExecutor() { return null; }
}
