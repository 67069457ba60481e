// Stand-in for the ad SDK class Plugin (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.plugin;

public interface Plugin {
    default <T> T invoke(int id, Object... params) { return null; }
    default java.util.Map invoke(int p0, java.lang.String p1) { return null; }
}
