// Stand-in for the ad SDK class Preloader (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.preload;

public interface Preloader {
    default void preload(android.content.Context context, com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel, com.bykv.vk.openvk.component.video.api.preload.Preloader.Listener listener) { }
    default void preload(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, com.bykv.vk.openvk.component.video.api.model.VideoModel p1, com.bykv.vk.openvk.component.video.api.preload.Preloader.Callback p2) { }
    public static class Callback extends com.bykv.vk.openvk.component.video.api.preload.Preloader.Listener {
        public void onCacheHit(com.bykv.vk.openvk.component.video.api.model.VideoModel model, int percent) { }
        public void onFailed(com.bykv.vk.openvk.component.video.api.model.VideoModel model, int errorCode, String errorMsg) { }
        public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoModel p0, int p1) { }
    }
    public static class Listener {
        public void onDone(com.bykv.vk.openvk.component.video.api.model.VideoModel p0, int p1) { }
        public void onError(com.bykv.vk.openvk.component.video.api.model.VideoModel p0, int p1, java.lang.String p2) { }
        public void onProgress(com.bykv.vk.openvk.component.video.api.model.VideoModel p0, int p1) { }
    }
}
