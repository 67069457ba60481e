// Stand-in for the ad SDK class ShowType (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class ShowType extends com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType {
}
