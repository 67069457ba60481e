// Stand-in for the ad SDK class IDislikeClosedListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class IDislikeClosedListener {
    public void onItemClickClosed() { }
}
