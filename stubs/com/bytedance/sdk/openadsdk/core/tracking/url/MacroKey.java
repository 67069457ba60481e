// Stand-in for the ad SDK class MacroKey (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class MacroKey {
    public static com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey b;
    public static com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey c_3;
    public static com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey d;
    public java.lang.String name() { return null; }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.tracking.url.MacroKey> values() { return null; }
    public static class b {
    }
}
