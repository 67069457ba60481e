// Stand-in for the ad SDK class AdLoadResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdLoadResult {
}
