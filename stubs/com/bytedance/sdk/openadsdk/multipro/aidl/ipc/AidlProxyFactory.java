// Stand-in for the ad SDK's in-process provider factory (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

import com.bytedance.sdk.component.cache.remote.IRemoteProvider;

public class AidlProxyFactory {
    public static IRemoteProvider getProvider() { return null; }
}
