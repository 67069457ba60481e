// Stand-in for the ad SDK class NativeVideoTsView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView {
}
