// Stand-in for the ad SDK class AdCacheUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class AdCacheUtils {
    public static String getAdKey(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static int getAppVersion() { return 0; }
    public static String getCacheKey(com.bytedance.sdk.openadsdk.core.model.AdModel p0) { return null; }
    public static String getCachePath() { return null; }
    public static String getControllerType(int p0) { return null; }
    public static Object getDeviceDetail() { return null; }
    public static Object getDeviceValue() { return null; }
    public static Object getStatsValue() { return null; }
    public static java.lang.String getUserAgent() { return null; }
    public static boolean isSupported(int p0) { return false; }
    public static void logError(java.lang.String p0) { }
    public static com.bytedance.sdk.openadsdk.utils.AdCacheUtils.ResolveResult resolve(android.content.Context p0, android.content.Intent p1) { return null; }
    public static class ResolveResult {
        public android.content.ComponentName component;
        public int count;
    }
    public static int getNetworkStatus() { return 0; }
    public static String getOperatorInfo() { return null; }
    public static String getNetworkInfo(android.content.Context context) { return null; }
    public static String getPackageName() { return null; }
    public static String normalizeId(String id) { return id; }
    public static String getSlotTypeTag(int type) { return null; }
    public static String getAliasId(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { return null; }
    public static String buildUrl(String path) { return null; }
    public static void replacePlaceholder(StringBuilder builder, String placeholder, String value) { }
    public static String getCacheSource(com.bytedance.sdk.openadsdk.core.model.AdModel adModel) { return null; }
    public static int toCacheKey(String tag) { return 0; }
    public static boolean canOpen(android.content.Context context, String packageName) { return false; }
    public static android.content.Intent buildIntent(android.content.Context context, String packageName) { return null; }
    public static boolean openApp(android.content.Context context, com.bytedance.sdk.openadsdk.core.model.AppInfo appInfo) { return false; }
    public static boolean isWifi(int networkType) { return false; }
    public static boolean is4G(int networkType) { return false; }
    public static boolean is5G(int networkType) { return false; }
    public static int buildKey(java.lang.String p0) { return 0; }
}
