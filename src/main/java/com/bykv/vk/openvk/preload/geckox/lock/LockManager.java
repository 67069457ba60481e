/*
 * Keeps one process-wide file lock per path with a reference count. Repeated lock calls in this
 * process share one lock, which is released when the count falls back to zero. deleteDirAsync
 * removes a path's parent directory only when the file lock can be taken and no holder in this
 * process remains; it renames the directory first and deletes it in the background. All three
 * operations synchronize on the shared map.
 */
package com.bykv.vk.openvk.preload.geckox.lock;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.utils.ExecutorHolder;
import com.bykv.vk.openvk.preload.geckox.utils.FileCleaner;
import com.bykv.vk.openvk.preload.geckox.utils.FileLock;

import text.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LockManager {
    /* file locks of this process with their reference counts, keyed by path */
    public static final Map<String, Pair<FileLock, AtomicLong>> locks = new HashMap();

    /**
     * The first call for a path acquires the file lock under the current process id; each later
     * call only increments the count, so two lock calls need two unlock calls.
     */
    public static void lock(String str) throws Exception {
        synchronized (locks) {
            Pair<FileLock, AtomicLong> pair = locks.get(str);
            if (pair == null) {
                pair = new Pair<>(FileLock.lock(str, android.os.Process.myPid()), new AtomicLong(0L));
                locks.put(str, pair);
            }
            pair.second.incrementAndGet();
        }
    }

    /**
     * Unlocking an unknown path, or unlocking more times than it was locked, throws. When the
     * count reaches 0, the file lock is released and the entry removed, so the next lock call
     * acquires it again.
     */
    public static void unlock(String str) throws Exception {
        synchronized (locks) {
            Pair<FileLock, AtomicLong> pair = locks.get(str);
            if (pair == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            long jDecrementAndGet = pair.second.decrementAndGet();
            if (jDecrementAndGet < 0) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            if (jDecrementAndGet == 0) {
                pair.first.unlock();
                locks.remove(str);
            }
        }
    }

    public static void deleteDirAsync(String str) throws Exception {
        synchronized (locks) {
            // A null result means the lock is held elsewhere, so the directory is left in place.
            FileLock fileLock = FileLock.tryLock(str);
            if (fileLock == null) {
                return;
            }
            Pair<FileLock, AtomicLong> pair = locks.get(str);
            // still in use by this process: hand the lock back and keep the directory
            if (pair != null && pair.second.get() != 0) {
                fileLock.unlock();
                FileLock.lock(str, android.os.Process.myPid());
                return;
            }
            final File file = new File(str);
            File parentFile = file.getParentFile();
            // Renaming frees the old path at once, while the recursive delete runs on the shared
            // executor instead of the calling thread. If the rename fails, nothing is scheduled
            // for deletion.
            final File file2 = new File(parentFile.getAbsolutePath() + StringDecoder.decode(""));
            if (parentFile.renameTo(file2)) {
                fileLock.unlock();
                fileLock.release();
                ExecutorHolder.getExecutor().execute(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        FileCleaner.delete(file2);
                    }
                });
            }
        }
    }
}
