// Stand-in for the ad SDK class TouchClickListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click;

public class TouchClickListener {
}
