/*
 * Keeps at most one CacheDownloadTask per cache key: preload creates and stores a task the first
 * time a key is seen, and cancel removes it and flags it cancelled. Both methods hold the class
 * monitor, through the synchronized modifier and the inner block alike, so the lookup and insert
 * cannot interleave. On API levels below 23 (M) neither method touches the map, and preload only
 * logs.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import text.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

public class TaskRegistry {
    /**
     * Raw map from cache key to task. Every finished, failed or already-cached task calls cancel,
     * which removes its entry.
     */
    public static final ConcurrentHashMap tasks = new ConcurrentHashMap();

    /**
     * A null model is logged and ignored. A listener added to an existing task registers with the
     * download it started, if one is running.
     */
    public static synchronized void preload(Context context, VideoModel videoModel, Preloader.Listener listener) {
        synchronized (TaskRegistry.class) {
            if (videoModel == null) {
                VideoLogger.logInfo(StringDecoder.decode(""));
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CacheDownloadTask cacheDownloadTask = (CacheDownloadTask) tasks.get(videoModel.getCacheKey());
                if (cacheDownloadTask == null) {
                    cacheDownloadTask = new CacheDownloadTask(context, videoModel);
                    tasks.put(videoModel.getCacheKey(), cacheDownloadTask);
                    VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(videoModel.getMaxCacheSize()), videoModel.getCacheKey());
                }
                cacheDownloadTask.addListener(listener);
            }
            VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(videoModel.getMaxCacheSize()), videoModel.getCacheKey());
        }
    }

    /**
     * The entry is removed before the flag is set, so a later preload gets a new task while the
     * old one stops at its next read.
     */
    public static synchronized void cancel(VideoModel videoModel) {
        synchronized (TaskRegistry.class) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CacheDownloadTask cacheDownloadTask = (CacheDownloadTask) tasks.remove(videoModel.getCacheKey());
                if (cacheDownloadTask != null) {
                    cacheDownloadTask.setCancelled(true);
                }
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(videoModel.getMaxCacheSize()), videoModel.getCacheKey());
            }
        }
    }
}
