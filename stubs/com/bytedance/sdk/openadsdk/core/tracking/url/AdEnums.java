// Stand-in for the ad SDK class AdEnums (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class AdEnums {
    public static android.graphics.Point resolvePoint(android.content.Context p0, int p1, int p2, java.lang.Object p3) { return null; }
    public static class ClickType {
        public String toString() { return null; }
        public static Object valueOf(java.lang.String p0) { return null; }
    }
    public static class DEEP_LINK_KEYS {
        public static boolean contains(java.lang.String p0) { return false; }
    }
    public static class LANDING_KEYS {
        public static boolean contains(java.lang.String p0) { return false; }
    }
    public static class PRIMARY_TYPES {
        public static boolean contains(java.lang.String p0) { return false; }
    }
    public static class SECONDARY_TYPES {
        public static boolean contains(java.lang.String p0) { return false; }
    }
    public static class ShowType {
        public static Object IMAGE;
        public static Object LARGE;
        public static com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType MEDIUM;
        public static Object SMALL;
        public static Object TEXT;
        public static int VIDEO;
        public static Boolean b;
        public String toString() { return null; }
        public static com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType valueOf(java.lang.String p0) { return null; }
        public static class b {
        }
    }
}
