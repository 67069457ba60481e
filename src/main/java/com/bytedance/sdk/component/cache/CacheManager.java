/*
 * A single process-wide holder for cache settings and collaborators, created lazily through
 * getInstance. Callers fill it through the setters: the context, the five CacheConfig slots, the
 * listener, the strategy config and the monitor. Other classes then read those values back, so
 * setup must finish before they read; the dispatcher in this package, for one, copies the context
 * and configs in its constructor. The remaining methods only pass calls on: flush, trim and
 * recordEvent go to the shared TaskScheduler, and evict and preload go to the CacheTracker
 * singleton.
 */
package com.bytedance.sdk.component.cache;

import android.content.Context;

import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.event.cache.model.config.CacheConfig;
import com.bytedance.sdk.component.task2.CacheFactory;
import com.bytedance.sdk.component.task2.DefaultCacheFactory;
import com.bytedance.sdk.component.event.cache.strategy.StrategyConfig;
import com.bytedance.sdk.component.task.BatchProcessor;
import com.bytedance.sdk.component.task.TaskScheduler;
import com.bytedance.sdk.component.dispatch2.CacheTracker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheManager {
    /**
     * Each instance field is volatile, so a value set on one thread during setup is visible to any
     * other thread that later reads it through a getter.
     */
    public volatile boolean enabled;
    /**
     * Read and written only through plain get and set in isInitialized and setInitialized.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile Context context;
    public volatile CacheConfig memoryCache;
    public volatile CacheConfig databaseCache;
    public volatile CacheConfig fileCache;
    public volatile CacheConfig remoteCache;
    public volatile CacheConfig mediaCache;
    public volatile BatchProcessor listener;
    public volatile Map<Integer, BatchProcessor> listeners;
    public volatile StrategyConfig config;
    /**
     * Static and volatile because getFactory publishes it with double-checked locking; the
     * volatile write keeps other threads from seeing a partly built factory.
     */
    public static volatile CacheFactory factory;
    public volatile CacheMonitor monitor;
    public static CacheManager instance;

    public boolean isEnabled() {
        return this.enabled;
    }

    public Map<Integer, BatchProcessor> getListeners() {
        return this.listeners;
    }

    public StrategyConfig getConfig() {
        return this.config;
    }

    public boolean isInitialized() {
        return this.initialized.get();
    }

    public static CacheFactory getFactory() {
        // Only a call that finds the field null builds a DefaultCacheFactory. The second null
        // check inside the lock stops two racing threads from each creating one. A factory already
        // stored in the public field is returned as is.
        if (factory == null) {
            synchronized (CacheManager.class) {
                if (factory == null) {
                    factory = new DefaultCacheFactory();
                }
            }
        }
        return factory;
    }

    public Context getContext() {
        return this.context;
    }

    public BatchProcessor getListener() {
        return this.listener;
    }

    public void flush() {
        // Hands off to the shared scheduler; neither enabled nor initialized is checked first.
        TaskScheduler.instance.initAndFlush();
    }

    public CacheConfig getMediaCache() {
        return this.mediaCache;
    }

    public void trim() {
        // Calls the scheduler's stopWorker and nothing else.
        TaskScheduler.instance.stopWorker();
    }

    public CacheConfig getFileCache() {
        return this.fileCache;
    }

    public CacheConfig getMemoryCache() {
        return this.memoryCache;
    }

    public CacheConfig getDatabaseCache() {
        return this.databaseCache;
    }

    public CacheConfig getRemoteCache() {
        return this.remoteCache;
    }

    /**
     * Synchronized on the class, so concurrent first calls end up sharing one instance; every
     * later call still takes the lock.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public CacheMonitor getMonitor() {
        return this.monitor;
    }

    public void setInitialized(boolean initialized) {
        this.initialized.set(initialized);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMemoryCache(CacheConfig memoryCache) {
        this.memoryCache = memoryCache;
    }

    public void setDatabaseCache(CacheConfig databaseCache) {
        this.databaseCache = databaseCache;
    }

    public void setConfig(StrategyConfig config) {
        this.config = config;
    }

    public void setFileCache(CacheConfig fileCache) {
        this.fileCache = fileCache;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setListener(BatchProcessor listener) {
        this.listener = listener;
    }

    public void setMediaCache(CacheConfig mediaCache) {
        this.mediaCache = mediaCache;
    }

    public void recordEvent(CacheEntry entry) {
        // A null entry is ignored without any signal.
        if (entry == null) {
            return;
        }

        // The generate time is stamped before the entry is handed to the scheduler, so it marks
        // submission and not processing; the entry's own type is passed along with it.
        entry.setGenerateTime(System.currentTimeMillis());
        TaskScheduler.instance.submitTask(entry, entry.getType());
    }

    public void setRemoteCache(CacheConfig remoteCache) {
        this.remoteCache = remoteCache;
    }

    public void evict(String container) {
        CacheTracker.getInstance().evict(container);
    }

    public void preload(String container, List<String> urls, boolean overwrite, Map<String, String> metadata) {
        // Both this and evict pass their arguments unchanged to the CacheTracker singleton.
        CacheTracker.getInstance().preload(container, urls, overwrite, metadata);
    }

    public void setMonitor(CacheMonitor monitor) {
        this.monitor = monitor;
    }
}
