/*
 * Finds the newest on-disk version of one package, opens a resource store over it, and caches both
 * for later calls. getStore and countVersions both go through resolveVersionDir. That method reads
 * the latest version while holding a file lock, records a missing version as -1, and takes a
 * counted lock on the chosen version through LockManager. Once the directory, version or store is
 * cached, later calls return it without scanning the disk again, even if a newer version appears.
 */
package com.bykv.vk.openvk.preload.geckox.cache;

import com.bykv.vk.openvk.preload.geckox.cache.store.DirectoryResourceStore;
import com.bykv.vk.openvk.preload.geckox.cache.store.FileResourceStore;
import com.bykv.vk.openvk.preload.geckox.cache.store.ResourceStore;
import com.bykv.vk.openvk.preload.geckox.lock.FileLockHolder;
import com.bykv.vk.openvk.preload.geckox.lock.LockManager;
import com.bykv.vk.openvk.preload.geckox.utils.FileUtils;

import text.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PackageCache {
    public volatile ResourceStore store;
    public volatile File versionDir;
    /* -1 marks a package for which no version was found */
    public volatile Long version;
    public String packageName;
    public AtomicBoolean loading = new AtomicBoolean(false);
    public String rootPath;

    /**
     * Drops the prefix plus the one character after it, so stripPrefix("a/b", "a/b/c.js") yields
     * "c.js". fullString must be longer than prefix, or substring throws.
     */
    public static String stripPrefix(String prefix, String fullString) {
        return fullString.substring(prefix.length() + 1);
    }

    public PackageCache(String str, String str2) {
        this.rootPath = str;
        this.packageName = str2;
    }

    /**
     * Synchronized on the same monitor as getStore, so only one thread resolves at a time. The
     * file lock is held only while the version is read, and the finally block releases it even
     * when the lookup throws.
     */
    private synchronized File resolveVersionDir(String str) throws Exception {
        FileLockHolder fileLockHolder;
        if (this.versionDir != null) {
            return this.versionDir;
        }
        if (this.version != null && this.version.longValue() == -1) {
            return null;
        }
        fileLockHolder = FileLockHolder.acquire(this.rootPath + File.separator + str + File.separator + StringDecoder.decode(""));
        try {
            if (this.version == null) {
                this.version = FileUtils.getLatestVersion(new File(this.rootPath, str));
            }
            // Caching -1 makes later calls return null at once instead of scanning the package
            // directory again.
            if (this.version == null) {
                this.version = -1L;
                return null;
            }
            // The version directory is the parent of a path inside it. That inner path is what
            // gets locked through LockManager, so its lock count goes up by one when this cache
            // resolves.
            File file = new File(this.rootPath, File.separator + str + File.separator + this.version + File.separator + StringDecoder.decode(""));
            this.versionDir = file.getParentFile();
            LockManager.lock(file.getAbsolutePath());
            return this.versionDir;
        } finally {
            fileLockHolder.release();
        }
    }

    /**
     * A missing version throws FileNotFoundException. Otherwise the store type depends on what the
     * version directory holds: a subdirectory is chosen over a file, and if neither exists the
     * method throws.
     */
    public final synchronized ResourceStore getStore(String str) throws Exception {
        if (this.store != null) {
            return this.store;
        }
        File fileResolveVersionDir = resolveVersionDir(str);
        if (fileResolveVersionDir == null) {
            throw new FileNotFoundException(StringDecoder.decode("").concat(String.valueOf(str)));
        }
        File file = new File(fileResolveVersionDir, StringDecoder.decode(""));
        File file2 = new File(fileResolveVersionDir, StringDecoder.decode(""));
        if (file2.exists() && file2.isDirectory()) {
            this.store = new DirectoryResourceStore(fileResolveVersionDir);
        } else if (file.exists() && file.isFile()) {
            this.store = new FileResourceStore(fileResolveVersionDir);
        } else {
            throw new RuntimeException(StringDecoder.decode("") + fileResolveVersionDir.getAbsolutePath());
        }
        return this.store;
    }

    /**
     * Counts the entries of a subdirectory of the resolved version and subtracts one, so 3 entries
     * give 2 and an empty directory gives 0. A missing subdirectory, or any exception (which is
     * printed), also yields 0.
     */
    public final int countVersions(String str) {
        try {
            File fileResolveVersionDir = resolveVersionDir(str);
            File file = new File(fileResolveVersionDir, StringDecoder.decode(""));
            if (file.exists() && file.isDirectory()) {
                int length = file.listFiles().length;
                if (length > 0) {
                    return length - 1;
                }
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
