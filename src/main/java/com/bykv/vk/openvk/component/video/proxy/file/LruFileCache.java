/*
 * Tracks the files in one directory by key, in access order, and keeps their total size under a
 * limit by evicting the least recently used files. The constructor checks the directory and
 * reloads its existing files in the background, ordered by modification time. getFile registers
 * new keys and notifies listeners, and each change schedules a debounced trim that runs on a pool
 * thread. Eviction skips retained keys and renames each victim before deleting it in the
 * background; clearAll trims to zero and drops the type-0 database records.
 */
package com.bykv.vk.openvk.component.video.proxy.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.proxy.CacheManager;
import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;
import text.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruFileCache
        extends BaseCache {
    /**
     * Access order is on, so get moves a key to the tail and iteration starts at the least
     * recently used file. The eviction loop relies on this order.
     */
    public final LinkedHashMap<String, File> entries = new LinkedHashMap(0, 0.75F, true);

    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    public final ReentrantReadWriteLock.ReadLock readLock = this.rwLock.readLock();

    public final ReentrantReadWriteLock.WriteLock writeLock = this.rwLock.writeLock();

    public final Set<CacheListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap());

    public final File dir;

    /**
     * The default limit is 100 MiB (104857600 = 100 * 1024 * 1024 bytes).
     */
    public volatile long maxSize = 104857600L;

    /**
     * Once the limit is exceeded, a trim shrinks the total down to this fraction of the limit.
     */
    public volatile float trimRatio = 0.5F;

    public final KeyRefCounter refCounter = new KeyRefCounter();

    /**
     * The task is posted on the main looper only to debounce trims. The trim itself runs on a
     * fixed pool thread and uses the maxSize current at that moment.
     */
    public final Runnable trimTask = new Runnable() {
        @Override
        public void run() {
            ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode(""), 1) {
                @Override
                public void run() {
                    LruFileCache.trimTo(LruFileCache.this, LruFileCache.this.maxSize);
                }
            });
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper());

    public LruFileCache(File dir)
            throws IOException {
        // The directory must already exist and be readable and writable. Otherwise the IOException
        // message reports which of these checks failed.
        if ((dir == null) || (!dir.exists()) || (!dir.isDirectory()) || (!dir.canRead()) || (!dir.canWrite())) {
            String detail;
            if (dir == null) {
                detail = StringDecoder.decode("");
            } else {
                detail = StringDecoder.decode("") + dir.exists() + StringDecoder.decode("") + dir.isDirectory() + StringDecoder.decode("") + dir.canRead() + StringDecoder.decode("") + dir.canWrite();
            }
            throw new IOException(StringDecoder.decode("") + detail);
        }
        this.dir = dir;


        // Existing files load off the calling thread. Until loading finishes, lookups see only the
        // keys added since construction.
        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode(""), 5) {
            @Override
            public void run() {
                LruFileCache.this.reload();
            }
        });
    }

    /**
     * Removing the pending task first makes repeated calls collapse into one trim, run 10 seconds
     * after the last call.
     */
    private void scheduleTrim() {
        this.handler.removeCallbacks(this.trimTask);

        this.handler.postDelayed(this.trimTask, 10000L);
    }

    @Override
    public File getCachedFile(String key) {
        File res = null;
        // tryLock never waits. While a writer holds the lock, such as during reload or eviction,
        // this returns null even for a cached key.
        if (this.readLock.tryLock()) {

            synchronized (this.entries) { // an access-ordered get relinks entries
                res = this.entries.get(key);
            }

            this.readLock.unlock();
        }
        return res;
    }

    /**
     * Under the write lock, adds every regular file in the directory, keyed by its name, and skips
     * subdirectories. A trim is scheduled afterwards in case the directory already exceeds the
     * limit.
     */
    private void reload() {
        this.writeLock.lock();
        try {
            File[] files = this.dir.listFiles();
            if ((files != null) && (files.length > 0)) {

                // Modification times are read once, so the sort compares values that stay stable
                // while it runs.
                final Map<File, Long> modified = new HashMap(files.length);

                List<File> temp = new ArrayList(files.length);
                for (File f : files) {
                    if (f.isFile()) {
                        temp.add(f);
                        modified.put(f, Long.valueOf(f.lastModified()));
                    }
                }
                // Oldest files first, so they are evicted first
                Collections.sort(temp, new Comparator<File>() {
                    @Override
                    public int compare(File f1, File f2) {

                        long diff = modified.get(f1).longValue() - modified.get(f2).longValue();
                        // The comparison uses the sign of the difference rather than casting the
                        // long difference to int, which could overflow.
                        return diff < 0L ? -1 : diff > 0L ? 1 : 0;
                    }
                });
                for (File f : temp) {
                    this.entries.put(keyOf(f), f);
                }
            }
        } finally {
            this.writeLock.unlock();
        }
        scheduleTrim();
    }

    private String keyOf(File f) {
        return f.getName();
    }

    public void addListener(CacheListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Returns the tracked file for a key, or records a new path in the directory without creating
     * the file on disk. Only new keys notify listeners and schedule a trim.
     */
    @Override
    public File getFile(String key) {
        this.readLock.lock();
        File target;
        synchronized (this.entries) {
            target = this.entries.get(key);
        }
        this.readLock.unlock();
        if (target != null) {
            return target;
        }
        File newTarget = new File(this.dir, key);

        this.writeLock.lock();
        this.entries.put(key, newTarget);

        this.writeLock.unlock();

        for (CacheListener listener : this.listeners) {
            listener.onKeyAdded(key);
        }

        scheduleTrim();
        return newTarget;
    }

    /**
     * A new limit takes effect at the next debounced trim, not immediately.
     */
    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
        scheduleTrim();
    }

    /**
     * Cancels any pending debounced trim and trims to zero bytes, which evicts every file that is
     * not retained.
     */
    public void clearAll() {
        CacheManager.getInstance().clearAll();
        Context context = VideoCacheConfig.getContext();
        if (context != null) {
            CacheDbManager.getInstance(context).deleteByType(0);
        }
        this.handler.removeCallbacks(this.trimTask);

        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode(""), 1) {
            @Override
            public void run() {
                LruFileCache.trimTo(LruFileCache.this, 0L);
            }
        });
    }

    @Override
    public void retain(String key) {

        // Marks the key as in use so that eviction skips it until a matching release.
        if (!TextUtils.isEmpty(key)) {

            this.refCounter.increment(key);
        }
    }

    @Override
    public void release(String key) {
        if (!TextUtils.isEmpty(key)) {
            this.refCounter.decrement(key);
        }
    }

    /**
     * Sums the lengths of all tracked files and returns if the total is within targetBytes.
     * Otherwise it walks from least recently used and evicts until the total reaches targetBytes
     * times trimRatio. Example: with a 100 MiB target, ratio 0.5 and 120 MiB tracked, unretained
     * files go until at most 50 MiB remains or the entries run out.
     */
    private void evictTo(long targetBytes) {

        final Set<File> realToDelete = new HashSet();
        Set<String> removedKeys = null;
        this.writeLock.lock();
        try {
            long older = 0L;
            for (Map.Entry<String, File> entry : this.entries.entrySet()) {
                older += entry.getValue().length();
            }
            if (older <= targetBytes) {
                return;
            }
            long trimTo = (long) ((float) targetBytes * this.trimRatio);

            removedKeys = new HashSet();
            for (Map.Entry<String, File> entry : this.entries.entrySet()) {
                File f = entry.getValue();
                // Entries whose file is gone are dropped without changing the running total.
                if ((f == null) || (!f.exists())) {
                    removedKeys.add(entry.getKey());
                } else if (!this.refCounter.isReferenced(keyOf(f))) {
                    // Files still in use are skipped; others are renamed now and deleted in the background
                    long fileSize = f.length();
                    File target = new File(f.getAbsolutePath() + StringDecoder.decode(""));
                    // The rename takes the file off its keyed path while the lock is held, so the
                    // slower delete can happen after the lock is released. If the rename fails,
                    // the entry stays.
                    if (f.renameTo(target)) {
                        realToDelete.add(target);
                        older -= fileSize;
                        removedKeys.add(entry.getKey());
                    }
                }
                if (older <= trimTo) break;
            }
            // Keys are removed after the loop, because removing them while iterating entrySet
            // would throw ConcurrentModificationException.
            for (String k : removedKeys) {
                this.entries.remove(k);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            this.writeLock.unlock();
        }

        // Listeners receive every removed key, including keys whose file had already disappeared.
        for (CacheListener listener : this.listeners) {
            listener.onKeysEvicted(removedKeys);
        }
        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode(""), 1) {
            @Override
            public void run() {
                for (File f : realToDelete) {
                    try {
                        f.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }

    public static void trimTo(LruFileCache cache, long targetBytes) {
        cache.evictTo(targetBytes);
    }

    public static abstract interface CacheListener {
        public abstract void onKeyAdded(String key);

        public abstract void onKeysEvicted(Set<String> keys);
    }

    /**
     * Holds a use count per key. A key counts as referenced while its count is at least one, and
     * it is removed when the count falls back to zero. Decrementing an unknown key does nothing,
     * so extra releases never push a count below zero.
     */
    public static final class KeyRefCounter {
        public final Map<String, Integer> counts = new HashMap();

        private KeyRefCounter() {
        }

        public synchronized void increment(String key) {
            if (!TextUtils.isEmpty(key)) {

                Integer c = this.counts.get(key);
                if (c == null) {
                    this.counts.put(key, Integer.valueOf(1));
                } else {
                    this.counts.put(key, Integer.valueOf(c.intValue() + 1));
                }
            }
        }

        public synchronized void decrement(String key) {
            if (!TextUtils.isEmpty(key)) {

                Integer c = this.counts.get(key);
                if (c != null) {
                    if (c.intValue() == 1) {
                        this.counts.remove(key);
                    } else {
                        this.counts.put(key, Integer.valueOf(c.intValue() - 1));
                    }
                }
            }
        }

        public synchronized boolean isReferenced(String key) {
            if (!TextUtils.isEmpty(key)) {
                return this.counts.containsKey(key);
            }
            return false;
        }
    }
}
