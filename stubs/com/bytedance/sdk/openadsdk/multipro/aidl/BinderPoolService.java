// Stand-in for the ad SDK's binder pool service (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class BinderPoolService {
    public static boolean isRunning;
}
