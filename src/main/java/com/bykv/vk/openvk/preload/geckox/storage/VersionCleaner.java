/*
 * Prunes old version directories of a resource while holding two file locks. cleanDirectory keeps
 * the highest numeric version subdirectory and hands each older one to LockManager for
 * asynchronous deletion. filterStaleFiles also schedules removal of suffixed and non-numeric
 * entries. deleteDirectory removes a whole directory under the same locks, and cleanAsync runs
 * cleanDirectory on a thread pool.
 */
package com.bykv.vk.openvk.preload.geckox.storage;

import com.bykv.vk.openvk.preload.geckox.utils.FileLock;
import com.bykv.vk.openvk.preload.geckox.lock.FileLockHolder;
import com.bykv.vk.openvk.preload.geckox.lock.LockManager;
import com.bykv.vk.openvk.preload.geckox.utils.ExceptionReporter;
import com.bykv.vk.openvk.preload.geckox.utils.ExecutorHolder;
import com.bykv.vk.openvk.preload.geckox.utils.ThreadPools;

import text.StringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VersionCleaner {
    public static void cleanAsync(final String path) {
        ThreadPools.getPool().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    String dir = path;
                    cleanDirectory(dir);
                } catch (Throwable throwable) {
                    // Failures are wrapped with the path in the message and passed to
                    // ExceptionReporter instead of escaping on the pool thread.
                    ExceptionReporter.report(new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(path).toString(), throwable));
                }
            }
        });
    }

    /**
     * Returns true when tryLock gives null, in which case nothing is deleted, and also when the
     * delete itself throws. False comes only from taking or releasing a lock failing.
     */
    public static boolean deleteDirectory(String path) {
        try {
            FileLock directoryLock = FileLock.tryLock(path + File.separator + StringDecoder.decode(""));
            if (directoryLock != null) {
                try {
                    // Locks are taken in the same order as in cleanDirectory and released in
                    // reverse through the nested finally blocks.
                    FileLockHolder fileLock = FileLockHolder.lock(path + File.separator + StringDecoder.decode(""));
                    try {
                        File file = new File(path);
                        com.bykv.vk.openvk.preload.geckox.utils.FileCleaner.deleteDir(file);
                        return true;
                    } catch (Throwable unused) {
                        return true;
                    } finally {
                        fileLock.release();
                    }
                } finally {
                    directoryLock.release();
                }
            } else {
                return true;
            }
        } catch (Throwable unused2) {
            return false;
        }
    }

    public static void cleanDirectory(String path) throws Exception {
        List<File> staleDirs;
        // If tryLock gives null, the method returns without pruning anything.
        FileLock directoryLock = FileLock.tryLock(path + File.separator + StringDecoder.decode(""));
        if (directoryLock != null) {
            try {
                FileLockHolder fileLock = FileLockHolder.lock(path + File.separator + StringDecoder.decode(""));
                try {
                    File[] listFiles = new File(path).listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File file) {
                            return file.isDirectory();
                        }
                    });
                    // With no subdirectories, or just one, nothing is older than the latest, so
                    // suffixed entries are not examined either.
                    if (listFiles == null || listFiles.length == 0 || listFiles.length == 1) {
                        staleDirs = null;
                    } else {
                        staleDirs = filterStaleFiles(listFiles);
                    }
                    if (staleDirs != null && !staleDirs.isEmpty()) {
                        for (File file : staleDirs) {
                            // Deletion is only scheduled, so this method returns, with both locks
                            // released, before the directories are gone.
                            LockManager.deleteDirAsync(file.getAbsolutePath() + File.separator + StringDecoder.decode(""));
                        }
                    }
                } finally {
                    fileLock.release();
                }
            } finally {
                directoryLock.release();
            }
        }
    }

    // Keeps the highest numeric version and returns the older version directories
    public static List<File> filterStaleFiles(File[] files) {
        // Starting at -1 means a suffixed entry whose prefix fails to parse (version -1) is always
        // deleted below, because latestVersion never drops under -1.
        long latestVersion = -1;
        ArrayList markedFiles = new ArrayList();
        ArrayList staleDirs = new ArrayList();
        File latestDir = null;
        for (File child : files) {
            String name = child.getName();
            if (name.endsWith(StringDecoder.decode(""))) {
                markedFiles.add(child);
            } else if (name.endsWith(StringDecoder.decode(""))) {
                deleteAsync(child);
            } else {
                try {
                    long parseLong = Long.parseLong(name);
                    // Uses a single pass. A number not above the current latest is stale at once,
                    // and a higher one demotes the previous latest. For example, 3, 7, 5 yields
                    // stale 3 and 5 and keeps 7.
                    if (parseLong <= latestVersion) {
                        staleDirs.add(child);
                    } else {
                        if (latestDir == null) {
                            latestVersion = parseLong;
                            latestDir = child;
                        } else {
                            staleDirs.add(latestDir);
                            latestVersion = parseLong;
                            latestDir = child;
                        }
                    }
                } catch (Exception unused) {
                    // Names that neither end with a suffix nor parse as a number are deleted
                    // rather than returned.
                    deleteAsync(child);
                }
            }
        }
        Iterator it = markedFiles.iterator();
        while (it.hasNext()) {
            File markedFile = (File) it.next();
            String markedName = markedFile.getName();
            // Suffixed entries are judged after the scan, once the latest version is known. One
            // whose numeric prefix is at or below it is deleted, and a newer one is kept.
            int indexOf = markedName.indexOf(StringDecoder.decode(""));
            if (indexOf == -1) {
                deleteAsync(markedFile);
            } else {
                String substring = markedName.substring(0, indexOf);
                long version = -1;
                try {
                    version = Long.parseLong(substring);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (version <= latestVersion) {
                    deleteAsync(markedFile);
                }
            }
        }
        return staleDirs;
    }

    /**
     * The delete result is ignored, so nothing reports whether the file was removed.
     */
    public static void deleteAsync(final File file) {
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                com.bykv.vk.openvk.preload.geckox.utils.FileCleaner.delete(file);
            }
        });
    }
}
