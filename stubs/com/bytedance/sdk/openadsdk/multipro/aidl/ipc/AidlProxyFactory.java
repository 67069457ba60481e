// Stand-in for the ad SDK class AidlProxyFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

public class AidlProxyFactory {
    public static com.bytedance.sdk.component.cache.remote.IRemoteProvider getProvider() { return null; }
}
