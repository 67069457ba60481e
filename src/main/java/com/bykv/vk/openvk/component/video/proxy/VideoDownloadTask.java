/*
 * Downloads one video resource into its cache file, resuming from the file's current length and
 * stopping at an optional byte limit. run() holds the cache key for the whole attempt, times it
 * and then tells the listener. downloadWithRetry walks the UrlRotator candidates and sorts each
 * failure into retrying, recording and stopping, or stopping silently. performDownload checks the
 * response against the database entry, then streams 8 KB chunks into a CacheFileReader; after each
 * write it wakes threads waiting on the task when a parent playlist is set. State ends at 2 after
 * a clean end of stream, and is normally set to 1 after a size-limit stop or an exception in the
 * streaming block.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.proxy.db.CacheEntry;
import com.bykv.vk.openvk.component.video.core.proxy.exception.CacheMismatchException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.CacheMissException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyIOException;
import com.bykv.vk.openvk.component.video.net.NetResponse;
import com.bykv.vk.openvk.component.video.proxy.file.BaseCache;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;

import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * 视频下载任务，负责在后台线程中下载视频文件
 * <p>
 * 主要功能：
 * 1. 从URL下载视频数据
 * 2. 支持大小限制和进度回调
 * 3. 支持任务取消和错误处理
 * 4. 边下载边写入缓存文件
 * <p>
 * 使用Builder模式构建，通过run()方法执行下载
 */
public class VideoDownloadTask extends AbstractVideoTask {

    /**
     * Byte offset at which streaming stops; the skip and stop checks in performDownload apply only
     * when it is positive.
     */
    public final int sizeLimit;

    public final TaskListener listener;

    /** 用于通知等待该下载状态的线程 */
    public final Object lock;

    /**
     * Set when writing the cache file fails, and readable through getStorageError once run has
     * finished.
     */
    public volatile CacheFileReader.CacheReadException storageError;

    /**
     * Set when the response length disagrees with the stored entry; unlike other failures, it is
     * recorded without calling reportError.
     */
    public volatile CacheMismatchException conflictError;

    public final Object tag;

    public VideoDownloadTask(Builder builder) {
        super(builder.cacheManager, builder.fileCache);
        sizeLimit = builder.sizeLimit;
        listener = builder.listener;
        // The lock is the task itself, so notifyAll in performDownload and the synchronized block
        // in updateProgress share one monitor.
        lock = this;

        url = builder.url;
        cacheKey = builder.cacheKey;
        headers = builder.headers;
        source = builder.source;
        parent = builder.parent;
        tag = builder.tag;
    }

    private void performDownload(UrlRotator.Candidate candidate) throws IOException, CacheFileReader.CacheReadException, ProxyIOException, CacheMismatchException {
        // The current file length is the resume point: with 300000 bytes on disk, the request
        // starts at byte 300000.
        final File cacheFile = cacheManager.getFile(cacheKey);
        final long cacheOffset = cacheFile.length();

        // Already at or past the limit, nothing is requested and the call returns normally, which
        // downloadWithRetry counts as success.
        if (sizeLimit > 0 && cacheOffset >= sizeLimit) {
            if (VideoCacheConfig.debug) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + cacheOffset + StringDecoder.decode("") + sizeLimit;
            }
            return;
        }

        final int sourceType = getSourceType();
        final CacheEntry localEntry = fileCache.queryEntry(cacheKey, sourceType);
        // A stored entry whose full size is already on disk means there is nothing left to fetch.
        if (localEntry != null && cacheOffset >= localEntry.size) {
            if (VideoCacheConfig.debug) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + cacheKey;
            }
            return;
        }

        throwIfRunning();

        int downloadOffset = (int) cacheOffset;
        final NetResponse response = openConnection(candidate, downloadOffset, sizeLimit, StringDecoder.decode(""));

        // Null only when the cancelled flag was consumed; this is a normal return, so the
        // candidate loop ends as successful.
        if (response == null) {
            return;
        }

        CacheFileReader reader = null;
        // 流正常读完时不在退出时调用 markRunning()
        boolean markRunningOnExit = true;
        try {
            throwIfRunning();

            // 验证响应是否有效
            final String reason = HttpUtils.checkResponse(response, parent == null && VideoCacheConfig.strictCheck, true);
            // A non-null reason means the response is unusable; the CacheMissException makes
            // downloadWithRetry move to the next candidate.
            if (reason != null) {
                throw new CacheMissException(reason + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
            }

            final int size = HttpUtils.getContentLength(response);
            // The stored size and the response length must agree; if they differ, nothing is
            // written before the exception is thrown.
            if (localEntry != null && localEntry.size != size) {
                if (VideoCacheConfig.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + localEntry.size + StringDecoder.decode("") + size
                            + StringDecoder.decode("") +cacheKey);
                }
                throw new CacheMismatchException(StringDecoder.decode("") + localEntry.size + StringDecoder.decode("") + size
                        + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate
                        + StringDecoder.decode("") + localEntry.url);
            }
            // Creates or updates the database entry from the response, then re-reads it. A missing
            // entry gives contentLength 0, and updateProgress then ignores every call.
            HttpUtils.getOrCreateCacheEntry(response, fileCache, cacheKey, sourceType);

            final CacheEntry entry = fileCache.queryEntry(cacheKey, sourceType);

            final int contentLength = entry == null ? 0 : entry.size;

            final InputStream inputStream = response.getBody();

            reader = new CacheFileReader(cacheFile, StringDecoder.decode(VideoCacheConfig.running ? "" : ""));
            reader.preallocate(cacheOffset);

            if (VideoCacheConfig.debug) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + cacheOffset;
            }

            final byte[] buffer = new byte[8192];
            while (true) {
                final int bytesRead = inputStream.read(buffer);
                // End of stream: state goes from 0 to 2 and the finally block skips markRunning,
                // so only this exit avoids state 1.
                if (bytesRead < 0) {
                    markRunningOnExit = false;
                    markCancelled();
                    if (VideoCacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return;
                }
                // Checked before and after each write, so a task whose state became 1 elsewhere
                // stops within one chunk.
                throwIfRunning();

                if (bytesRead > 0) {
                    reader.write(buffer, 0, bytesRead);
                    downloadOffset += bytesRead;
                    final ProxyPlaylist parent = this.parent;
                    // Waiting threads are woken after every chunk, but only for tasks owned by a
                    // playlist.
                    if (parent != null) {
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }
                    bytesDownloaded.addAndGet(bytesRead);
                    updateProgress(contentLength, downloadOffset);
                }
                // The check runs after writing, so the chunk that crosses the limit is kept whole;
                // with limit 10000, offsets 8192 and then 16384 stop after the second chunk.
                if (sizeLimit > 0 && downloadOffset >= sizeLimit) {
                    if (VideoCacheConfig.debug) {
                        Log.w(StringDecoder.decode(""), StringDecoder.decode("") + downloadOffset + StringDecoder.decode("") + sizeLimit);
                    }
                    break;
                }
                throwIfRunning();
            }
        } finally {
            // The body is closed and the file is released on every exit, including exceptions,
            // before the state update.
            HttpUtils.closeQuietly(response.getBody());
            if (reader != null) {
                reader.close();
            }
            if (markRunningOnExit) {
                markRunning();
                if (VideoCacheConfig.debug) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    private boolean downloadWithRetry() throws ProxyIOException {
        boolean flag = false;
        // Each remaining candidate is tried in turn; the loop ends on the first normal return from
        // performDownload.
        while (source.hasNext()) {
            throwIfRunning();
            final UrlRotator.Candidate candidate = source.next();
            try {
                performDownload(candidate);
                flag = true;
                break;
            } catch (CacheMissException e) {
                // An unusable response still marks the candidate as succeeded; the miss is
                // reported and the next candidate is tried.
                candidate.markSucceeded();
                reportError(isLocalSource(), url, e);
            } catch (IOException e) {
                // Only timeouts mark the candidate failed. If state is already 1, the error is not
                // reported, and the next iteration's throwIfRunning ends the pass with
                // ProxyIOException.
                if (e instanceof SocketTimeoutException) {
                    candidate.markFailed();
                }
                if (isRunning()) {
                    continue;
                }
                reportError(isLocalSource(), url, e);
            } catch (CacheFileReader.CacheReadException e) {
                // Storage failures are kept and reported and end the pass; mismatches are kept
                // without a report; any other Throwable ends the pass silently.
                storageError = e;
                reportError(isLocalSource(), url, e);
                break;
            } catch (CacheMismatchException e) {
                conflictError = e;
                break;
            } catch (Throwable throwable) {
                break;
            }
        }
        return flag;
    }

    public CacheFileReader.CacheReadException getStorageError() {
        return storageError;
    }

    public CacheMismatchException getConflictError() {
        return conflictError;
    }

    @Override
    public void run() {
        // The key is held across the whole download, and release still runs when downloadWithRetry
        // throws, because every Throwable is caught.
        cacheManager.acquire(cacheKey);
        final long startTime = SystemClock.elapsedRealtime();
        try {
            downloadWithRetry();
        } catch (Throwable ignored) {}
        elapsedTime.set(SystemClock.elapsedRealtime() - startTime);
        cacheManager.release(cacheKey);
        // The listener receives the task itself, from which it can read storageError,
        // conflictError, elapsedTime and bytesDownloaded.
        final TaskListener listener = this.listener;
        if (listener != null) {
            listener.onFinished(this);
        }
    }

    /**
     * 视频下载任务构建器（Builder模式）
     *
     * <p>使用Builder模式来创建VideoDownloadTask实例。
     * 通过链式调用设置各种配置参数，最后调用build()方法创建任务。
     */
    public static final class Builder {
        public String url;
        public String cacheKey;
        public UrlRotator source;
        public BaseCache cacheManager;
        public CacheDbManager fileCache;
        public List<ProxyPlaylist.ProxyEntry> headers;

        /** 下载大小限制（字节数），0表示不限制 */
        public int sizeLimit;
        public ProxyPlaylist parent;
        public TaskListener listener;
        public Object tag;

        /**
         * 设置视频URL
         *
         * @param url 视频的网络地址
         * @return Builder实例，用于链式调用
         */
        public Builder setUrl(String url) {
            // Null or empty values are rejected at once, so a bad argument fails at the setter
            // rather than at build.
            if (TextUtils.isEmpty(url))
                throw new IllegalArgumentException(StringDecoder.decode(""));
            this.url = url;
            return this;
        }

        /**
         * 设置缓存键
         *
         * <p>用于唯一标识该视频资源，在缓存系统中使用。
         *
         * @param cacheKey 缓存键
         * @return Builder实例，用于链式调用
         */
        public Builder setCacheKey(String cacheKey) {
            if (TextUtils.isEmpty(cacheKey))
            throw new IllegalArgumentException(StringDecoder.decode(""));
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder setSource(UrlRotator source) {
            if (source == null)
                throw new IllegalArgumentException(StringDecoder.decode(""));
            this.source = source;
            return this;
        }

        /**
         * 设置缓存管理器
         *
         * @param cacheManager 缓存管理器
         * @return Builder实例，用于链式调用
         */
        public Builder setCacheManager(BaseCache cacheManager) {
            if (cacheManager == null)
            throw new IllegalArgumentException(StringDecoder.decode(""));
            this.cacheManager = cacheManager;
            return this;
        }

        /**
         * 设置文件数据库缓存
         *
         * @param fileCache 文件数据库缓存
         * @return Builder实例，用于链式调用
         */
        public Builder setFileCache(CacheDbManager fileCache) {
            if (fileCache == null)
            throw new IllegalArgumentException(StringDecoder.decode(""));
            this.fileCache = fileCache;
            return this;
        }

        /**
         * 设置请求头
         *
         * @param headers 请求头集合
         * @return Builder实例，用于链式调用
         */
        public Builder setHeaders(List<ProxyPlaylist.ProxyEntry> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * 设置下载大小限制
         *
         * @param sizeLimit 下载大小限制（字节），0表示不限制
         * @return Builder实例，用于链式调用
         */
        public Builder setSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        /**
         * 设置任务监听器
         *
         * @param listener 任务监听器
         * @return Builder实例，用于链式调用
         */
        public Builder setListener(TaskListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置父播放列表代理
         *
         * @param parent 父播放列表代理
         * @return Builder实例，用于链式调用
         */
        public Builder setParent(ProxyPlaylist parent) {
            this.parent = parent;
            return this;
        }

        /**
         * 设置任务标签
         *
         * @param tag 任务标签
         * @return Builder实例，用于链式调用
         */
        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * 构建VideoDownloadTask实例
         *
         * <p>根据设置的参数创建新的视频下载任务。
         *
         * @return VideoDownloadTask实例
         */
        public VideoDownloadTask build() {
            // Re-checks the five required values because the fields are public and the setters are
            // optional; headers, sizeLimit, parent, listener and tag may stay unset.
            if (cacheManager == null || fileCache == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(cacheKey) || source == null) {
                throw new IllegalArgumentException();
            }
            return new VideoDownloadTask(this);
        }
    }

    public interface TaskListener {
        void onFinished(VideoDownloadTask task);
    }
}
