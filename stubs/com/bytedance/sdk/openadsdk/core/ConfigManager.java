// Stand-in for the ad SDK class ConfigManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class ConfigManager {
    public void clear() { }
    public void evict(java.lang.String p0) { }
    public String getAaid() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdModel getAdModel() { return null; }
    public com.bytedance.sdk.openadsdk.core.model.AdRequest2 getAdRequest() { return null; }
    public String getAdvertisingId() { return null; }
    public Object getBinder(int p0) { return null; }
    public static String getCachedString(java.lang.String p0, long p1) { return null; }
    public com.bytedance.sdk.component.cache.strategy.CacheConfig getConfig(int p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.SdkStateManager getInstance() { return null; }
    public com.bytedance.sdk.component.cache.CacheMonitor getMonitor(int p0) { return null; }
    public Long getSetting(int p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings.SdkSettings getSettings(int p0) { return null; }
    public Object getUpdater(int p0, android.content.Context p1) { return null; }
    public Object getValue() { return null; }
    public static boolean isKvStoreEnabled(java.lang.String p0) { return false; }
    public static boolean isResumeEnabled() { return false; }
    public com.bykv.vk.openvk.preload.json.JsonConverter jsonConverter;
    public void preload(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2, Object p3) { }
    public void preload(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2, java.util.Map<java.lang.String,java.lang.String> p3) { }
    public Object serializer;
    public void setAdRequest(com.bytedance.sdk.openadsdk.core.model.AdRequest2 p0) { }
    public static boolean shouldUseComponentPrefs(java.lang.String p0) { return false; }
}
