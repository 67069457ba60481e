// Stand-in for the ad SDK's preload ThreadPools (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.utils;

public class ThreadPools {
    public static java.util.concurrent.Executor getPool() { return ExecutorHolder.getExecutor(); }
}
