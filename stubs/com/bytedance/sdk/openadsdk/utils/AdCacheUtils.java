// Stand-in for the ad SDK class AdCacheUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class AdCacheUtils {
    public static android.content.Intent buildIntent(android.content.Context p0, java.lang.String p1) { return null; }
    public static int buildKey(java.lang.String p0) { return 0; }
    public static String buildUrl(java.lang.String p0) { return null; }
    public static boolean canOpen(android.content.Context p0, java.lang.String p1) { return false; }
    public static String getAdKey(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static String getAliasId(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static int getAppVersion() { return 0; }
    public static String getCacheKey(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static String getCachePath() { return null; }
    public static String getCacheSource(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static String getControllerType(int p0) { return null; }
    public static Object getDeviceDetail() { return null; }
    public static Object getDeviceValue() { return null; }
    public static String getNetworkInfo(android.content.Context p0) { return null; }
    public static int getNetworkStatus() { return 0; }
    public static Object getOperatorInfo() { return null; }
    public static String getPackageName() { return null; }
    public static String getSlotTypeName(int p0) { return null; }
    public static String getSlotTypeTag(int p0) { return null; }
    public static Object getStatsValue() { return null; }
    public static java.lang.String getUserAgent() { return null; }
    public static boolean is4G(int p0) { return false; }
    public static boolean is5G(int p0) { return false; }
    public static boolean isSupported(int p0) { return false; }
    public static boolean isWifi(int p0) { return false; }
    public static void logError(java.lang.String p0) { }
    public static String normalizeId(Object p0) { return null; }
    public static boolean openApp(android.content.Context p0, java.lang.Object p1) { return false; }
    public static void replacePlaceholder(java.lang.StringBuilder p0, java.lang.String p1, Object p2) { }
    public static void replacePlaceholder(java.lang.StringBuilder p0, java.lang.String p1, java.lang.String p2) { }
    public static com.bytedance.sdk.openadsdk.utils.AdCacheUtils.ResolveResult resolve(android.content.Context p0, android.content.Intent p1) { return null; }
    public static String toCacheKey(java.lang.String p0) { return null; }
    public static class ResolveResult {
        public android.content.ComponentName component;
        public int count;
    }
}
