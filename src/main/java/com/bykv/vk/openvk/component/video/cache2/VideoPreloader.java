/*
 * Implements Preloader by handing the request to TaskRegistry.preload, which creates or reuses a
 * download task per cache key. Only after the task is registered or started does it log and call
 * CacheNotifier.notifyListener.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.cache.CacheNotifier;
import text.StringDecoder;

public class VideoPreloader implements Preloader {
    @Override
    public void preload(Context context, VideoModel videoModel, Preloader.Listener listener) {
        TaskRegistry.preload(context, videoModel, listener);
        VideoLogger.logInfo(StringDecoder.decode(""));
        CacheNotifier.notifyListener();
    }
}
