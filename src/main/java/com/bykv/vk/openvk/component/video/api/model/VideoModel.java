/*
 * Describes one video to play or cache. It carries two VideoParams sources plus playback options,
 * network timeouts and free-form extras. Each getter for URL, size, cache key, ratio, cache size
 * and directness first asks isUsingSecondaryParams which source applies, then reads from that
 * source. It falls back to the primary source, and finally to a fixed default when neither source
 * is set. The choice is recomputed on each call from mutable public fields and the global player
 * type, so changing sourceMode, mode or secondaryParams between calls can switch the source that a
 * later getter reads.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoConfig;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import text.StringDecoder;

public class VideoModel implements Serializable {
    /**
     * Starts at 200 * 1024 = 204800.
     */
    public int bufferBytes = 200 * 1024;
    public int chunkCount = 0;
    public int position = 0;
    public String cookie;
    public long startPosition;
    public boolean autoPlay;
    public boolean muted;
    public int mode = 0;
    public int sourceMode = 0;
    public VideoParams primaryParams;

    /**
     * The synchronized getExtra and putExtra read and write this map, and both lock on this model.
     */
    public final HashMap<String, Object> extras = new HashMap<>();

    /**
     * Each timeout starts at 10 * 1000 = 10000 and changes only through its setter or the public
     * field.
     */
    public int connectTimeout = 10 * 1000;
    public int readTimeout = 10 * 1000;
    public int writeTimeout = 10 * 1000;
    public int retryCount = 0;
    public String tag;
    public VideoParams secondaryParams;
    public int quality;
    public int maxHeight;
    public int sourceType;
    public String key;
    public String modelId;
    public JSONObject extraJson = new JSONObject();
    public int flags;

    /**
     * All other fields keep their declared defaults; quality, maxHeight, sourceType, tag and
     * modelId stay at zero or null until set.
     */
    public VideoModel(String key, VideoParams primaryParams, VideoParams secondaryParams, int mode, int sourceMode) {
        this.key = key;
        this.primaryParams = primaryParams;
        this.secondaryParams = secondaryParams;
        this.mode = mode;
        this.sourceMode = sourceMode;
    }

    public int getExtraInt() {
        // optInt returns 0 when the key is missing or its value can't be turned into an int.
        return extraJson.optInt(StringDecoder.decode(""), 0);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Reads the limit from the selected source through VideoParams.getMaxCacheSize, which may
     * rewrite that source's stored limit; returns 0 when no source exists.
     */
    public int getMaxCacheSize() {
        if (isUsingSecondaryParams()) {
            return secondaryParams.getMaxCacheSize();
        }
        if (primaryParams != null) {
            return primaryParams.getMaxCacheSize();
        }
        return 0;
    }

    public boolean isMuted() {
        return muted;
    }

    public int getQuality() {
        return this.quality;
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public synchronized Object getExtra(String name) {
        return extras.get(name);
    }

    public long getSize() {
        if (isUsingSecondaryParams()) {
            return secondaryParams.getSize();
        }
        if (primaryParams != null) {
            return primaryParams.getSize();
        }
        return 0L;
    }

    public boolean isDirect() {
        if (isUsingSecondaryParams()) {
            return secondaryParams.isDirect();
        }
        if (primaryParams != null) {
            return primaryParams.isDirect();
        }
        // With no source at all, the model counts as direct, which matches the networkType 0
        // default behind VideoParams.isDirect.
        return true;
    }

    /**
     * The secondary source is chosen only when sourceMode is 1 and the secondary source has a
     * non-empty URL; after that, the global player type decides. Example: player type 2 on API 24
     * gives false, so the primary source is used even when mode is 1. Any other player type uses
     * the secondary source exactly when mode is 1.
     */
    public boolean isUsingSecondaryParams() {
        if (sourceMode != 1 || secondaryParams == null || TextUtils.isEmpty(secondaryParams.getUrl())) {
            return false;
        }
        boolean usable = VideoConfig.getPlayerType() == 2 ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O : mode == 1;
        return usable;
    }

    public float getRatio() {
        if (isUsingSecondaryParams()) {
            return secondaryParams.getRatio();
        }
        if (this.primaryParams != null) {
            return this.primaryParams.getRatio();
        }
        // -1 matches the unset ratio default in VideoParams.
        return -1.0f;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getUrl() {
        if (isUsingSecondaryParams()) {
            return secondaryParams.getUrl();
        }
        if (primaryParams != null) {
            return primaryParams.getUrl();
        }
        return null;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * On its first call, the chosen source may compute its key from its URL and store it.
     */
    public String getCacheKey() {
        if (isUsingSecondaryParams()) {
            return secondaryParams.getCacheKey();
        }
        if (primaryParams != null) {
            return primaryParams.getCacheKey();
        }
        return null;
    }

    public int getMode() {
        return mode;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public VideoParams getPrimaryParams() {
        return primaryParams;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public VideoParams getSecondaryParams() {
        return secondaryParams;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public synchronized void putExtra(String name, Object value) {
        extras.put(name, value);
    }
}
