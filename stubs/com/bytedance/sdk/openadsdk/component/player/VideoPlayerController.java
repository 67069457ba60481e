// Stand-in for the ad SDK's video player controller (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.player;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext;

public class VideoPlayerController {
    public VideoPlayer videoPlayer;
    public VideoPlayer.Listener videoListener;

    public VideoPlayerController(Context context, FrameLayout container, AdModel adModel) {
    }

    public VideoPlayer getVideoPlayer() { return videoPlayer; }

    public void play() { }

    public void pauseVideo() { }

    public void releaseResources() { }

    public long getCurrentPlayPosition() { return 0; }

    public long getTotalDuration() { return 0; }

    public long getBufferedTime() { return 0; }

    public boolean startPlay(VideoModel videoModel) { return false; }

    public void setVideoListener(VideoPlayer.Listener videoListener) { this.videoListener = videoListener; }

    public int getPlayerStatus() { return 0; }

    public void reportPlayback(VideoPlaybackContext.PlaybackState playbackState) { }
}
