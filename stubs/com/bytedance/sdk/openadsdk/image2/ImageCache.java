// Stand-in for the ad SDK's image cache (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.image2;

public class ImageCache {
}
