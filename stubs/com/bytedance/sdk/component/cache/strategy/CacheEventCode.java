// Stand-in for the ad SDK class CacheEventCode (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public class CacheEventCode {
    public static Object apiRequestQueueLoaded() { return null; }
    public static Object crashQueueLoaded() { return null; }
    public static Object errorQueueLoaded() { return null; }
    public static Object generalQueueLoaded() { return null; }
}
