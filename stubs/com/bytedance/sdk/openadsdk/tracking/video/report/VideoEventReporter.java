// Stand-in for the ad SDK class VideoEventReporter (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.tracking.video.report;

public class VideoEventReporter {
    public static org.json.JSONObject buildEventParams(com.bytedance.sdk.openadsdk.core.model.AdModel p0, Object p1, int p2, com.bykv.vk.openvk.component.video.api.model.VideoModel p3) { return null; }
    public static void reportVideoBuffer(com.bytedance.sdk.openadsdk.tracking.metrics.TrackingRecord<com.bytedance.sdk.openadsdk.tracking.metrics.TimedEventReport> p0) { }
    public static void reportVideoComplete(com.bytedance.sdk.openadsdk.tracking.metrics.TrackingRecord<com.bytedance.sdk.openadsdk.tracking.metrics.ImageLoadInfo> p0) { }
    public static void reportVideoLoad(com.bytedance.sdk.openadsdk.tracking.metrics.TrackingRecord<com.bytedance.sdk.openadsdk.tracking.metrics.PlayErrorReport> p0) { }
    public static void reportVideoPrepare(com.bytedance.sdk.openadsdk.tracking.metrics.TrackingRecord<com.bytedance.sdk.openadsdk.tracking.metrics.MediaLoadInfo> p0) { }
}
