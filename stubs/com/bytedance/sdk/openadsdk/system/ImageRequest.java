// Stand-in for the ad SDK's image request (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.system;

public class ImageRequest {
    public String url;
    public String fallbackUrl;
}
