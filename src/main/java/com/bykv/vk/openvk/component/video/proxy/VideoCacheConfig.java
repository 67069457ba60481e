/*
 * Holds process-wide static settings and cache references for the video proxy, read by
 * CacheManager. init records the application context and installs the memory LRU cache once. It
 * also attaches a database manager that deletes evicted keys and passes both to ProxyServer and
 * CacheManager.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bykv.vk.openvk.component.video.proxy.file.FileCache;
import com.bykv.vk.openvk.component.video.proxy.file.LruFileCache;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import java.util.Set;

public class VideoCacheConfig {
    /**
     * Evaluated once at class load, so later changes to the logger's debug state are not seen.
     */
    public static final boolean debug = Logger.isDebug();

    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;

    public static volatile LruFileCache memoryCache;

    public static volatile FileCache diskCache;

    public static volatile boolean enabled = true;

    public static volatile boolean running = false;

    public static volatile int errorMode = 0;

    public static volatile boolean strictCheck = false;

    public static volatile Integer maxRoundsOverride = null;

    /**
     * Selects how CacheManager treats preloads during playback: 1 stops the playing key's preload,
     * 2 stops all of them, and 3 stops all of them and replays them afterwards.
     */
    public static volatile int cacheMode = 3;

    public static volatile boolean initialized = false;

    public static volatile Integer proxyPort = null;

    public static volatile CacheDbManager cacheDb;

    public static Context getContext() {
        return context;
    }

    public static void setRunning(boolean running) {
        VideoCacheConfig.running = running;
    }

    public static FileCache getProxyConfig() {
        return diskCache;
    }

    /**
     * Returns null until init has run.
     */
    public static CacheDbManager getFileListener() {
        return cacheDb;
    }

    public static void setEnabled(boolean enabled) {
        VideoCacheConfig.enabled = enabled;
    }

    public static LruFileCache getCacheProxy() {
        return memoryCache;
    }

    public static void setErrorMode(int errorMode) {
        VideoCacheConfig.errorMode = errorMode;
    }

    /**
     * Null arguments throw; the context is replaced on each call, but once a memory cache is
     * installed the remaining setup is skipped.
     */
    public static void init(LruFileCache cacheProxy, Context context) {
        if (cacheProxy == null || context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        VideoCacheConfig.context = context.getApplicationContext();
        if (memoryCache != null) {
            return;
        }
        FileCache currentDiskCache = diskCache;
        // The memory cache may not share a directory with the disk cache, compared by absolute
        // path.
        if (currentDiskCache != null && currentDiskCache.dir.getAbsolutePath().equals(cacheProxy.dir.getAbsolutePath())) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        memoryCache = cacheProxy;

        cacheDb = CacheDbManager.getInstance(context);
        memoryCache.addListener(new LruFileCache.CacheListener() {
            @Override
            public void onKeyAdded(String key) {
                if (VideoCacheConfig.debug) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + key;
                }
            }

            @Override
            public void onKeysEvicted(Set<String> keys) {
                // Evicted keys are deleted from the database, so its records follow the files
                // removed from the memory cache.
                VideoCacheConfig.getFileListener().deleteKeys(keys, 0);
                if (VideoCacheConfig.debug) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + keys;
                }
            }
        });

        // The proxy server and CacheManager both get the same cache and database manager, which
        // CacheManager.preload needs for its non-disk path.
        ProxyServer mServer = ProxyServer.getInstance();
        mServer.setSecondarySource(cacheProxy);
        mServer.setDbManager(cacheDb);

        CacheManager mCacheM = CacheManager.getInstance();
        mCacheM.setListener(cacheProxy);
        mCacheM.setDbManager(cacheDb);
    }
}
