// Stand-in for the ad SDK class VideoPlayer (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api;

public interface VideoPlayer {
    int getPlayCount();
    boolean isCompleted();
    default boolean isPlaying() { return false; }
    void release();
    void setListener(com.bytedance.sdk.openadsdk.core.video.playback.LoopingSpeedPlayer.ProgressListener p0);
    void start(boolean p0, int p1, java.lang.Object p2);
    public static interface Listener {
        default void onBufferingUpdate(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int percent) { }
        default void onCompletion(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onError(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, com.bykv.vk.openvk.component.video.api.model.VideoError error) { }
        default void onInfo(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int what, int extra, int code) { }
        default void onLoadingChanged(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, boolean isLoading) { }
        default void onPaused(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onPrepared(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onProgressUpdate(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, long current, long duration) { }
        default void onProgressUpdate(long p0, long p1) { }
        default void onReleased(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onResumed(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onSeekCompleted(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, long position) { }
        default void onStateChanged(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int state) { }
        default void onVideoSizeChanged(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int width, int height) { }
        default void onPlayStart(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onPlayPause(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onPlayResume(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onPlayFinish(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onPlayPrepare(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine) { }
        default void onPlayReady(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, long interval) { }
        default void onPlayError(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, com.bykv.vk.openvk.component.video.api.model.PlayerError error) { }
        default void onBufferChanged(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, boolean loading) { }
        default void onSizeChanged(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int width, int height) { }
        default void onRenderStart(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int width, int height, int rotation) { }
        default void onPlayStopped(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int mode) { }
        default void onProgressChanged(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, long current, long duration) { }
        default void onPlayLoop(com.bykv.vk.openvk.component.video.api.VideoPlayer videoEngine, int count) { }
    }
}
