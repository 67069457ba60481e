// Stand-in for the ad SDK class DefaultCacheFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.task2;

public class DefaultCacheFactory extends com.bytedance.sdk.component.task2.CacheFactory {
}
