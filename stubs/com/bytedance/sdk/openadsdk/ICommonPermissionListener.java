// Stand-in for the ad SDK class ICommonPermissionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class ICommonPermissionListener {
    public void onDenied(java.lang.String p0) { }
    public void onGranted() { }
}
