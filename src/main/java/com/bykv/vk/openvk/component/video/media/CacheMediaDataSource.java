/*
 * Serves Android media playback from the video cache. Each instance wraps a VideoCacheWriter for
 * one VideoModel and passes size and read requests on to it. Instances made through create are
 * registered in a static map keyed by cache key, which the cache trimmer reads to protect files in
 * use. close releases the writer and removes the entry from the map.
 */
package com.bykv.vk.openvk.component.video.media;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.cache.CacheProxy;
import com.bykv.vk.openvk.component.video.cache.VideoCacheWriter;
import text.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;

/**
 * 视频缓存数据源
 */
public class CacheMediaDataSource extends MediaDataSource {

    /**
     * Shared registry of open sources. A second create with the same cache key replaces the
     * earlier entry.
     */
    public static final ConcurrentHashMap<String, CacheMediaDataSource> instances = new ConcurrentHashMap<String, CacheMediaDataSource>();
    public final CacheProxy proxy;
    public final Context context;
    public final VideoModel config;
    // Integer.MIN_VALUE 表示长度尚未获取
    public long contentLength = Integer.MIN_VALUE;

    /**
     * Building an instance directly does not register it; only create does.
     */
    public CacheMediaDataSource(Context context, VideoModel config) {
        this.context = context;
        this.config = config;
        this.proxy = new VideoCacheWriter(context, config);
    }

    public static CacheMediaDataSource create(Context context, VideoModel config) {
        CacheMediaDataSource dataSource = new CacheMediaDataSource(context, config);
        instances.put(config.getCacheKey(), dataSource);
        return dataSource;
    }

    public VideoModel getConfig() {
        return config;
    }


    @Override
    public void close() throws IOException {
        VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), config.getUrl());
        if (proxy != null)
            proxy.close();
        // Removal is by cache key, so it drops whichever source is currently registered under that
        // key.
        instances.remove(config.getCacheKey());
    }

    @Override
    public long getSize() throws IOException {
        // The length is fetched once and then kept. If the context is null or the URL is empty,
        // this returns -1 without storing it, so a later call tries again.
        if (contentLength == Integer.MIN_VALUE) {
            if (context != null && !TextUtils.isEmpty(config.getUrl())) {
                contentLength = proxy.getContentLength();
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + contentLength);
            } else
                return -1;
        }
        return contentLength;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Returns the proxy's count as it is, including any end-of-data value the proxy gives.
        int l = proxy.read(position, buffer, offset, size);
        VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("")+position+StringDecoder.decode("")+buffer.length+StringDecoder.decode("")+offset+StringDecoder.decode("") + l + StringDecoder.decode("") + Thread.currentThread());
        return l;
    }
}
