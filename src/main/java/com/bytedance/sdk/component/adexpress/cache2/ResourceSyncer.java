/*
 * Keeps a local directory of template files in step with the template configuration supplied by
 * the ConfigCache registered in CacheHolder. Creating the single instance starts a background task
 * that loads the saved configuration, checks whether its files are on disk and then runs a first
 * sync. A sync compares the remote version with the saved one. When the remote one is newer, it
 * clears the WebView pool, fetches either one archive or the individual changed files, and saves
 * the new configuration only once its files verify on disk. The initializing and syncing flags
 * gate syncResources: no sync starts before loading ends, and a second call returns early while
 * one is running.
 */
package com.bytedance.sdk.component.adexpress.cache2;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.adexpress.cache.CacheHolder;
import com.bytedance.sdk.component.adexpress.template.TemplateConfig;
import com.bytedance.sdk.component.adexpress.template.TemplateConfig.TemplateFile;
import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.cache3.FileLoader;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import text.StringDecoder;

public class ResourceSyncer {

    /**
     * Resolved lazily by getCacheDir and then reused; it stays null for as long as directory
     * creation keeps failing.
     */
    public static File cacheDir;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ResourceSyncer instance;

    /**
     * Starts true so that syncResources returns at once until the init task has loaded
     * TemplateCache.
     */
    public AtomicBoolean initializing = new AtomicBoolean(true);
    /**
     * Set while a sync runs, and syncResources returns early while it is true. Each path in
     * syncResources that sets it clears it again before returning.
     */
    public AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * Written only by updateReadyState, or cleared by markDirty; isReady and findValidFile in
     * WebResourceCache depend on it.
     */
    public boolean ready = false;
    public AtomicBoolean dirty = new AtomicBoolean(false);
    /**
     * Counts forced sync requests that arrived while a sync was running; maybeResync drains it.
     */
    public AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Time in milliseconds of the last finished sync or version check, read by maybeResync.
     */
    public AtomicLong lastSyncTime = new AtomicLong();

    /**
     * The constructor itself queues the init task, so the first getInstance call triggers loading
     * and syncing.
     */
    public ResourceSyncer() {
        startInitTask();
    }

    public boolean isReady() {
        return ready;
    }

    public TemplateConfig getCurrentInfo() {
        return TemplateCache.getConfig();
    }

    public void sync() {
        syncResources(false);
    }

    /**
     * Marks the cache as not ready and clears syncing, so the next syncResources call can start
     * even if a sync was recorded as running.
     */
    public void markDirty() {
        dirty.set(true);
        ready = false;
        syncing.set(false);
    }

    public static ResourceSyncer getInstance() {
        if (instance == null) {
            synchronized (ResourceSyncer.class) {
                if (instance == null) {
                    instance = new ResourceSyncer();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the directory as two nested levels under the StoragePaths root and creates them with
     * mkdirs. Any failure is logged and null is returned, and the next call tries again.
     */
    public static File getCacheDir() {
        if (cacheDir == null) {
            try {
                File root = StoragePaths.getRootDir();
                File templateDir = new File(root, StringDecoder.decode(""));
                File versionDir = new File(templateDir, StringDecoder.decode(""));
                versionDir.mkdirs();
                cacheDir = versionDir;
            } catch (Throwable e) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        return cacheDir;
    }

    /**
     * The order of steps matters. initializing is cleared before sync is called, because
     * syncResources returns at once while it is set. The ready state is also computed from the
     * loaded config before any new download replaces it.
     */
    private void startInitTask() {
        ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode("")) {
            @Override
            public void run() {
                TemplateCache.load();
                initializing.set(false);
                updateReadyState();
                sync();
                // onInitFinished is posted to the ConfigCache handler only in the main process.
                // The ConfigCache is checked again inside the posted task because the holder field
                // can be set to another value before the task runs.
                if (CacheHolder.getInstance()
                        .getConfigCache() != null && ContextUtils.isMainProcess(CacheHolder.getInstance()
                        .getConfigCache()
                        .getContext())) {
                    Handler mainHandler = CacheHolder.getInstance()
                            .getConfigCache()
                            .getHandler();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (CacheHolder.getInstance()
                                    .getConfigCache() != null) {
                                CacheHolder.getInstance()
                                        .getConfigCache()
                                        .onInitFinished();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A config counts as ready when every file named in its Extra params exists, or when every
     * listed file matches its stored hash. If neither holds, the saved config is cleared. With no
     * valid config the method returns without changing ready.
     */
    private void updateReadyState() {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        TemplateConfig config = TemplateCache.getConfig();
        if (config == null || !config.isValid()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        boolean allFilesExist = isPairFilesPresent(config.getExtra()) || isAllFilesValid(config.getFiles());
        if (!allFilesExist) {
            TemplateCache.clear();
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + allFilesExist);
        ready = allFilesExist;
    }

    // Runs a deferred sync if forced requests arrived while a sync was in progress
    private void maybeResync() {
        // getAndSet drains the counter, so each batch of missed requests triggers at most one
        // follow-up sync. That sync runs only when more than 600000 ms (ten minutes) have passed
        // since lastSyncTime.
        int missed = pendingRequests.getAndSet(0);
        if (missed > 0 && System.currentTimeMillis() - lastSyncTime.get() > 600000L) {
            sync();
        }
    }

    /**
     * isForceUpdate matters only when a sync is already running: forced calls are counted for
     * maybeResync, and unforced ones are simply dropped.
     */
    public void syncResources(boolean isForceUpdate) {
        if (initializing.get()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        try {
            if (syncing.get()) {
                if (isForceUpdate) {
                    pendingRequests.getAndIncrement();
                }
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + isForceUpdate);
                return;
            }
            syncing.set(true);

            TemplateConfig remoteConfig = CacheHolder.getInstance()
                    .getConfigCache()
                    .getTemplateConfig();
            TemplateConfig currentConfig = TemplateCache.getConfig();

            // A missing or invalid remote config reports code 109 and leaves the saved config
            // untouched.
            if (remoteConfig == null || !remoteConfig.isValid()) {
                syncing.set(false);
                reportCode(109);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            // When the remote version is not newer, nothing is downloaded, but lastSyncTime is
            // still refreshed.
            boolean isNewVersion = TemplateCache.isNewerVersion(remoteConfig.getVersion());
            if (!isNewVersion) {
                syncing.set(false);
                lastSyncTime.set(System.currentTimeMillis());
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }

            // clearPool is posted to the ConfigCache handler instead of being called here, because
            // this code runs on a pool thread.
            if (isNewVersion && CacheHolder.getInstance()
                    .getConfigCache() != null) {
                Handler mainHandler = CacheHolder.getInstance()
                        .getConfigCache()
                        .getHandler();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WebViewPool.getInstance()
                                .clearPool();
                    }
                });
            }

            boolean downloadSuccess = false;
            List<TemplateFile> filesToDelete = null;

            // Prefer the packaged archive; fall back to downloading single files
            String zipUrl = remoteConfig.getExtra() != null ? remoteConfig.getExtra()
                    .getTitle() : null;
            // The archive address comes from Extra.getTitle. If the archive fails, the per-file
            // path runs against the same two configs. After a successful archive, filesToDelete
            // stays null, so no old files are removed.
            if (!TextUtils.isEmpty(zipUrl)) {
                boolean zipSuccess = downloadAndUnzip(remoteConfig.getExtra()
                        .getTitle());
                if (zipSuccess) {
                    downloadSuccess = true;
                } else {
                    filesToDelete = computeDownloadList(remoteConfig, currentConfig);
                    downloadSuccess = filesToDelete != null;
                }
            } else {
                filesToDelete = computeDownloadList(remoteConfig, currentConfig);
                downloadSuccess = filesToDelete != null;
            }

            // The new config is committed only when the downloads succeeded and its files verify
            // on disk, either by hash or by Extra params; otherwise the previously saved config is
            // kept.
            if (downloadSuccess && remoteConfig != null
                    && (isAllFilesValid(remoteConfig.getFiles()) || isPairFilesPresent(remoteConfig.getExtra()))) {
                TemplateCache.setConfig(remoteConfig);
                TemplateCache.save();
                // Files dropped from the remote config are deleted only after the new config has
                // been saved.
                deleteObsoleteFiles(filesToDelete);
            }

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + remoteConfig.getVersion());
            // updateReadyState runs whether or not the commit happened, so ready reflects
            // whichever config is now saved.
            updateReadyState();
            syncing.set(false);
            lastSyncTime.set(System.currentTimeMillis());
            maybeResync();
        } catch (Throwable e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
            syncing.set(false);
        }
    }

    // Downloads new or changed files; returns the local files no longer in the remote config, or null on failure
    private List<TemplateFile> computeDownloadList(TemplateConfig remoteConfig, TemplateConfig currentConfig) {
        List<TemplateFile> entriesToDelete = new ArrayList<>();
        List<TemplateFile> entriesToSave = new ArrayList<>();
        List<TemplateFile> toDownload = new ArrayList<>();

        // There are three cases. With no saved files, every remote file is fetched. With an empty
        // remote list, every saved file is marked for deletion and nothing is fetched. Otherwise
        // the two lists are compared using TemplateFile.equals.
        if (currentConfig == null || currentConfig.getFiles()
                .isEmpty()) {
            entriesToSave.addAll(remoteConfig.getFiles());
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (remoteConfig.getFiles()
                .isEmpty()) {
            entriesToDelete.addAll(currentConfig.getFiles());
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            for (TemplateFile remoteFile : remoteConfig.getFiles()) {
                if (!currentConfig.getFiles()
                        .contains(remoteFile)) {
                    entriesToSave.add(remoteFile);
                } else {
                    // A file present in both lists is fetched again when its getUrl value differs
                    // from that of the saved entry found by name. isAllFilesValid later checks
                    // that value against the file's content hash.
                    TemplateFile localFile = TemplateCache.findFile(remoteFile.getFileName());
                    if (localFile != null && remoteFile.getUrl() != null && !remoteFile.getUrl()
                            .equals(localFile.getUrl())) {
                        entriesToSave.add(remoteFile);
                    }
                }
            }

            for (TemplateFile localFile : currentConfig.getFiles()) {
                if (!remoteConfig.getFiles()
                        .contains(localFile)) {
                    entriesToDelete.add(localFile);
                }
            }

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Each file's name serves as the address handed to the loader and, once hashed, as the
        // local file name. Any old copy and its partial companion are deleted first, so the loader
        // starts clean.
        for (TemplateFile entry : entriesToSave) {
            String cacheKey = entry.getFileName();
            String fileName = HashUtils.hashString(cacheKey);
            File targetFile = new File(getCacheDir(), fileName);
            File partialFile = new File(targetFile + StringDecoder.decode(""));
            if (targetFile.exists()) {
                try {
                    targetFile.delete();
                } catch (Throwable throwable) {
                }
            }
            if (partialFile.exists()) {
                try {
                    partialFile.delete();
                } catch (Throwable throwable) {
                }
            }

            FileLoader loader = CacheHolder.getInstance()
                    .getConfigCache()
                    .createFileLoader();
            loader.setUrl(cacheKey);
            loader.initCacheFiles(getCacheDir().getAbsolutePath(), fileName);
            CacheEntry downloaded = loader.execute();
            // The entry is recorded before the result is checked, so a file whose fetch fails is
            // also removed by deleteStaleFiles.
            toDownload.add(entry);

            // A fetch counts as good only when the loader returns an entry flagged isFromCache
            // with an existing file; the first failure stops the loop.
            if (downloaded != null && downloaded.isFromCache() && downloaded.getFile() != null && downloaded.getFile()
                    .exists()) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                try {
                    int errorCode;
                    String errorMsg;
                    // The error code is -1 when the loader returned nothing and -2 when it
                    // returned no usable file. Otherwise it is the entry's status code, with the
                    // entry's URL as the message.
                    if (downloaded == null) {
                        errorCode = -1;
                        errorMsg = StringDecoder.decode("");
                    } else if (downloaded.getFile() != null && downloaded.getFile()
                            .exists()) {
                        errorCode = downloaded.getStatusCode();
                        errorMsg = downloaded.getUrl();
                    } else {
                        errorCode = -2;
                        errorMsg = StringDecoder.decode("");
                    }
                    reportResult(errorCode, errorMsg);
                } catch (Throwable e) {
                    Logger.exception(StringDecoder.decode(""), e);
                }
                syncing.set(false);
                deleteStaleFiles(toDownload);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                // null tells syncResources that the download failed, whereas an empty list means
                // success with nothing to delete.
                return null;
            }
        }

        return entriesToDelete;
    }

    /**
     * The archive is stored under the hash of its URL plus a fixed suffix, extracted into the
     * cache directory, and then deleted. The method returns true only when the loader gave an
     * existing file and unzip completed without an exception.
     */
    private boolean downloadAndUnzip(String url) {
        String cacheKey = HashUtils.hashString(url);
        File zipFile = new File(getCacheDir().getAbsoluteFile(), cacheKey + StringDecoder.decode(""));
        FileLoader loader = CacheHolder.getInstance()
                .getConfigCache()
                .createFileLoader();
        loader.setUrl(url);
        loader.initCacheFiles(zipFile.getParent(), zipFile.getName());
        CacheEntry downloaded = loader.execute();
        if (downloaded != null && downloaded.isFromCache() && downloaded.getFile() != null && downloaded.getFile()
                .exists()) {
            File downloadedZip = downloaded.getFile();
            try {
                ZipUtils.unzip(downloadedZip.getAbsolutePath(), zipFile.getParent());
                if (downloadedZip.exists()) {
                    downloadedZip.delete();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns false for a null or empty list. It also returns false at the first entry whose
     * hashed-name file is missing, is not a regular file, or has a content hash that differs from
     * the entry's getUrl value. For example, two entries that both match give true, while one
     * mismatch gives false at once.
     */
    private boolean isAllFilesValid(List<TemplateFile> files) {
        if (files != null && files.size() > 0) {
            for (TemplateFile entry : files) {
                String fileName = HashUtils.hashString(entry.getFileName());
                File file = new File(getCacheDir(), fileName);
                String fileHash = HashUtils.hashFile(file);
                if (!file.exists() || !file.isFile() || entry.getUrl() == null || !entry.getUrl()
                        .equals(fileHash)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for a null Extra and true for an Extra with no params. Otherwise it returns
     * true only if each pair's first value resolves inside the cache directory to an existing
     * regular file.
     */
    private boolean isPairFilesPresent(TemplateConfig.Extra extra) {
        if (extra == null) {
            return false;
        }
        List<Pair<String, String>> params = extra.getParams();
        if (params != null && params.size() > 0) {
            for (Pair<String, String> pair : params) {
                File localFile = resolveCacheFile(pair.first);
                if (localFile == null || !localFile.exists() || !localFile.isFile()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins the name to the cache directory and returns the file only when its canonical path
     * starts with the directory's canonical path plus a separator. A name such as ../x therefore
     * gives null, as does an IOException. With a null directory, the current working directory is
     * the base.
     */
    private static File resolveCacheFile(String name) {
        File dir = getCacheDir();
        File file = new File(dir, name);
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            if (file.getCanonicalPath().startsWith(base + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            Logger.exception(StringDecoder.decode(""), e);
        }
        return null;
    }

    /**
     * Removes the hashed-name file and its partial companion for each entry, ignoring any deletion
     * errors; called after a failed fetch.
     */
    private void deleteStaleFiles(List<TemplateFile> entriesToDelete) {
        if (entriesToDelete != null && !entriesToDelete.isEmpty()) {
            for (TemplateFile entry : entriesToDelete) {
                String fileName = HashUtils.hashString(entry.getFileName());
                File localFile = new File(getCacheDir(), fileName);
                File partialFile = new File(localFile + StringDecoder.decode(""));
                if (localFile.exists()) {
                    try {
                        localFile.delete();
                    } catch (Throwable throwable) {
                    }
                }
                if (partialFile.exists()) {
                    try {
                        partialFile.delete();
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    /**
     * Performs the same removal as deleteStaleFiles, but after a commit and for the files the new
     * config no longer lists.
     */
    private void deleteObsoleteFiles(List<TemplateFile> entriesToDelete) {
        if (entriesToDelete != null && !entriesToDelete.isEmpty()) {
            for (TemplateFile entry : entriesToDelete) {
                String fileName = HashUtils.hashString(entry.getFileName());
                File localFile = new File(getCacheDir(), fileName);
                File partialFile = new File(localFile + StringDecoder.decode(""));
                if (localFile.exists()) {
                    try {
                        localFile.delete();
                    } catch (Throwable throwable) {
                    }
                }
                if (partialFile.exists()) {
                    try {
                        partialFile.delete();
                    } catch (Throwable throwable) {
                    }
                }
            }
        }
    }

    /**
     * Sets only the dirty flag and leaves ready and syncing unchanged, unlike markDirty.
     */
    public void setDirty(boolean isDirty) {
        dirty.set(isDirty);
    }

    /**
     * Queues the init task again: reload, ready check, sync and the main-process callback.
     */
    public void restartInit() {
        startInitTask();
    }

    /**
     * Both report helpers do nothing when no ErrorReporter is registered in CacheHolder.
     */
    private void reportCode(int code) {
        if (CacheHolder.getInstance()
                .getErrorReporter() != null) {
            CacheHolder.getInstance()
                    .getErrorReporter()
                    .onError(code);
        }
    }

    private void reportResult(int code, String errorMsg) {
        if (CacheHolder.getInstance()
                .getErrorReporter() != null) {
            CacheHolder.getInstance()
                    .getErrorReporter()
                    .onDownloadError(code, errorMsg);
        }
    }
}
