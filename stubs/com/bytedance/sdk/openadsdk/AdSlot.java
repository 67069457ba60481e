// Stand-in for the ad SDK class AdSlot (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
}
