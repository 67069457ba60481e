/*
 * Keeps one process-wide video preloading service. On first use it creates an LRU disk cache under
 * the app cache directory, starts the local proxy server and starts a background CacheWorker
 * thread. preload queues VideoModel items as pending tasks under the worker's monitor. The worker
 * thread turns each pending task into a work task carrying URL, size and key, runs it against the
 * proxy-level CacheManager, and then returns the task object to a small pool. getCacheUrl asks the
 * proxy server for a local URL, keyed by the item's cache key when it has one and by its URL
 * otherwise.
 */
package com.bykv.vk.openvk.component.video.core.proxy.cache3;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.proxy.ProxyServer;
import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.file.LruFileCache;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bytedance.sdk.component.utils.Logger;
import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CacheManager {

    public static final boolean debugEnabled = VideoLogger.isEnabled();

    public CacheWorker worker;
    public HashMap<String, Boolean> loadedKeys = new HashMap<>();

    public static CacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Builds the disk cache in a subdirectory of the context's cache directory, creating the
     * directory if it is absent, and caps it at 100 * 1024 * 1024 = 104857600 bytes. When
     * LruFileCache's constructor throws IOException this returns null, which makes initialize
     * report failure.
     */
    public static LruFileCache createCache() {
        File root = VideoConfig.getContext().getCacheDir();
        root = new File(root, StringDecoder.decode(""));
        if (!root.exists()) root.mkdirs();
        LruFileCache cache = null;
        try {
            cache = new LruFileCache(root);
            //保存视频缓存的文件夹，最大为 100MB
            cache.setMaxSize(100 * 1024 * 1024L);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cache;
    }

    /**
     * Once worker is set, later calls return true at once, so preload can call this on every
     * request. Otherwise it returns false if no disk cache could be made, or if any step from
     * creating the worker thread to setting timeouts throws.
     */
    public boolean initialize() {
        if (worker != null) {
            return true;
        }
        LruFileCache cache = createCache();
        if (cache == null) {
            return false;
        }
        //代理服务配置
        VideoCacheConfig.setEnabled(true);
        VideoCacheConfig.setRunning(true);
        VideoCacheConfig.setErrorMode(1);
        //开启缓存代理服务
        ProxyServer.getInstance().start();
        try {
            worker = new CacheWorker();
            worker.setName(StringDecoder.decode(""));
            worker.start();

            //代理服务缓存配置
            VideoCacheConfig.init(cache, VideoConfig.getContext());

            // Sets each of three timeouts to 30000 on the proxy-level cache manager, which is a
            // different class from this one despite the shared name.
            com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance().setTimeouts(30000L, 30000L, 30000L);
        } catch (Exception e) {
            return false;
        }

        // Caps the proxy-level cache manager at 10 * 1024 * 1024 - 1 = 10485759. This runs only
        // after every earlier step has succeeded.
        com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance().setMaxSize(10 * 1024 * 1024 - 1);

        return true;
    }

    /**
     * Private, so the only instance is the one InstanceHolder builds. If initialize fails here,
     * the next preload call tries it again.
     */
    private CacheManager() {
        initialize();
    }

    /**
     * Returns false, and queues nothing, when setup still fails. On success the item is only
     * queued; the download happens later on the worker thread.
     */
    public boolean preload(VideoModel item) {
        if (initialize()) {
            worker.submitRequest(item);
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null item. Otherwise it uses the cache key when it is non-empty and the
     * URL when it is not; for example, an item with an empty key passes isCacheKey false and its
     * URL twice to getProxyUrl.
     */
    public String getCacheUrl(VideoModel item) {
        if (item == null) {
            return null;
        }
        boolean isCacheKey = !TextUtils.isEmpty(item.getCacheKey());

        String cacheKey = isCacheKey ? item.getCacheKey() : item.getUrl();
        return ProxyServer.getInstance().getProxyUrl(false, isCacheKey, cacheKey, item.getUrl());
    }

    /**
     * Holder class, so the singleton, and with it the first initialize, is created when
     * getInstance is first called, under the JVM's class initialization lock.
     */
    public static class InstanceHolder {
        public static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A single background thread that uses itself as the monitor, so enqueuePending and the drain
     * loop in run never touch pendingTasks at the same time.
     */
    public class CacheWorker extends Thread {

        /**
         * Pool of finished tasks for reuse, bounded at 10. Once 10 are pooled, offer in
         * recycleTask drops any further task and leaves it to the garbage collector.
         */
        public final Queue<CacheTask> recycledTasks = new ArrayBlockingQueue<>(10);

        public Queue<CacheTask> workQueue = new LinkedBlockingQueue<>();

        public boolean running = true;

        public Queue<CacheTask> pendingTasks = new LinkedBlockingQueue<>();

        public void submitRequest(VideoModel item) {
            // Action 0 is the preload branch in run.
            CacheTask task = obtainTask(0, item);
            enqueuePending(task);
        }

        /**
         * Reuses a pooled task when one is available and otherwise allocates a new one. The
         * remaining fields are filled in later by dispatchPending.
         */
        private CacheTask obtainTask(int action, VideoModel item) {
            checkState();

            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + recycledTasks.size());
            CacheTask task = recycledTasks.poll();
            if (task == null) {
                task = new CacheTask();
            }
            task.action = action;
            task.item = item;

            return task;
        }

        /**
         * Synchronized because notify requires holding the worker's monitor. The notify wakes run
         * from wait so the new task is dispatched.
         */
        private synchronized void enqueuePending(CacheTask task) {
            checkState();
            pendingTasks.add(task);
            notify();
        }

        /**
         * Called from dispatchPending inside run's synchronized block, which is why notify here
         * holds the monitor.
         */
        private void enqueueWork(CacheTask work) {
            checkThread();

            if (work == null) {
                return;
            }

            workQueue.offer(work);
            notify();
        }

        @Override
        public void run() {
            // Each pass drains the pending and work queues while holding the monitor, then waits.
            // enqueuePending needs the same monitor, so a task added meanwhile cannot slip in
            // between the drain and the wait; its notify lands after wait has released the lock.
            while (running) {
                synchronized (this) {
                    if (!pendingTasks.isEmpty()) {
                        dispatchPending();
                    }
                    while (!workQueue.isEmpty()) {
                        CacheTask task = workQueue.poll();
                        if (task == null) {
                            continue;
                        }
                        switch (task.action) {
                            case 0:
                                // Keeps only the URLs that HttpUtils accepts as HTTP. The length
                                // check above is on the unfiltered array, so preload runs even
                                // with an empty array when none pass.
                                if (task.urls != null && task.urls.length > 0) {
                                    List<String> tempUrls = new ArrayList<>();
                                    for (String url : task.urls) {
                                        if (HttpUtils.isHttpUrl(url)) {
                                            tempUrls.add(url);
                                        }
                                    }

                                    String[] tempPreUrls = tempUrls.toArray(new String[tempUrls.size()]);

                                    // When key is non-empty, task.url already holds the cache key
                                    // (see dispatchPending), and this flag tells the proxy how to
                                    // read that string.
                                    boolean isCacheKey = !TextUtils.isEmpty(task.key);

                                    com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance()
                                            .preload(false, isCacheKey, task.size, task.url, tempPreUrls);
                                }
                                break;
                            // Action 1 cancels by task.url, 2 clears the proxy cache, 3 clears it
                            // and releases the proxy config and cache proxy, and 4 clears it and
                            // sets running to false.
                            case 1:
                                com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance().cancel(task.url);
                                break;
                            case 2:
                                com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance().clearAll();
                                break;
                            case 3:
                                com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance().clearAll();
                                if (VideoCacheConfig.getProxyConfig() != null) {
                                    VideoCacheConfig.getProxyConfig().release();
                                }
                                if (VideoCacheConfig.getCacheProxy() != null) {
                                    VideoCacheConfig.getCacheProxy().release();
                                }
                                break;
                            case 4:
                                com.bykv.vk.openvk.component.video.proxy.CacheManager.getInstance().clearAll();
                                running = false;
                                break;
                        }
                        // Every task goes back to the pool after its action, whichever branch ran.
                        recycleTask(task);
                    }

                    // Reached even after running was set to false, so the outer loop checks the
                    // flag again only after the next notify or interrupt.
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        /**
         * Turns each pending task into a work task: it copies the item's URL into url and urls,
         * picks the size, records the key and drops the VideoModel reference before moving the
         * task to workQueue.
         */
        private void dispatchPending() {
            checkThread();

            for (CacheTask task = pendingTasks.poll(); task != null; task = pendingTasks.poll()) {
                task.url = task.item.getUrl();
                task.urls = new String[]{task.item.getUrl()};
                // A positive extra int wins; otherwise the item's maximum cache size is used. For
                // example, extra 0 and max 512000 give size 512000.
                int size = task.item.getExtraInt();
                if (size <= 0) {
                    size = task.item.getMaxCacheSize();
                }
                task.size = size;
                task.key = task.item.getCacheKey();

                // With a non-empty cache key, url becomes that key while urls keeps the real
                // download URL. With an empty key, both hold the item URL.
                if (!TextUtils.isEmpty(task.item.getCacheKey())) {
                    task.url = task.item.getCacheKey();
                }

                task.item = null;
                enqueueWork(task);
            }
        }

        /**
         * Clears the URLs, the item and the action; -1 matches no case in run. Key and size stay
         * set until dispatchPending overwrites them before the next use.
         */
        private void recycleTask(CacheTask task) {
            checkThread();

            task.urls = null;
            task.url = null;
            task.action = -1;
            task.item = null;
            recycledTasks.offer(task);
        }

        /**
         * Mutable holder reused through the pool. action selects the branch in run, and url, key,
         * urls and size are filled in by dispatchPending.
         */
        public class CacheTask {

            public int action;
            public String url;
            public String key;
            public String[] urls;

            public int size;

            public VideoModel item;

        }

        // no-op hook
        private void checkThread() {
        }

        // no-op hook
        private void checkState() {
        }

    }

}
