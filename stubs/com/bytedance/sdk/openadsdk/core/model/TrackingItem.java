// Stand-in for the ad SDK class TrackingItem (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class TrackingItem {
    public TrackingItem() { }
    public TrackingItem(java.lang.String p0, com.bytedance.sdk.openadsdk.core.model.Kind p1, java.lang.Boolean p2) { }
    public static com.bytedance.sdk.openadsdk.core.model.TrackingItem create(java.util.List<java.lang.Object> p0, Object p1) { return null; }
    public com.bytedance.sdk.openadsdk.core.model.Kind getKind() { return null; }
    public boolean isFired() { return false; }
    public static Object report(java.lang.Object p0, com.bytedance.sdk.openadsdk.core.model.TrackingItem.ReportParams p1) { return null; }
    public static void report(java.util.List<com.bytedance.sdk.openadsdk.core.model.TrackingItem> p0, Object p1, long p2, java.lang.String p3, com.bytedance.sdk.openadsdk.core.model.TrackingItem.ReportParams p4) { }
    public void reset() { }
    public static class ReportParams {
        public ReportParams() { }
        public ReportParams(java.lang.String p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1) { }
        public ReportParams(java.lang.String p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, float p2) { }
        public void put(java.lang.String p0, int p1) { }
        public void remove(java.lang.String p0) { }
    }
    public static class TrackingParser {
        public TrackingParser() { }
        public TrackingParser(java.lang.String p0) { }
        public com.bytedance.sdk.openadsdk.core.model.TrackingItem build() { return null; }
        public com.bytedance.sdk.openadsdk.core.model.TrackingItem parse() { return null; }
        public TrackingParser withFlag(boolean flag) { return this; }
    }
    public static void reportBasic(java.util.List<com.bytedance.sdk.openadsdk.core.model.TrackingItem> items, Object appInfo, long timestamp, String logId) { }
    public static org.json.JSONArray toJsonArray(java.util.List<com.bytedance.sdk.openadsdk.core.model.TrackingItem> items) { return null; }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.model.TrackingItem> parseList(org.json.JSONArray array) { return new java.util.ArrayList<>(); }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.model.TrackingItem> parseList(org.json.JSONArray array, boolean flag) { return new java.util.ArrayList<>(); }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.model.FractionOffsetItem> parseFractionRules(org.json.JSONArray array) { return new java.util.ArrayList<>(); }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.model.TimeOffsetItem> parseTimeRules(org.json.JSONArray array) { return new java.util.ArrayList<>(); }
    public static com.bytedance.sdk.openadsdk.core.model.TrackingItem create(java.util.List<com.bytedance.sdk.openadsdk.core.model.TrackingItem> items, Object appInfo, long timestamp, String logId) { return null; }
    public static void send(com.bytedance.sdk.openadsdk.core.model.TrackingItem item, Object params) { }
}
