// Stand-in for the ad SDK class ClickTypeMapper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class ClickTypeMapper {
    public static int toClickType(int p0) { return 0; }
}
