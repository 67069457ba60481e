// Stand-in for the ad SDK class MediaType (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.net.http;

public class MediaType {
    public static com.bytedance.sdk.openadsdk.core.model.TrackingItem parse(java.lang.String p0) { return null; }
}
