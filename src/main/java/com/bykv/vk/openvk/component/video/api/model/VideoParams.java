/*
 * Holds the properties of one video source as public fields with accessors: dimensions, size,
 * duration, URL, local and cache locations, buffering counters, and preload and network state.
 * Most getters return their fields unchanged, but getCacheKey and getMaxCacheSize rewrite their
 * fields on read. toJson calls both, so serializing can change the object. VideoModel reads the
 * URL, size, ratio, cache key, cache size and directness from whichever instance it selects.
 */
package com.bykv.vk.openvk.component.video.api.model;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.util.Md5Utils;

import org.json.JSONObject;

import text.StringDecoder;

public class VideoParams {
    public int type;
    public int width;
    public int height;
    public int level;
    public long size;
    public double duration;
    public double playRate;
    public String videoId;
    public String title;
    public String url;
    public String localPath;
    public String cacheDir;
    public String cacheKey;
    /**
     * -1 marks an unknown aspect ratio.
     */
    public float ratio = -1.0f;
    public int bufferCount = 0;
    public int bufferTime = 0;
    public int networkType = 0;
    public int preloadState = 0;
    /**
     * 300 * 1024 = 307200. getMaxCacheSize lowers this value to size, and restores it when it has
     * gone negative.
     */
    public int maxCacheSize = 300 * 1024;
    /**
     * setPriority keeps this within 1..4, but direct writes to the field are not clamped.
     */
    public int priority = 1;
    public double scale;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public double getDuration() {
        return duration;
    }

    public double getPlayRate() {
        return playRate;
    }

    public float getRatio() {
        return ratio;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getCacheKey() {
        // The hash of url is stored on the first call. If url is null or empty, the hash is an
        // empty string, so the key stays empty and is recomputed on every call.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = Md5Utils.hash(url);
        }
        return cacheKey;
    }

    public int getMaxCacheSize() {
        // A negative limit is reset to 300 * 1024 before the cap is applied.
        if (maxCacheSize < 0) {
            maxCacheSize = 300 * 1024;
        }
        int current = maxCacheSize;
        long total = size;
        // Caps the limit at the file size and stores the result. Example: a limit of 307200 with
        // size 100000 becomes 100000. With size 0, the limit drops to 0 and stays there even after
        // size grows, because the cap never raises it. The int cast can't overflow, because total
        // is below current on this path.
        if (current > total) {
            maxCacheSize = (int) total;
        }
        return maxCacheSize;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getPreloadState() {
        return preloadState;
    }

    /**
     * Key names come from decoded strings. A JSONException, for example from a NaN or infinite
     * duration, ratio or play rate, stops the filling, and the keys written so far are returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), getType());
            json.put(StringDecoder.decode(""), getTitle());
            json.put(StringDecoder.decode(""), getHeight());
            json.put(StringDecoder.decode(""), getLocalPath());
            json.put(StringDecoder.decode(""), getCacheKey());
            json.put(StringDecoder.decode(""), getVideoId());
            json.put(StringDecoder.decode(""), getSize());
            json.put(StringDecoder.decode(""), getDuration());
            json.put(StringDecoder.decode(""), getUrl());
            json.put(StringDecoder.decode(""), getCacheDir());
            json.put(StringDecoder.decode(""), getBufferCount());
            json.put(StringDecoder.decode(""), getBufferTime());
            json.put(StringDecoder.decode(""), getLevel());
            json.put(StringDecoder.decode(""), getMaxCacheSize());
            json.put(StringDecoder.decode(""), getNetworkType());
            json.put(StringDecoder.decode(""), getPreloadState());
            json.put(StringDecoder.decode(""), getWidth());
            json.put(StringDecoder.decode(""), getPriority());
            json.put(StringDecoder.decode(""), getRatio());
            // Play rate is written only when positive, so a zero or negative rate leaves its key
            // absent.
            if (getPlayRate() > 0.0d) {
                json.put(StringDecoder.decode(""), getPlayRate());
            }
            return json;
        } catch (Exception e) {
            return json;
        }
    }

    public int getBufferCount() {
        return bufferCount;
    }

    public void setBufferCount(int bufferCount) {
        this.bufferCount = bufferCount;
    }

    public int getBufferTime() {
        return bufferTime;
    }

    public void setBufferTime(int bufferTime) {
        this.bufferTime = bufferTime;
    }

    public boolean isPreloaded() {
        return preloadState == 1;
    }

    /**
     * Direct means networkType 0, which is the default.
     */
    public boolean isDirect() {
        return networkType == 0;
    }

    public double getScale() {
        return scale;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        // Example: 7 stores 4, and 0 or -3 store 1.
        this.priority = Math.min(4, Math.max(1, priority));
    }

    public void setPreloadState(int preloadState) {
        this.preloadState = preloadState;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
