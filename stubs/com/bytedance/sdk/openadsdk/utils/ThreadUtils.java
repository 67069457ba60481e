// Stand-in for the ad SDK class ThreadUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class ThreadUtils {
    public static Object execute(com.bytedance.sdk.component.executor.PriorityRunnable p0) { return null; }
    public static void execute(com.bytedance.sdk.component.executor.PriorityRunnable p0, int p1) { }
    public static java.util.concurrent.Executor getExecutor() { return null; }
    public static boolean isMainThread() { return false; }
    public static Object post(com.bytedance.sdk.component.executor.PriorityRunnable p0) { return null; }
    public static Object post(java.lang.Runnable p0) { return null; }
    public static Object postDelayed(com.bytedance.sdk.component.executor.PriorityRunnable p0, int p1) { return null; }
    public static Object runOnMainThread(java.lang.Runnable p0) { return null; }
    public static void runAsync(com.bytedance.sdk.component.executor.PriorityRunnable runnable) { }
    public static void runOnEventThread(com.bytedance.sdk.component.executor.PriorityRunnable runnable, int priority) { }
    public static boolean isEventThread() { return false; }
    public static boolean isWorkerThread() { return false; }
    public static java.util.concurrent.Executor getSecondaryExecutor() { return null; }
    public static void runOnUiThread(Runnable runnable) { }
    public static void postIo(com.bytedance.sdk.component.executor.PriorityRunnable runnable) { }
}
