/*
 * Schedules background preloading of video data into a memory or disk cache and pauses it around
 * playback. preload checks the cache, the proxy server and the in-flight table tasksByType, then
 * builds a VideoDownloadTask and hands it to a small thread pool whose custom TaskQueue runs the
 * newest request first. Each finished task removes itself through taskListener. onPlayingChanged,
 * driven by VideoCacheConfig.cacheMode, stops in-flight preloads when playback starts and, in mode
 * 3, stores their PreloadParams in pendingParams so they are replayed when it ends. The cache for
 * the requested kind and dbManager must be set first, or preload returns without doing any work.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import text.StringDecoder;

import com.bykv.vk.openvk.component.video.api.util.Md5Utils;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bykv.vk.openvk.component.video.proxy.file.BaseCache;
import com.bykv.vk.openvk.component.video.proxy.file.FileCache;
import com.bykv.vk.openvk.component.video.proxy.file.LruFileCache;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.net.proxy.db.CacheTypes;
import com.bytedance.sdk.component.executor.PriorityRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheManager {
    /**
     * Lazily created by getInstance; volatile so the double-checked locking there publishes a
     * fully built object.
     */
    public static volatile CacheManager instance;
    public volatile CacheSource source;

    public volatile CacheSource preloadSource;
    /**
     * Default byte budget for a preload (160 * 1024 = 163840); preload uses it when given a
     * sizeLimit of zero or less.
     */
    public volatile int maxSize = 160 * 1024;
    public volatile long connectTimeout, readTimeout, writeTimeout;
    /**
     * Maps a source type to its in-flight tasks keyed by cache key; the constructor creates maps
     * for types 0 and 1, and every read or write synchronizes on this SparseArray.
     */
    public final SparseArray<Map<String, VideoDownloadTask>> tasksByType
            = new SparseArray<>(2);
    /**
     * Key of the item currently playing, or null when nothing plays; set by onPlayingChanged and
     * read by preload to decide whether to start.
     */
    public volatile String playingUrl;
    public volatile boolean playing;
    public volatile LruFileCache lruCache;
    public volatile FileCache fileCache;
    public volatile CacheDbManager dbManager;

    /**
     * Runs when a download task ends and drops it from the map of its source type, so a later
     * preload of the same key is no longer treated as a duplicate.
     */
    public final VideoDownloadTask.TaskListener taskListener = new VideoDownloadTask.TaskListener() {
        @Override
        public void onFinished(VideoDownloadTask task) {
            int type = task.getSourceType();
            synchronized (tasksByType) {
                Map<String, VideoDownloadTask> map = tasksByType.get(type);
                if (map != null) {
                    map.remove(task.cacheKey);
                }
            }
            if (VideoCacheConfig.debug) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + task.cacheKey;
            }
        }
    };
    /**
     * Preload requests held back while something plays in cache mode 3; guarded by synchronizing
     * on the set, and deduplicated by PreloadParams.equals, which ignores headers and the URL
     * list.
     */
    public final HashSet<PreloadParams> pendingParams = new HashSet<>();
    /**
     * Shared with the executor as its work queue; the queue needs the executor reference, so the
     * constructor wires the two together.
     */
    public final TaskQueue<Runnable> taskQueue;
    public final ExecutorService executor;

    public CacheManager() {
        this.taskQueue = new TaskQueue<>();
        this.executor = createExecutor(taskQueue);
        // Must follow executor creation and precede any submission, because TaskQueue.offer reads
        // the executor's pool counts and would fail on a null reference.
        this.taskQueue.setExecutor((ThreadPoolExecutor) this.executor);
        // preload fetches these maps without a null check, so both type entries must exist from
        // construction.
        tasksByType.put(0, new HashMap<>());
        tasksByType.put(1, new HashMap<>());
    }


    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    /**
     * Clears all queued and in-flight preloads from a PriorityRunnable posted through
     * HttpUtils.runOnMainThread.
     */
    public void clearAll() {
        HttpUtils.runOnMainThread(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                List<VideoDownloadTask> tasks = new ArrayList<>();
                // Tasks are collected and the maps emptied under the lock, while taskQueue.clear
                // drops runnables that no worker has taken yet; markRunning is called on the
                // collected tasks only after the lock is released.
                synchronized (tasksByType) {
                    int size = tasksByType.size();
                    for (int i = 0; i < size; i++) {
                        Map<String, VideoDownloadTask> map = tasksByType.get(tasksByType.keyAt(i));
                        if (map != null) {
                            tasks.addAll(map.values());
                            map.clear();
                        }
                    }
                    taskQueue.clear();
                }
                for (VideoDownloadTask task : tasks) {
                    task.markRunning();
                    if (VideoCacheConfig.debug) {
                        Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("") + task + StringDecoder.decode(""));
                    }
                }
            }
        });
    }


    public void setListener(LruFileCache cache) {
        this.lruCache = cache;
    }


    public CacheSource getPreloader() {
        return preloadSource;
    }


    public void setDbManager(CacheDbManager dbManager) {
        this.dbManager = dbManager;
    }


    public void setTimeouts(long connect, long read, long write) {
        this.connectTimeout = connect;
        this.readTimeout = read;
        this.writeTimeout = write;
    }


    /**
     * Non-positive values are ignored, so maxSize stays positive and remains usable as the preload
     * fallback.
     */
    public void setMaxSize(int len) {
        if (len > 0) {
            this.maxSize = len;
        }
        if (VideoCacheConfig.debug) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + len;
        }

    }


    public synchronized void onProgress(long length, long current, long processSize) {

    }

    public CacheSource getSource() {
        return source;
    }


    /**
     * disk selects the source type and key names the playing item; a null key means playback
     * ended.
     */
    public void onPlayingChanged(boolean disk, String key) {
        this.playingUrl = key;
        this.playing = disk;
        if (VideoCacheConfig.debug) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + key;
        }

        // Playback ended: the deferred requests are snapshotted and cleared under the lock, then
        // replayed outside it, since preload takes the tasksByType lock itself. playingUrl is
        // already null at this point, so the replayed calls pass preload's playing checks.
        if (key == null) {
            Set<PreloadParams> paramsSet = null;
            synchronized (pendingParams) {
                if (!pendingParams.isEmpty()) {
                    paramsSet = new HashSet<>(pendingParams);
                    pendingParams.clear();
                }
            }

            if (paramsSet != null) {
                for (PreloadParams p : paramsSet) {
                    preload(p.disk, p.keyIsHash, p.sizeLimit, p.url, p.headers, p.urls);
                    if (VideoCacheConfig.debug) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + p.url;
                    }
                }
            }
            return;
        }
        // What to stop depends on cacheMode: 1 stops only the preload for this key and type, 2
        // stops every preload, and 3 stops every preload and remembers it; any other value leaves
        // preloads running.
        int mode = VideoCacheConfig.cacheMode;
        switch (mode) {
            case 1: {
                VideoDownloadTask task = null;
                synchronized (tasksByType) {
                    // key is used as given, so it must match the map key form from preload, which
                    // is the Md5Utils.hash result unless keyIsHash was set.
                    Map<String, VideoDownloadTask> map = tasksByType.get(
                            CacheTypes.typeOf(disk));
                    if (map != null) {
                        task = map.remove(key);
                    }
                }
                if (task != null) {
                    task.markRunning();
                }
                break;
            }


            case 2:
            case 3: {
                Set<VideoDownloadTask> runnables = null;
                // Tasks from both type maps are gathered into one set and the maps are cleared
                // under the lock; markRunning is called afterward, so the lock is not held while
                // each task is stopped.
                synchronized (tasksByType) {
                    int size = tasksByType.size();
                    for (int i = 0; i < size; i++) {
                        Map<String, VideoDownloadTask> map = tasksByType.get(tasksByType.keyAt(i));
                        if (map != null) {
                            Collection<VideoDownloadTask> values = map.values();
                            if (values != null && !values.isEmpty()) {
                                if (runnables == null) {
                                    runnables = new HashSet<>();
                                }
                                runnables.addAll(values);
                            }
                            map.clear();
                        }
                    }
                }
                // With nothing in flight there is nothing to stop or remember, so mode 3 stores
                // nothing either.
                if (runnables == null || runnables.isEmpty()) {
                    return;
                }
                for (VideoDownloadTask t : runnables) {
                    t.markRunning();
                    if (VideoCacheConfig.debug) {
                        StringDecoder.decode("");
                        String message = StringDecoder.decode("") + t.url;
                    }
                }
                // Mode 3 keeps the stopped preloads so they can be restarted once playback ends.
                if (mode == 3) {
                    synchronized (pendingParams) {
                        for (VideoDownloadTask t : runnables) {
                            // The tag is the PreloadParams that preload attached when building the
                            // task; replaying it later repeats the same request.
                            PreloadParams p = (PreloadParams) t.tag;
                            if (p != null) {
                                pendingParams.add(p);
                            }
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * Form without extra request headers; url serves as the cache key.
     */
    public void preload(boolean disk, boolean keyIsHash, int sizeLimit,
                        String url, String... urls) {
        this.preload(disk, keyIsHash, sizeLimit, url, null, urls);
    }


    /**
     * Starts a background download of up to sizeLimit bytes of the resource named by cacheKey,
     * trying the given URLs; each early return below leaves no task behind.
     */
    public void preload(boolean disk, boolean keyIsHash, int sizeLimit,
                        String cacheKey, Map<String, String> headers, String... urls) {
        if (VideoCacheConfig.debug) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // disk picks fileCache, otherwise the LRU cache; without the chosen cache or the database
        // manager nothing can be stored, so the request is dropped.
        BaseCache mCache = disk ? this.fileCache : lruCache;
        CacheDbManager mDbManager = this.dbManager;
        if (mCache == null || mDbManager == null) {
            if (VideoCacheConfig.debug) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        if (TextUtils.isEmpty(cacheKey) || urls == null || urls.length <= 0) {
            return;
        }
        if (sizeLimit <= 0) {
            sizeLimit = maxSize;
        }

        // Unless the caller already supplies a hash, the key is hashed with Md5Utils, and that
        // hashed form is what the maps, the cache and the proxy server see.
        String key = keyIsHash ? cacheKey : Md5Utils.hash(cacheKey);
        File file = mCache.getCachedFile(key);
        // Enough is already cached: with the default limit of 163840 bytes, a 200000-byte file
        // ends the call, while a 100000-byte file lets the preload continue.
        if (file != null && file.length() >= sizeLimit) {
            if (VideoCacheConfig.debug) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + file.length()
                        + StringDecoder.decode("") + sizeLimit;
            }
            return;
        }

        // If the proxy server already has a task for this type and key, a second download is not
        // started.
        if (ProxyServer.getInstance().hasTask(CacheTypes.typeOf(disk), key)) {
            if (VideoCacheConfig.debug) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + cacheKey);
            }
            return;
        }
        VideoDownloadTask task;
        // The duplicate check, the playing checks and the map insert all happen under one lock, so
        // two concurrent calls for the same key cannot both register a task.
        synchronized (tasksByType) {
            Map<String, VideoDownloadTask> map = tasksByType.get(disk ? 1 : 0);
            if (map.containsKey(key)) {
                return;
            }
            PreloadParams params = new PreloadParams(disk, keyIsHash, sizeLimit, cacheKey, headers, urls);

            // While something plays, mode 3 defers the request to pendingParams for replay when
            // playback ends, mode 2 drops it, and mode 1 drops it only when it targets the playing
            // key and type.
            String key2 = playingUrl;
            if (key2 != null) {
                int mode = VideoCacheConfig.cacheMode;
                if (mode == 3) {
                    synchronized (pendingParams) {
                        pendingParams.add(params);
                    }
                    if (VideoCacheConfig.debug) {
                        Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("") + cacheKey + StringDecoder.decode(""));
                    }
                    return;
                }
                if (mode == 2) {
                    if (VideoCacheConfig.debug) {
                        Log.w(StringDecoder.decode(""), StringDecoder.decode("") + cacheKey);
                    }
                    return;
                }
                if (mode == 1 && playing == disk && key2.equals(key)) {
                    if (VideoCacheConfig.debug) {
                        Log.w(StringDecoder.decode(""),
                                StringDecoder.decode("") + cacheKey + StringDecoder.decode(""));
                    }
                    return;
                }
            }
            // Headers are filtered through HttpUtils and copied into new ProxyEntry objects,
            // skipping null entries, so the task holds its own list.
            List<ProxyPlaylist.ProxyEntry> listCopy = null;
            List<ProxyPlaylist.ProxyEntry> list = HttpUtils.filterHeaders(HttpUtils.toHeaderList(headers));
            if (list != null) {
                listCopy = new ArrayList<>(list.size());
                for (int i = 0, size = list.size(); i < size; i++) {
                    ProxyPlaylist.ProxyEntry entry = list.get(i);
                    if (entry != null) {
                        listCopy.add(new ProxyPlaylist.ProxyEntry(entry.name, entry.value));
                    }
                }
            }
            // The PreloadParams tag lets onPlayingChanged recover the original request in mode 3,
            // and taskListener clears the map entry when the task finishes.
            task = new VideoDownloadTask.Builder().setCacheManager(mCache).setFileCache(mDbManager).setUrl(cacheKey)
                    .setCacheKey(key).setSource(
                            new UrlRotator(HttpUtils.filterValidUrls(urls)))
                    .setHeaders(listCopy)
                    .setSizeLimit(sizeLimit)
                    .setListener(taskListener)
                    .setTag(params)
                    .build();
            // Registered before execute, so onFinished, which removes the entry, can never run
            // before the entry is added.
            map.put(key, task);
        }
        // Submitted outside the lock; the executor may queue it at the head of taskQueue or start
        // a new thread for it.
        executor.execute(task);
    }


    /**
     * Removes a non-disk preload, hashing the key before the lookup.
     */
    public void cancel(String key) {
        remove(false, false, key);
    }


    /**
     * The lookup and markRunning run later from a PriorityRunnable posted through
     * HttpUtils.runOnMainThread; an empty key returns before anything is posted.
     */
    public void remove(final boolean disk, final boolean keyIsHash, final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        HttpUtils.runOnMainThread(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                VideoDownloadTask task = null;
                synchronized (tasksByType) {
                    Map<String, VideoDownloadTask> map = tasksByType.get(
                            CacheTypes.typeOf(disk));
                    if (map != null) {
                        task = map.remove(keyIsHash ? key : Md5Utils.hash(key));
                    }
                }
                if (task != null) {
                    task.markRunning();
                }
            }
        });
    }

    /**
     * Pool with no core threads and at most min(4, CPU count) workers, never fewer than one: 8
     * CPUs give 4, 2 CPUs give 2, and a count below 1 gives 1. With no core threads, idle workers
     * end after 60 seconds.
     */
    public static ExecutorService createExecutor(final TaskQueue<Runnable> queue) {
        final int mCpuCount = HttpUtils.cpuCount();
        int core = 0;
        int max = mCpuCount < 1 ? 1 : (Math.min(4,  mCpuCount));
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(core, max, 60L, TimeUnit.SECONDS, queue, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r) {
                    @Override
                    public void run() {
                        try {
                            // Priority is lowered inside the new thread before the task runs; a
                            // failure is only printed, so the task still runs.
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        super.run();
                    }
                };
                t.setName(StringDecoder.decode("") + t.getId());
                // Daemon workers do not keep the process alive.
                t.setDaemon(true);
                if (VideoCacheConfig.debug) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + t.getName();
                }
                return t;
            }
        }, new RejectedExecutionHandler() {

            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                try {
                    // Rejected tasks are put back at the head of the queue instead of being dropped.
                    queue.offerFirst(runnable);
                    if (VideoCacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        return tpe;
    }


    /**
     * Work queue that makes the pool grow to its maximum before queuing and inserts at the head,
     * so workers, which take from the head, run the most recent request first.
     */
    public static final class TaskQueue<T> extends LinkedBlockingDeque<T> {
        public ThreadPoolExecutor executor;

        private TaskQueue() {
        }

        /**
         * Accepts exactly one non-null executor; a second call or a null argument throws.
         */
        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                if (executor == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                this.executor = executor;
            }
        }


        @Override
        public boolean offer(T runnable) {
            synchronized (this) {
                int poolSize = executor.getPoolSize();
                int active = executor.getActiveCount();
                int max = executor.getMaximumPoolSize();
                // Refusing the task makes the pool start another thread while it is below its maximum.
                if (active >= poolSize && poolSize < max) {
                    if (VideoCacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return false;
                }
            }
            return offerFirst(runnable);
        }
    }

    /**
     * Everything needed to repeat a preload call later; stored as the task tag and in
     * pendingParams.
     */
    public static final class PreloadParams {
        public final boolean disk;
        public final boolean keyIsHash;
        public final int sizeLimit;
        public final String url;
        public final Map<String, String> headers;
        public final String[] urls;

        public PreloadParams(boolean disk, boolean keyIsHash, int sizeLimit,
                             String url, Map<String, String> headers, String[] urls) {
            this.disk = disk;
            this.keyIsHash = keyIsHash;
            this.sizeLimit = sizeLimit;
            this.url = url;
            this.headers = headers;
            this.urls = urls;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || PreloadParams.class != obj.getClass()) {
                return false;
            }
            PreloadParams other = (PreloadParams) obj;
            if (disk != other.disk) {
                return false;
            }
            if (keyIsHash != other.keyIsHash) {
                return false;
            }
            if (sizeLimit != other.sizeLimit) {
                return false;
            }
            return url.equals(other.url);
        }

        @Override
        public int hashCode() {
            int result = (disk ? 1 : 0);
            result = 31 * result + (keyIsHash ? 1 : 0);
            result = 31 * result + sizeLimit;
            result = 31 * result + url.hashCode();
            return result;
        }
    }
}
