// Stand-in for the ad SDK class ConfigManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class ConfigManager {
    public void clear() { }
    public com.bytedance.sdk.openadsdk.core.model.AdModel getAdModel() { return null; }
    public String getAdvertisingId() { return null; }
    public com.bytedance.sdk.component.cache.strategy.CacheConfig getConfig(int p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.SdkStateManager getInstance() { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings(int p0) { return null; }
    public Object getValue() { return null; }
    public void preload(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2, Object p3) { }
    public void preload(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2, java.util.Map<java.lang.String,java.lang.String> p3) { }
    public static boolean isKvStoreEnabled(String name) { return false; }
    public static boolean shouldUseComponentPrefs(String name) { return false; }
    public static String getCachedString(String key, long maxAge) { return null; }
    public String getAaid() { return null; }
    public static boolean isResumeEnabled() { return false; }
}
