// Stand-in for the ad SDK class LoadListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public interface LoadListener<T> {
    default void onFailed(int code, String message, Throwable t) { }
    void onFailure(int p0, java.lang.String p1, java.lang.Throwable p2);
    default void onSuccess(com.bytedance.sdk.component.image.ImageResponse response) { }
    default void onSuccess(com.bytedance.sdk.component.imageloader.LoadResponse<T> p0) { }
}
