// Stand-in for the ad SDK's video controller base (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.model.PlayerError;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.view.PlayerView;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.playback.LoopingSpeedPlayer;
import com.bytedance.sdk.openadsdk.report.PlayProgressTracker;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseVideoController {
    public String logTag;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public AdModel adModel;
    public ViewGroup container;
    public NativeVideoPlayer nativePlayer;
    public LoopingSpeedPlayer player;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final VideoSettings videoSettings = new VideoSettings();
    public PlaybackCallback playbackCallback;
    public PlayProgressTracker playInfo;
    public long currentPosition;
    public long totalDuration;
    public long maxPosition;
    public boolean flag;
    public boolean muted;
    public boolean visible;
    public boolean finished;

    public BaseVideoController(Context context, AdModel adModel, ViewGroup container) {
        this.adModel = adModel;
        this.container = container;
    }

    public abstract void onRelease();

    public abstract void pauseVideo();

    public abstract void releaseResources();

    public abstract boolean startPlayVideo(VideoModel videoModel);

    public abstract void onVideoError(boolean playable, int errorCode);

    public abstract boolean isVideoSupported();

    public abstract void onViewClick(PlayerView playerView, View view);

    public long getCurrentPlayTime() { return currentPosition; }

    public Object getPlayerOptions() { return null; }

    public void setVideoModel(VideoModel videoModel) { }

    public void bindAdInfo(PlayProgressTracker tracker) { }

    public void bindAdInfoForPlay(PlayProgressTracker tracker) { }

    public void prepareSource() { }

    public void prepareVideo() { }

    public void resetPlayer() { }

    public void runWhenReady(Runnable runnable) { }

    public void dispatchPlayerEvent(PlayerError error) { }

    public void reportPause() { }

    public void fallbackPlay() { }

    public void pausePlayback() { }

    public void seekTo(long position) { }

    public static class VideoSettings {
        public int renderType;
        public int playCount;
    }

    public interface PlaybackCallback {
        void onError(long playedDuration, int percent);

        void onTimeout();

        void onComplete(long playedDuration, int percent);

        void onProgress(long position, long duration);
    }
}
