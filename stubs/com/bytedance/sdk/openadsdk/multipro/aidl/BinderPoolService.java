// Stand-in for the ad SDK class BinderPoolService (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class BinderPoolService {
    public static boolean isRunning;
}
