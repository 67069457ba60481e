// Stand-in for the ad SDK class Permission (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class Permission {
    public static com.bytedance.sdk.component.bridge.Permission ALLOW;
    public static com.bytedance.sdk.component.bridge.Permission DENY;
    public static com.bytedance.sdk.component.bridge.Permission DISABLED;
    public static com.bytedance.sdk.component.bridge.Permission PUBLIC;
    public int compareTo(com.bytedance.sdk.component.bridge.Permission p0) { return 0; }
    public static com.bytedance.sdk.component.bridge.Permission fromString(java.lang.String p0) { return null; }
}
