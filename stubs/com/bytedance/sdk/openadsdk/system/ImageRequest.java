// Stand-in for the ad SDK class ImageRequest (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.system;

public class ImageRequest {
    public String fallbackUrl;
    public java.lang.String url;
}
