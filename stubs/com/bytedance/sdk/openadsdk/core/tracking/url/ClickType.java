// Stand-in for the ad SDK class ClickType (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class ClickType extends com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ClickType {
}
