/*
 * Plays one video `speed` times in a row and makes it look like a single longer clip to some
 * listeners. The constructor registers a ListenerProxy on the base player. Listeners that
 * implement ProgressListener are kept in a separate list and get every event only through that
 * proxy, while other listeners attach to the base player directly. Each time the base player
 * completes, the proxy raises playCount and, while it is still within speed, reports progress and
 * restarts. Only after the last loop does it forward completion. getDuration and
 * getCurrentPosition scale the base values so callers see the span of all loops.
 */
package com.bytedance.sdk.openadsdk.core.video.playback;

import com.bykv.vk.openvk.component.video.api.VideoPlayer;
import com.bykv.vk.openvk.component.video.api.model.VideoError;
import com.bykv.vk.openvk.component.video.engine.player.BaseVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoopingSpeedPlayer extends BaseVideoPlayer {
    /**
     * Holds only ProgressListener instances, filled by addListener. Each ListenerProxy callback
     * walks this list in insertion order.
     */
    public final List<ProgressListener> listeners = Collections.synchronizedList(new ArrayList<>());
    /**
     * Registered on the base player in the constructor, so it is the only route by which
     * ProgressListener instances hear base events.
     */
    public final ListenerProxy proxyListener;
    // Number of times the video is played in a row
    public int speed = 1;
    /**
     * 1-based number of the loop now playing. It is raised before each completion check, so after
     * the last loop it ends at speed + 1.
     */
    public int playCount = 1;

    public LoopingSpeedPlayer() {
        proxyListener = new ListenerProxy();
        // The proxy is a plain Listener, so it goes straight to the base player's list rather than
        // the ProgressListener list.
        super.addListener(proxyListener);
        setProgressInterval(500);
    }

    // Duration and position span all loops
    @Override
    public long getDuration() {
        // Example: a 10000 ms clip with speed 3 reports 30000.
        return super.getDuration() * speed;
    }

    @Override
    public long getCurrentPosition() {
        // Adds the full length of each finished loop to the position within the current one.
        // Example: base duration 10000, playCount 2 and base position 4000 give 4000 + 1 × 10000 =
        // 14000.
        return super.getCurrentPosition() + (playCount - 1) * super.getDuration();
    }

    public int getPlayCount() {
        return playCount;
    }

    @Override
    public void addListener(VideoPlayer.Listener listener) {
        // ProgressListener instances stay off the base player and are served through the proxy. A
        // listener already in the list is ignored, so it is not notified twice.
        if (listener instanceof ProgressListener) {
            if (!listeners.contains(listener)) {
                listeners.add((ProgressListener) listener);
            }
        } else {
            super.addListener(listener);
        }
    }

    public void setSpeed(int speed) {
        // Values below 1, including 0 and negatives, become 1, meaning one play with no restart.
        this.speed = Math.max(1, speed);
    }

    public interface ProgressListener extends VideoPlayer.Listener {
        /**
         * Called before each restart with the new loop number and the total, e.g. (2, 3) when the
         * second of three loops begins.
         */
        void onProgress(int currentPlayCount, int totalPlayCount);
    }

    /**
     * Inner class, so it reads and updates the outer player's playCount, speed and listeners.
     */
    public class ListenerProxy implements VideoPlayer.Listener {
        /**
         * Private so only the outer player creates the single proxy it registers.
         */
        private ListenerProxy() {
        }

        @Override
        public void onCompletion(VideoPlayer videoEngine) {
            playCount++;
            // Example with speed 2: the first completion makes playCount 2, which is within 2, so
            // listeners get onProgress(2, 2) and the video restarts. The second makes it 3, and
            // completion is forwarded.
            if (playCount <= speed) {
                for (ProgressListener listener : listeners) {
                    listener.onProgress(playCount, speed);
                }
                restart();
            } else {
                // Only the last loop's completion reaches listeners; earlier completions stop
                // here.
                for (ProgressListener listener : listeners) {
                    listener.onCompletion(videoEngine);
                }
            }
        }

        @Override
        public void onPrepared(VideoPlayer videoEngine) {
            // This and the callbacks below forward each event unchanged to every ProgressListener.
            for (ProgressListener listener : listeners) {
                listener.onPrepared(videoEngine);
            }
        }

        @Override
        public void onPaused(VideoPlayer videoEngine) {
            for (ProgressListener listener : listeners) {
                listener.onPaused(videoEngine);
            }
        }

        @Override
        public void onResumed(VideoPlayer videoEngine) {
            for (ProgressListener listener : listeners) {
                listener.onResumed(videoEngine);
            }
        }

        @Override
        public void onReleased(VideoPlayer videoEngine) {
            for (ProgressListener listener : listeners) {
                listener.onReleased(videoEngine);
            }
        }

        @Override
        public void onBufferingUpdate(VideoPlayer videoEngine, int percent) {
            for (ProgressListener listener : listeners) {
                listener.onBufferingUpdate(videoEngine, percent);
            }
        }

        @Override
        public void onSeekCompleted(VideoPlayer videoEngine, long position) {
            for (ProgressListener listener : listeners) {
                listener.onSeekCompleted(videoEngine, position);
            }
        }

        @Override
        public void onError(VideoPlayer videoEngine, VideoError error) {
            for (ProgressListener listener : listeners) {
                listener.onError(videoEngine, error);
            }
        }

        @Override
        public void onLoadingChanged(VideoPlayer videoEngine, boolean isLoading) {
            for (ProgressListener listener : listeners) {
                listener.onLoadingChanged(videoEngine, isLoading);
            }
        }

        @Override
        public void onVideoSizeChanged(VideoPlayer videoEngine, int width, int height) {
            for (ProgressListener listener : listeners) {
                listener.onVideoSizeChanged(videoEngine, width, height);
            }
        }

        @Override
        public void onInfo(VideoPlayer videoEngine, int what, int extra, int code) {
            for (ProgressListener listener : listeners) {
                listener.onInfo(videoEngine, what, extra, code);
            }
        }

        @Override
        public void onStateChanged(VideoPlayer videoEngine, int state) {
            for (ProgressListener listener : listeners) {
                listener.onStateChanged(videoEngine, state);
            }
        }

        @Override
        public void onProgressUpdate(VideoPlayer videoEngine, long current, long duration) {
            // current and duration are the base player's per-loop values, not the scaled ones from
            // getDuration and getCurrentPosition.
            for (ProgressListener listener : listeners) {
                listener.onProgressUpdate(videoEngine, current, duration);
            }
        }
    }
}
