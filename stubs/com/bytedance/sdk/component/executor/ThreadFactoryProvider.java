// Stand-in for the ad SDK class ThreadFactoryProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor;

public class ThreadFactoryProvider {
    public com.bytedance.sdk.component.executor.NamedThreadFactory createThreadFactory(int priority, String pool) { return null; }
}
