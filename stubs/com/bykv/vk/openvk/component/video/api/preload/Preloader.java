// Stand-in for the ad SDK's video Preloader (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.component.video.api.preload;

public interface Preloader {
    void preload(android.content.Context context, com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel, Listener listener);

    interface Listener {
        void onProgress(com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel, int code);

        void onDone(com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel, int code);

        void onError(com.bykv.vk.openvk.component.video.api.model.VideoModel videoModel, int code, String message);
    }
}
