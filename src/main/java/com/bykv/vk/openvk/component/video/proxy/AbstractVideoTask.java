/*
 * Base for proxy download tasks: it keeps a task's state in an atomic integer, builds and sends a
 * ranged HTTP request for one URL candidate, and publishes download percentages. A subclass fills
 * url, cacheKey, headers, source and parent, calls openConnection for each candidate and reports
 * byte counts to updateProgress, which posts rising percentages to the main thread. State moves
 * only from 0 to 1 or from 0 to 2, and throwIfRunning lets a download loop abort once state is 1.
 */
package com.bykv.vk.openvk.component.video.proxy;

import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyIOException;
import com.bykv.vk.openvk.component.video.cache.proxy.listener.ProgressListener;
import com.bykv.vk.openvk.component.video.net.NetClient;
import com.bykv.vk.openvk.component.video.cache.proxy.net.NetClientFactory;
import com.bykv.vk.openvk.component.video.net.NetRequest;
import com.bykv.vk.openvk.component.video.net.NetResponse;
import com.bykv.vk.openvk.component.video.proxy.file.BaseCache;
import com.bykv.vk.openvk.component.video.proxy.file.FileCache;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;

import text.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractVideoTask implements VideoTask {

    public static final AtomicLong idSequence = new AtomicLong();

    /**
     * Unique per instance within the process; the counter is incremented first, so the first task
     * created gets 1.
     */
    public final long id = idSequence.incrementAndGet();

    public volatile ProxyPlaylist parent;

    public final AtomicInteger bytesDownloaded = new AtomicInteger();

    public final AtomicLong elapsedTime = new AtomicLong();

    /** 任务状态：0 初始，1 见 markRunning()，2 见 markCancelled() */
    public final AtomicInteger state = new AtomicInteger(0);

    public final CacheDbManager fileCache;

    public volatile String url;

    public volatile String cacheKey;

    public volatile BaseCache cacheManager;

    public volatile List<ProxyPlaylist.ProxyEntry> headers;

    public ProgressListener progressListener;

    /**
     * Starts at -1 so that the first percentage, even 0, is published; it is guarded by this
     * task's monitor.
     */
    public int lastProgress = -1;

    public volatile UrlRotator source;

    /**
     * One-shot: openConnection clears it and returns null instead of sending the request.
     */
    public volatile boolean cancelled = false;

    public AbstractVideoTask(BaseCache cacheManager, CacheDbManager fileCache) {
        this.cacheManager = cacheManager;
        this.fileCache = fileCache;
    }

    public static int getLastProgress(AbstractVideoTask abstractVideoTask) {
        return abstractVideoTask.lastProgress;
    }

    public boolean isRunning () {
        return state.get() == 1;
    }

    public boolean isCancelled () {
        return state.get() == 2;
    }

    public void reportError(Boolean complete, String url, Throwable error) {}

    public void throwIfRunning () throws ProxyIOException {
        if (isRunning()) {
            throw new ProxyIOException();
        }
    }

    public boolean isLocalSource () {
        return getSourceType() == 1;
    }

    /**
     * A parent's mode wins; without a parent, a FileCache-backed task is type 1 and any other
     * cache is type 0.
     */
    public int getSourceType() {
        return parent != null ? parent.info.mode : (cacheManager instanceof FileCache ? 1 : 0);
    }

    /**
     * Both transitions start only from 0, so whichever of markRunning and markCancelled runs first
     * fixes the state and the other does nothing.
     */
    public void markRunning() {
        state.compareAndSet(0, 1);
    }

    public void markCancelled () {
        state.compareAndSet(0, 2);
    }

    public NetResponse openConnection(UrlRotator.Candidate candidate, int pos, int limit, String requestMode) throws IOException {
        final NetClient client = NetClientFactory.getInstance().createClient();
        final NetRequest request = new NetRequest();
        final Map<String, String> headers = new HashMap<>();

        request.url = candidate.url;
        request.flags = 0;

        if (StringDecoder.decode("").equalsIgnoreCase(requestMode)) {
            request.flags = 4;
        }
        final List<ProxyPlaylist.ProxyEntry> finalHeaders = this.headers;
        if (finalHeaders != null && !finalHeaders.isEmpty()) {
            for (ProxyPlaylist.ProxyEntry header : finalHeaders) {
                // Playlist headers are forwarded except those whose name matches, ignoring case,
                // any of four reserved names.
                if (!StringDecoder.decode("").equalsIgnoreCase(header.name)
                        && !StringDecoder.decode("").equalsIgnoreCase(header.name)
                        && !StringDecoder.decode("").equalsIgnoreCase(header.name)
                        && !StringDecoder.decode("").equalsIgnoreCase(header.name)) {
                    headers.put(header.name, header.value);
                }
            }
        }
        final String rangeValue = HttpUtils.rangeHeaderValue(pos, limit);
        // No Range header is sent when the helper returns null for this pos and limit.
        if (rangeValue != null) {
            headers.put(StringDecoder.decode(""), rangeValue);
        }

        if (VideoCacheConfig.enabled) {
            headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        final CacheManager c = CacheManager.getInstance();
        final ProxyServer s = ProxyServer.getInstance();
        // Without a parent, the global CacheManager's source and preloader are used; otherwise the
        // proxy server's memory and disk caches are used. Each non-null one maps the candidate
        // position onto its own URL in the request.
        final boolean global = parent == null;
        final CacheSource primaryCache = global ? c.getSource() : s.getMemoryCache();
        final CacheSource secondaryCache = global ? c.getPreloader() : s.getDiskCache();
        if (primaryCache != null || secondaryCache != null) {
            if (primaryCache != null) {
                request.primaryUrl = primaryCache.resolve(candidate.position);
            }
            if (secondaryCache != null) {
                request.secondaryUrl = secondaryCache.resolve(candidate.position);
            }
        }
        request.headers = headers;

        // Checked after the request is built; a null return makes performDownload stop quietly.
        if (cancelled) {
            cancelled = false;
            return null;
        }
        return client.execute(request);
    }

    public void updateProgress(int total, int downloaded) {
        if (total <= 0 || downloaded < 0) {
            return;
        }
        final int errorMode = VideoCacheConfig.errorMode;
        final int sourceType = getSourceType();
        // Progress is published only in error mode 1, or in mode 2 with a local source.
        if (!(errorMode == 1 || (errorMode == 2 && sourceType == 1))) {
            return;
        }
        // Example: 512 of 2048 bytes gives 25; any overshoot is clamped to 100.
        int value = (int) (((float) downloaded / total) * 100.0f);
        if (value > 100) {
            value = 100;
        }
        synchronized (this) {
            // Drops equal or lower values, so published progress strictly increases.
            if (value <= lastProgress) {
                return;
            }
            lastProgress = value;
        }
        // The runnable reads lastProgress when it runs, so it may post a newer value than the one
        // that scheduled it.
        HttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(source, getLastProgress(AbstractVideoTask.this));
                }
            }
        });
    }
}
