// Stand-in for the ad SDK class WebViewRecycler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class WebViewRecycler {
    public static void recycle(java.lang.Object p0) { }
}
