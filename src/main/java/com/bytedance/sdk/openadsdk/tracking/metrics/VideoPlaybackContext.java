/*
 * Carries the context of one video playback: position, video id, index, player model and ad model,
 * all fixed by the constructor. The static nested PlaybackState holds mutable playback counters
 * and positions. It keeps position consistent with duration by clamping whenever either value is
 * set. Being static, PlaybackState can be created without a context instance and shares no fields
 * with it.
 */
package com.bytedance.sdk.openadsdk.tracking.metrics;

import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * 视频播放上下文及播放状态记录类
 */
public class VideoPlaybackContext {

    /**
     * Mutable state for one playback. Only setPosition and setDuration trigger clamping. Writes to
     * the public fields, or to bufferedPosition, bypass it.
     */
    public static class PlaybackState {
        public long position = 0;        // 当前播放位置
        public long bufferedPosition = 0; // 缓冲位置
        public long duration = 0;        // 视频总时长
        public int stallCount;           // 卡顿次数
        public int skipCount;            // 跳过次数
        public int adIndex;              // 广告序号
        public int replayCount;          // 回放次数
        public boolean completed = false;// 是否播放完成
        public boolean looping = false;// 是否循环播放
        public int errorCount; // 播放错误次数
        public VideoInfo sourceInfo; // 视频播放源信息
        public int state;
        public int playerStatus;


        /**
         * 当前视频播放位置
         */
        public long getPosition() {
            return position;
        }

        /**
         * 缓冲位置
         */
        public long getBufferedPosition() {
            return bufferedPosition;
        }

        /**
         * 视频总时长
         */
        public long getDuration() {
            return duration;
        }

        public int getAdIndex() {
            return adIndex;
        }

        public int getSkipCount() {
            return skipCount;
        }

        /**
         * Derives percent from position over duration. For example, position 30000 with duration
         * 60000 gives 100*30000/60000 = 50. A duration of 0 or less returns 0, which avoids
         * division by zero. A position beyond duration is capped at 100.
         */
        public int getProgressPercent() {
            if (duration <= 0) return 0;
            return Math.min((int) (100 * position / duration), 100);
        }

        public int getReplayCount() {
            return replayCount;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public int getStallCount() {
            return stallCount;
        }

        public boolean isLooping() {
            return looping;
        }

        public boolean isCompleted() {
            return completed;
        }

        public VideoInfo getSourceInfo() {
            return sourceInfo;
        }


        /**
         * 设置视频播放源详细信息
         */
        public void setSourceInfo(VideoInfo sourceInfo) {
            this.sourceInfo = sourceInfo;
        }

        /**
         * 设置当前播放进度
         */
        public void setPosition(long position) {
            this.position = position;
            clampPosition(); // 确保位置不超过总时长
        }

        /**
         * 设置缓冲位置
         */
        public void setBufferedPosition(long bufferedPosition) {
            this.bufferedPosition = bufferedPosition;
        }

        /**
         * 设置视频总时长
         */
        public void setDuration(long duration) {
            this.duration = duration;
            clampPosition(); // 确保位置在新时长范围内
        }

        /**
         * 设置卡顿次数
         */
        public void setStallCount(int stallCount) {
            this.stallCount = stallCount;
        }

        /**
         * 设置跳过次数
         */
        public void setSkipCount(int skipCount) {
            this.skipCount = skipCount;
        }

        /**
         * 设置广告播放序号
         */
        public void setAdIndex(int adIndex) {
            this.adIndex = adIndex;
        }

        /**
         * 设置回放次数
         */
        public void setReplayCount(int replayCount) {
            this.replayCount = replayCount;
        }

        /**
         * 设置播放完成状态
         */
        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setPlayerStatus(int playerStatus) {
            this.playerStatus = playerStatus;
        }


        /**
         * 确保播放位置在有效范围内
         */
        private void clampPosition() {
            if (duration > 0 && position > duration) {
                position = looping ? position % duration : duration; // 循环播放时取余，否则截到总时长
            }
        }
    }


    /**
     * Constructor-supplied values with no setters. Callers can still reassign the public fields
     * directly.
     */
    public long positionMs;
    public String videoId;
    public int index;
    public VideoModel player;
    public AdModel adModel;

    public VideoPlaybackContext(long positionMs, String videoId, int index, VideoModel player, AdModel adModel) {
        this.positionMs = positionMs;
        this.videoId = videoId;
        this.index = index;
        this.player = player;
        this.adModel = adModel;
    }



    public long getPositionMs() {
        return positionMs;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getIndex() {
        return index;
    }

    public VideoModel getPlayer() {
        return player;
    }

    public AdModel getAdModel() {
        return adModel;
    }
}
