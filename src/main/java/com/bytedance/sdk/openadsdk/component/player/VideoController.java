/*
 * Wraps a VideoPlayerController for one ad shown inside a FrameLayout and exposes play, pause,
 * release, position queries and playback reporting. It also serves as the progress provider for
 * video click handling. bind must run before play or startPlayback, since both use the player, ad
 * and container it sets. The pause, release and query methods check for a null player and then do
 * nothing or return zero.
 */
package com.bytedance.sdk.openadsdk.component.player;

import android.content.Context;
import android.os.Build;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext;
import com.bytedance.sdk.openadsdk.component.cache.CacheUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.click.VideoClickHandler.VideoProgressProvider;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.VideoPlayer;

import text.StringDecoder;

public class VideoController implements VideoProgressProvider {
    public FrameLayout container;
    public Context context;

    public AdModel ad;
    public VideoPlayerController player;

    public VideoController(Context context) {
        // Only the application context is kept, so the controller holds no reference to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public void bind(FrameLayout videoLayout, AdModel ad) {
        this.container = videoLayout;
        this.ad = ad;

        player = new VideoPlayerController(context, videoLayout, ad);
    }

    public boolean isPlaying() {
        return player != null && player.getVideoPlayer() != null && player.getVideoPlayer().isPlaying();
    }

    public boolean isCompleted() {
        return player != null && player.getVideoPlayer() != null && player.getVideoPlayer().isCompleted();
    }

    public void play() {
        try {
            // The call is skipped while already playing; anything thrown inside, including from a
            // missing player, ends up as a debug log.
            if(!isPlaying()){
                player.play();
            }
        } catch (Throwable e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode("") + e.getMessage());
        }
    }

    public void pause() {
        if (player == null) return;
        player.pauseVideo();
    }

    public void release() {
        if (player == null) return;
        // The context is cleared and the player reference dropped after releasing resources, so
        // later calls see a null player and take their no-op or zero branches.
        context = null;
        player.releaseResources();
        player = null;
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPlayPosition() : 0;
    }

    @Override
    public long getVideoProgress() {
        return getCurrentPosition();
    }

    public long getDuration() {
        return player != null ? player.getTotalDuration() : 0;
    }

    public long getBufferPosition() {
        return player != null ? player.getBufferedTime() + player.getTotalDuration() : 0;
    }

    public boolean startPlayback() {
        String cacheDir;
        // On API 23 and above the root of cache directory index 0 is used; older versions ask
        // CacheUtils.getCacheName and keep an empty path if that throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cacheDir = CacheDirFactory.getICacheDir(0).getRootDir();
        } else {
            cacheDir = "";
            try {
                cacheDir = CacheUtils.getCacheName();
            } catch (Throwable thr) {
            }
        }

        // The video request is sized from the container's current width and height, so the layout
        // should already be measured; playback always starts at position 0 with autoplay on.
        VideoModel videoModel = AdModel.createVideoModel(cacheDir, ad);
        videoModel.setTag(ad.getVideoTag());
        videoModel.setQuality(this.container.getWidth());
        videoModel.setMaxHeight(this.container.getHeight());
        videoModel.setSourceType(ad.getVideoSourceType());
        videoModel.setStartPosition(0L);
        videoModel.setAutoPlay(true);
        return player.startPlay(videoModel);
    }

    public void setPlayerListener(VideoPlayer.Listener listener){
		if (player != null) player.setVideoListener(listener);
    }

    /**
     * Without a player nothing is reported; otherwise position, buffered position, duration, the
     * given state and the player status are captured together and handed to the player.
     */
    public void reportProgress(int state) {
        if (player != null) {
            VideoPlaybackContext.PlaybackState playbackState = new VideoPlaybackContext.PlaybackState();
            playbackState.setPosition(getCurrentPosition());
            playbackState.setBufferedPosition(getBufferPosition());
            playbackState.setDuration(getDuration());
            playbackState.setState(state);
            playbackState.setPlayerStatus(player.getPlayerStatus());
            player.reportPlayback(playbackState);
        }
    }

}
