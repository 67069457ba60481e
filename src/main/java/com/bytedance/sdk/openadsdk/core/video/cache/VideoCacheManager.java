/*
 * Caches ad videos on disk and serves them back to a WebView. preload downloads a video URL
 * through a FileLoader into a temporary file under the cache root. It then copies that file on a
 * background task into a per-video directory named by the MD5 of the URL, and reads that
 * directory's metadata into metaCache. scanCacheDir must run first: it loads metadata for existing
 * directories and only then sets ready, and before that interceptRequest and isCached answer null
 * or false. interceptRequest maps a request to a file in a directory and returns it only if its
 * MD5 matches the metadata.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.crypto.AesCipher;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.cache3.BaseRequest;
import com.bytedance.sdk.component.cache3.FileLoader;
import com.bytedance.sdk.component.utils.CodecUtils;
import com.bytedance.sdk.component.utils.FileCopyUtils;
import com.bytedance.sdk.component.utils.FileUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.Md5Utils;
import com.bytedance.sdk.component.utils.NetUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.CoreContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.system.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.Collections;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import text.StringDecoder;

public class VideoCacheManager {

    /**
     * Absolute path of the cache root, filled lazily by getCacheRoot and left null if that fails.
     */
    private String cacheDirPath;

    /**
     * Timing of in-flight preloads keyed by ad model; the entry is removed when the download
     * finishes, fails or is found already cached.
     */
    private final Map<AdModel, CacheTiming> timings = Collections.synchronizedMap(new HashMap<AdModel, CacheTiming>());
    /**
     * Parsed metadata per video directory, keyed by directory name (the URL's MD5); each JSON maps
     * a cached file name to the MD5 of its contents, as checked in verifyFile.
     */
    private final Map<String, JSONObject> metaCache = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    /**
     * Set when scanCacheDir has finished its pass; lookups return nothing before that.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * URLs with a download in progress, so a second preload of the same URL returns at once.
     */
    private final Set<String> loadingUrls = Collections.synchronizedSet(new HashSet<String>());


    /**
     * A directory counts as a complete cache entry only if it lists one fixed file name; an empty,
     * missing or non-directory path gives false.
     */
    private boolean hasCacheEntry(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] list = dir.list();
            if (list != null && list.length > 0) {
                return Arrays.asList(list).contains(StringDecoder.decode(""));
            }
        }
        return false;
    }

    /**
     * Refreshes the modification time, then hands the file to the shared cache manager; errors
     * from the manager are swallowed so they cannot turn a finished copy into a failure.
     */
    private void evictFile(File file) {
        touchFile(file);
        try {
            ConfigManager.getInstance().getCacheManager().evict(file);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Two timed phases of a preload: download (start/end) and copy into the video directory
     * (secondStart/secondEnd). For example start 1000, end 1600, secondStart 1700, secondEnd 1900
     * give durations of 600 and 200 ms. Setters return this so calls chain.
     */
    public static class CacheTiming {
        private long startTime;
        private long endTime;
        private long secondStartTime;
        private long secondEndTime;

        private CacheTiming() {
        }

        public long getFirstDuration() {
            return endTime - startTime;
        }

        public long getSecondDuration() {
            return secondEndTime - secondStartTime;
        }

        public CacheTiming setSecondStart(long secondStartTime) {
            this.secondStartTime = secondStartTime;
            return this;
        }

        public CacheTiming setSecondEnd(long secondEndTime) {
            this.secondEndTime = secondEndTime;
            return this;
        }

        public CacheTiming setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public CacheTiming setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }
    }

    /**
     * Returns the primary metadata file if it is a readable file, otherwise the alternate name
     * whether or not it exists; readMeta then returns null for a missing one.
     */
    private File pickCacheFile(File dir) {
        File main = new File(dir, StringDecoder.decode(""));
        if (isValidFile(main)) return main;
        return new File(dir, StringDecoder.decode(""));
    }

    /**
     * If setLastModified reports failure it falls back to renaming the file to itself and reading
     * its time; all errors are swallowed.
     */
    private void touchFile(File f) {
        try {
            if (f.exists() && !f.setLastModified(System.currentTimeMillis())) {
                f.renameTo(f);
                f.lastModified();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the file's JSON, or null when it is unreadable, empty, undecodable or not JSON. The
     * file name picks the decoding: one fixed name uses CodecUtils, any other is AES-decrypted
     * with the core key. With cache set and a non-empty object, the result is stored in metaCache
     * under the parent directory's name.
     */
    private JSONObject readMeta(File metaFile, boolean cache) {
        try {
            if (isValidFile(metaFile)) {
                byte[] bytes = FileUtils.readBytes(metaFile);
                if (bytes != null && bytes.length > 0) {
                    String decrypted;
                    if (TextUtils.equals(metaFile.getName(), StringDecoder.decode(""))) {
                        decrypted = CodecUtils.decodeString(new String(bytes));
                    } else {
                        decrypted = AesCipher.decrypt(new String(bytes), CoreContextHolder.getKey());
                    }
                    if (!TextUtils.isEmpty(decrypted)) {
                        JSONObject json = new JSONObject(decrypted);
                        if (cache && json.length() > 0) {
                            metaCache.put(metaFile.getParentFile().getName(), json);
                        }
                        return json;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Lazily created singleton; volatile together with the double check in getInstance so no
     * thread sees a partly built instance.
     */
    private static volatile VideoCacheManager instance;

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    private boolean isValidFile(File f) {
        return f != null && f.exists() && f.isFile() && f.canRead();
    }

    /**
     * Creates the cache root under the app cache directory on first call and remembers its path;
     * if that throws, the error is logged, null is returned and the next call tries again.
     */
    private String getCacheRoot() {
        if (TextUtils.isEmpty(cacheDirPath)) {
            try {
                File cacheDir = AdSdkManager.getContext().getCacheDir();
                File dir = new File(cacheDir, StringDecoder.decode(""));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDirPath = dir.getAbsolutePath();
            } catch (Throwable e) {
                Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e);
            }
        }
        return cacheDirPath;
    }


    /**
     * Returns a cached file for a WebView request, or null so the request goes to the network. url
     * picks the directory by its MD5, realUrl gives the MIME type, and realUrl minus the
     * normalized initUrl gives the file name. Null also comes before the scan finishes, on an
     * empty argument, unknown MIME type, missing entry, hash mismatch or any exception.
     */
    public WebResourceResponse interceptRequest(String url, String initUrl, String realUrl) {
        try {
            if (!ready.get()) return null;
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(initUrl) || TextUtils.isEmpty(realUrl)) return null;
            try {
                // When realUrl has a fixed prefix and contains a separator, only the part before
                // the separator is kept, minus one trailing character if it matches a fixed
                // suffix; a failure here leaves realUrl as given.
                if (realUrl.startsWith(StringDecoder.decode("")) && realUrl.contains(StringDecoder.decode(""))) {
                    realUrl = realUrl.split(StringDecoder.decode(""))[0];
                    if (realUrl.endsWith(StringDecoder.decode(""))) realUrl = realUrl.substring(0, realUrl.length() - 1);
                }
            } catch (Throwable ignored) {
            }
            String mimeType = NetUtils.getMimeType(AdSdkManager.getContext(), realUrl);
            if (TextUtils.isEmpty(mimeType)) return null;
            String videoKey = Md5Utils.md5(url);
            if (TextUtils.isEmpty(videoKey)) return null;
            File videoDir = new File(getCacheDir2(), videoKey);
            if (hasCacheEntry(videoDir)) {
                String normalized = normalizeUrl(initUrl);
                if (TextUtils.isEmpty(normalized)) return null;
                // What remains after removing the base is the file name relative to the video
                // directory; nothing left means no cached file.
                String fileName = realUrl.replace(normalized, "");
                if (TextUtils.isEmpty(fileName)) return null;
                File cacheFile = new File(videoDir, fileName);
                // The content must hash to the MD5 stored in metaCache for this directory and
                // name.
                if (verifyFile(videoKey, fileName, cacheFile)) {
                    // Comparing canonical paths stops a name with parent-directory steps from
                    // reading a file outside the video directory.
                    if (cacheFile.getCanonicalPath().startsWith(videoDir.getCanonicalPath())) {
                        return new WebResourceResponse(mimeType, StringDecoder.decode(""), new FileInputStream(cacheFile));
                    }
                }
            }
        } catch (Throwable e) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
        return null;
    }

    /**
     * Reduces initUrl to the base that realUrl is measured against. When splitting on a fixed
     * separator gives exactly two parts, the result is cut to one character before the end of the
     * first part if that part ends with one suffix. It is then replaced by the whole first part if
     * it ends with another. Last, a fixed substring is removed everywhere.
     */
    private String normalizeUrl(String initUrl) {
        if (TextUtils.isEmpty(initUrl)) return null;
        String[] parts = initUrl.split(StringDecoder.decode(""));
        if (parts != null && parts.length == 2) {
            if (parts[0] != null && parts[0].endsWith(StringDecoder.decode(""))) {
                initUrl = initUrl.substring(0, parts[0].length() - 1);
            }
            if (parts[0] != null && parts[0].endsWith(StringDecoder.decode(""))) {
                initUrl = parts[0];
            }
        }
        return initUrl.replace(StringDecoder.decode(""), "");
    }

    /**
     * False when the file is missing, its directory has no metadata loaded, or no hash is recorded
     * for the name (optString then gives an empty string); the comparison ignores case.
     */
    private boolean verifyFile(String dirName, String realFileName, File f) {
        if (f != null && f.exists()) {
            JSONObject j = metaCache.get(dirName);
            if (j == null) return false;
            String saved = j.optString(realFileName);
            return saved != null && saved.equalsIgnoreCase(Md5Utils.md5(f));
        }
        return false;
    }

    /**
     * True only after the scan, when metadata for the MD5 of the video URL is loaded and its
     * directory still holds the entry file; errors give false.
     */
    public boolean isCached(AdModel ad) {
        if (!ready.get()) return false;
        if (ad == null || ad.getVideo() == null || ad.getVideo().getUrl() == null) return false;
        try {
            String dir = Md5Utils.md5(ad.getVideo().getUrl());
            JSONObject j = metaCache.get(dir);
            if (j == null) return false;
            return hasCacheEntry(new File(getCacheDir2(), dir));
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Downloads the ad's video into the cache and reports the outcome through postResult. An
     * existing complete entry ends early as success with -702, and a partial directory is deleted
     * before downloading. The URL stays marked as loading until onSuccess or onFailure. A call for
     * a URL already loading returns without calling back.
     */
    public void preload(final AdModel model, final PreloadCallback callback) {
        if (model == null || model.getVideo() == null || TextUtils.isEmpty(model.getVideo().getUrl())) {
            CacheReport.reportPreloadError(model, -701, null);
            postResult(callback, false);
            return;
        }

        final String url = model.getVideo().getUrl();
        if (loadingUrls.contains(url)) return;

        // Download timing starts here and is completed in onSuccess.
        timings.put(model, new CacheTiming().setStartTime(System.currentTimeMillis()));
        CacheReport.reportPreloadStart(model);

        final String name = Md5Utils.md5(url);
        final File myCache = new File(getCacheDir2(), name);
        if (hasCacheEntry(myCache)) {
            CacheReport.reportPreloadError(model, -702, null);
            touchFile(myCache);
            timings.remove(model);
            postResult(callback, true);
            return;
        }

        try {
            // Clears whatever remains of a directory lacking its entry file, so the copy starts
            // from empty.
            FileUtils.deleteFile(myCache);
        } catch (Throwable ignored) {
        }

        loadingUrls.add(url);

        // The download goes to a temporary file in the cache root, named by the URL's MD5 plus a
        // fixed suffix, not into the video directory.
        final File firstPath = new File(getCacheRoot(), name + StringDecoder.decode(""));
        FileLoader fl = ImageLoader.getInstance().getRequestClient().createRequester();
        fl.setUrl(url);
        fl.initCacheFiles(firstPath.getParent(), firstPath.getName());
        fl.enqueue(new DownloadListener2() {
            @Override
            public void onSuccess(BaseRequest request, final CacheEntry response) {
                loadingUrls.remove(url);
                final CacheTiming timing = timings.remove(model);
                if (timing != null) {
                    timing.setEndTime(System.currentTimeMillis());
                }
                // Only a response backed by an existing file is copied; anything else is reported
                // as a failure.
                if (response.isFromCache() && response.getFile() != null && response.getFile().exists()) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Copy, metadata read and cleanup run through ThreadUtils.postIo, using the
                    // timing captured before it was removed from the map.
                    ThreadUtils.postIo(new PriorityRunnable(StringDecoder.decode("")) {
                        @Override
                        public void run() {
                            boolean success = true;
                            try {
                                if (timing != null) {
                                    timing.setSecondStart(System.currentTimeMillis());
                                }
                                // If the copy throws, -704 is reported with the exception message
                                // and the result is false.
                                FileCopyUtils.copyFile(response.getFile().getAbsolutePath(), getCacheDir2());
                                if (timing != null) {
                                    timing.setSecondEnd(System.currentTimeMillis());
                                }
                                CacheReport.reportPreloadTimes(model,
                                        timing != null ? timing.getFirstDuration() : 0,
                                        timing != null ? timing.getSecondDuration() : 0);
                                // Marks the new video directory as recently used and registers it
                                // with the cache manager.
                                evictFile(myCache);
                            } catch (Throwable e) {
                                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
                                CacheReport.reportPreloadError(model, -704, e.getMessage());
                                success = false;
                            }
                            // Metadata is only loaded when the copy succeeded
                            if (success) {
                                try {
                                    // Loads the new entry's metadata into metaCache so
                                    // interceptRequest can verify its files.
                                    File realFile = pickCacheFile(myCache);
                                    readMeta(realFile, true);
                                } catch (Throwable ignored) {
                                }
                            }
                            try {
                                // The temporary download is deleted whether or not the copy
                                // succeeded.
                                response.getFile().delete();
                            } catch (Throwable ignored) {
                            }
                            postResult(callback, success);
                        }
                    });
                } else {
                    // A status of 0 is reported as -700.
                    int code = response.getStatusCode() != 0 ? response.getStatusCode() : -700;
                    CacheReport.reportPreloadError(model, code, null);
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    postResult(callback, false);
                }
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                loadingUrls.remove(url);
                timings.remove(model);
                String throwMsg = e.getMessage();
                CacheReport.reportPreloadError(model, -700, throwMsg);
                postResult(callback, false);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }

    /**
     * Delivers the result through ThreadUtils.post instead of calling back directly; a null
     * callback is skipped.
     */
    private void postResult(final PreloadCallback callback, final boolean success) {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFinished(success);
            }
        });
    }

    public interface PreloadCallback {
        void onFinished(boolean success);
    }

    /**
     * Posts a task that loads metadata for every directory under the video directory, then sets
     * ready even if reading failed, which enables interceptRequest and isCached. Nothing is posted
     * once ready is set, but each call made before the first task finishes posts its own scan.
     */
    public void scanCacheDir() {
        if (!ready.get()) {
            ThreadUtils.post(new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    try {
                        String videoDir = getCacheDir2();
                        if (!TextUtils.isEmpty(videoDir)) {
                            File dir = new File(videoDir);
                            if (dir.exists() && dir.isDirectory()) {
                                File[] files = dir.listFiles();
                                if (files != null) {
                                    for (File f : files) {
                                        try {
                                            // Each directory is read separately, so one bad
                                            // metadata file does not stop the scan.
                                            File realInfo = pickCacheFile(f);
                                            readMeta(realInfo, true);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    ready.set(true);
                }
            });
        }
    }

    /**
     * Returns the video subdirectory of the cache root, creating it on any call where it is
     * missing; its directories are named by the MD5 of video URLs.
     */
    private String getCacheDir2() {
        File dir = new File(getCacheRoot(), StringDecoder.decode(""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

}
