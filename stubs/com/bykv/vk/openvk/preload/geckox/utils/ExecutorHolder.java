// Stand-in for the ad SDK class ExecutorHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public static Executor getExecutor() {
        return null;
    }
}
