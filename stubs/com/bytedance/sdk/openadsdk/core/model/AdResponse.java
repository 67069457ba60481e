// Stand-in for the ad SDK class AdResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdResponse {
}
