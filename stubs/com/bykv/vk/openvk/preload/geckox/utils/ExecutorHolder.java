// Stand-in for the ad SDK class ExecutorHolder (not in this project; members are those the fragments call): hands on to the component ThreadPools' cached pool.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public static Executor getExecutor() {
        return com.bytedance.sdk.component.executor.ThreadPools.getCachedPool();
    }
}
