// Stand-in for the ad SDK class ImageCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.image2;

public class ImageCache {
}
