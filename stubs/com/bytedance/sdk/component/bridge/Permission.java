// Stand-in for the ad SDK class Permission (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class Permission {
    public static final com.bytedance.sdk.component.bridge.Permission ALLOW = new com.bytedance.sdk.component.bridge.Permission();
    public static final com.bytedance.sdk.component.bridge.Permission DENY = new com.bytedance.sdk.component.bridge.Permission();
    public static final com.bytedance.sdk.component.bridge.Permission DISABLED = new com.bytedance.sdk.component.bridge.Permission();
    public static final com.bytedance.sdk.component.bridge.Permission PUBLIC = new com.bytedance.sdk.component.bridge.Permission();
    public int compareTo(com.bytedance.sdk.component.bridge.Permission p0) { return 0; }
    public static com.bytedance.sdk.component.bridge.Permission fromString(java.lang.String p0) { return null; }
}
