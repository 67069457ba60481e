// Stand-in for the ad SDK class LoadListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.image;

public class LoadListener {
    public void onFailed(int code, String message, Throwable t) { }
    public void onSuccess(com.bytedance.sdk.component.image.ImageResponse response) { }
}
