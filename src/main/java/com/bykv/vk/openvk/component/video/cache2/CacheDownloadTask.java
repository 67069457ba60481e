/*
 * Downloads a video into an on-disk cache for preloading. A task owns a partial file and a final
 * file derived from the model's two keys, and it reports each outcome to its registered listeners.
 * It also unregisters itself through TaskRegistry.cancel when it finishes. The first addListener
 * call decides the work: either the cache already holds enough bytes, or a GET is sent whose
 * header is built from the partial file's current length so the download resumes there. The body
 * is streamed through an 8192-byte buffer into the partial file at growing offsets, and the
 * cancelled flag is polled between reads.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.util.CacheFileUtils;
import com.bytedance.sdk.component.network.http.Call;
import com.bytedance.sdk.component.network.http.Callback;
import com.bytedance.sdk.component.network.http.HttpClient;
import com.bytedance.sdk.component.network.http.NetworkResponse;
import com.bytedance.sdk.component.network.http.Request;
import com.bytedance.sdk.component.network.http.ResponseBody;
import text.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CacheDownloadTask {
    public Context context;
    /**
     * Written by TaskRegistry.cancel on another thread and read on the network callback thread, so
     * volatile makes the change visible without a lock.
     */
    public volatile boolean cancelled = false;
    public VideoModel request;
    public File partialFile = null;
    public File finalFile = null;
    /**
     * Guarded by the Preloader.Listener class monitor in the notify methods and in addListener
     * once running; null entries are skipped when notifying.
     */
    public final List<Preloader.Listener> listeners = new ArrayList();
    /**
     * Set to true just before the download starts, so later addListener calls only register and
     * then receive that download's callbacks.
     */
    public volatile boolean running = false;

    public CacheDownloadTask(Context context, VideoModel videoModel) {
        this.context = context;
        this.request = videoModel;
        this.partialFile = CacheFileUtils.getTempFile(videoModel.getKey(), videoModel.getCacheKey());
        this.finalFile = CacheFileUtils.getFile(videoModel.getKey(), videoModel.getCacheKey());
    }

    /**
     * Only a call made while running is false can start work. When the cache is already complete,
     * every listener gets onProgress with 200 and no request is sent. The task is then dropped
     * from the registry, so the next preload for the key builds a fresh task. The retry count is 1
     * on that cached path and 0 on the download path.
     */
    public void addListener(Preloader.Listener listener) {
        if (this.running) {
            synchronized (Preloader.Listener.class) {
                this.listeners.add(listener);
            }
            return;
        }
        this.listeners.add(listener);
        if (isCacheComplete()) {
            VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            this.request.setRetryCount(1);
            notifyListenersProgress(this.request, 200);
            TaskRegistry.cancel(this.request);
            return;
        }
        this.running = true;
        this.request.setRetryCount(0);
        startDownload();
    }

    public VideoModel getRequest() {
        return this.request;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * The final file always counts as complete. A direct model otherwise always downloads. Other
     * models count as complete once the partial file reaches getMaxCacheSize, or reaches a
     * positive getExtraInt. For example, with extraInt 300000, a 400000-byte partial file is
     * complete even if the maximum is 1048576.
     */
    private boolean isCacheComplete() {
        if (this.finalFile.exists()) {
            return true;
        }
        if (this.request.isDirect()) {
            return false;
        }
        if (this.partialFile.length() >= this.request.getMaxCacheSize()) {
            return true;
        }
        return this.request.getExtraInt() > 0 && this.partialFile.length() >= ((long) this.request.getExtraInt());
    }

    /**
     * Reuses the shared VideoConfig client's settings through newBuilder when one is set,
     * otherwise starts a new builder; the model's timeouts are applied in milliseconds either way.
     */
    private void startDownload() {
        HttpClient.HttpClientBuilder builder;
        if (VideoConfig.getHttpClient() != null) {
            builder = VideoConfig.getHttpClient().newBuilder();
        } else {
            builder = new HttpClient.HttpClientBuilder(StringDecoder.decode(""));
        }
        builder.connectTimeout(this.request.getConnectTimeout(), TimeUnit.MILLISECONDS).readTimeout(this.request.getReadTimeout(), TimeUnit.MILLISECONDS).writeTimeout(this.request.getWriteTimeout(), TimeUnit.MILLISECONDS);
        HttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // Captured once before the request and used both as the resume offset in the header and as
        // the write offset for a 206 reply.
        final long length = this.partialFile.length();
        int maxCacheSize = this.request.getMaxCacheSize();
        boolean isDirect = this.request.isDirect();
        int extraInt = this.request.getExtraInt();
        // A positive extraInt overrides the limits. If it is at least the total size, the request
        // is treated as direct; otherwise it caps the cache. For example, with size 5000000 and
        // extraInt 2000000, maxCacheSize becomes 2000000; extraInt 6000000 makes the request
        // direct.
        if (extraInt > 0) {
            if (extraInt >= this.request.getSize()) {
                isDirect = true;
            } else {
                maxCacheSize = extraInt;
            }
        }
        // The direct header value is built from the resume offset alone; the other branch also
        // appends maxCacheSize to it.
        if (isDirect) {
            requestBuilder.header(StringDecoder.decode(""), StringDecoder.decode("") + length + StringDecoder.decode("")).url(this.request.getUrl()).get().build();
        } else {
            requestBuilder.header(StringDecoder.decode(""), StringDecoder.decode("") + length + StringDecoder.decode("") + maxCacheSize).url(this.request.getUrl()).get().build();
        }
        // enqueue returns at once; the callbacks below run later, off the caller's thread.
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException exception) {
                // A transport failure is reported as code 601 with the exception message, and the
                // task leaves the registry.
                CacheDownloadTask.notifyError(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), 601, exception.getMessage());
                TaskRegistry.cancel(CacheDownloadTask.this.getRequest());
            }

            @Override
            public void onResponse(Call call, NetworkResponse networkResponse) throws IOException {
                long writeOffset = length;
                ResponseBody responseBody = null;
                InputStream inputStream = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    // A null response is reported as 601; the finally block still closes and
                    // unregisters.
                    if (networkResponse == null) {
                        CacheDownloadTask.notifyError(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), 601, StringDecoder.decode(""));
                        return;
                    }
                    boolean successful = networkResponse.isSuccessful();
                    if (!successful) {
                        CacheDownloadTask.notifyError(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), networkResponse.code(), networkResponse.message());
                        return;
                    }
                    // a reply that is not partial (206) holds the whole file: it is written from the start
                    long bodyStart = networkResponse.code() == 206 ? length : 0;
                    writeOffset = bodyStart;
                    responseBody = networkResponse.body();
                    responseBody = networkResponse.body();
                    // Total size the partial file should reach. Resuming at 100000 with a 206 and
                    // a 400000-byte body gives 500000; a 200 with a 500000-byte body also gives
                    // 500000, written from 0.
                    long expectedLength = 0L;
                    if (successful && responseBody != null) {
                        expectedLength = bodyStart + responseBody.contentLength();
                        inputStream = responseBody.byteStream();
                    }
                    if (inputStream == null) {
                        CacheDownloadTask.notifyError(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), networkResponse.code(), networkResponse.message());
                        return;
                    }
                    // All writes go through CacheFileUtils.writeAt at explicit offsets rather than
                    // at the file pointer.
                    randomAccessFile = new RandomAccessFile(CacheDownloadTask.getPartialFile(CacheDownloadTask.this), StringDecoder.decode(""));
                    byte[] buffer = new byte[8192];
                    int buffered = 0;
                    long totalRead = 0;
                    while (true) {
                        // Each read fills only the rest of the buffer, so several short reads can
                        // collect into one buffer before it is written.
                        int read = inputStream.read(buffer, buffered, 8192 - buffered);
                        // End of stream: leftover bytes are written, a direct model's partial file
                        // is renamed to the final file only if its length equals expectedLength,
                        // and listeners get onProgress with the HTTP code.
                        if (read == -1) {
                            if (buffered > 0) {
                                CacheFileUtils.writeAt(randomAccessFile, buffer, Long.valueOf(writeOffset).intValue(), buffered, CacheDownloadTask.this.getRequest().getCacheKey());
                            }
                            if (CacheDownloadTask.this.getRequest().isDirect() && expectedLength == CacheDownloadTask.getPartialFile(CacheDownloadTask.this).length()) {
                                CacheDownloadTask.commitFile(CacheDownloadTask.this);
                            }
                            CacheDownloadTask.notifyProgress(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), networkResponse.code());
                            break;
                        }
                        // Checked after each read that returned data. A cancelled task reports
                        // onDone instead of onProgress, and bytes still in the buffer are not
                        // written.
                        if (CacheDownloadTask.isCancelled(CacheDownloadTask.this)) {
                            CacheDownloadTask.notifyDone(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), networkResponse.code());
                            break;
                        }
                        buffered += read;
                        totalRead += read;
                        // flush the buffer when it is full or the whole body has been read
                        if (totalRead % 8192 == 0 || totalRead == expectedLength - bodyStart) {
                            // After a write, the offset advances by the bytes written. For a
                            // 20000-byte body read in full buffers, writes land at offsets 0 and
                            // 8192, then a final write of 3616 bytes lands at 16384.
                            CacheFileUtils.writeAt(randomAccessFile, buffer, Long.valueOf(writeOffset).intValue(), buffered, CacheDownloadTask.this.getRequest().getCacheKey());
                            writeOffset += buffered;
                            buffered = 0;
                        }
                    }
                } catch (Throwable throwable) {
                    // Any error deletes both files, so the next attempt starts from zero. It is
                    // reported with the response code, or with 601 when there is no response.
                    throwable.printStackTrace();
                    CacheDownloadTask.deleteFiles(CacheDownloadTask.this);
                    CacheDownloadTask.notifyError(CacheDownloadTask.this, CacheDownloadTask.this.getRequest(), networkResponse != null ? networkResponse.code() : 601, throwable.getMessage());
                } finally {
                    // Runs on every path: the file, stream, body and response are closed without
                    // throwing, then the task is unregistered so a later preload creates a new
                    // one.
                    CacheDownloadTask.closeStream(CacheDownloadTask.this, randomAccessFile);
                    CacheDownloadTask.closeStream(CacheDownloadTask.this, inputStream);
                    CacheDownloadTask.closeStream(CacheDownloadTask.this, responseBody);
                    CacheDownloadTask.closeStream(CacheDownloadTask.this, networkResponse);
                    VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), CacheDownloadTask.this.getRequest().getUrl(), StringDecoder.decode(""), Integer.valueOf(CacheDownloadTask.this.getRequest().getMaxCacheSize()));
                    TaskRegistry.cancel(CacheDownloadTask.this.getRequest());
                }
            }
        });
    }

    /**
     * All three notifiers lock the Preloader.Listener class, the same monitor addListener uses
     * while running, so listeners run while holding that lock.
     */
    private void notifyListenersProgress(VideoModel videoModel, int code) {
        synchronized (Preloader.Listener.class) {
            for (Preloader.Listener listener : this.listeners) {
                if (listener != null) {
                    listener.onProgress(videoModel, code);
                }
            }
        }
    }

    private void notifyListenersDone(VideoModel videoModel, int code) {
        synchronized (Preloader.Listener.class) {
            for (Preloader.Listener listener : this.listeners) {
                if (listener != null) {
                    listener.onDone(videoModel, code);
                }
            }
        }
    }

    private void notifyListenersError(VideoModel videoModel, int code, String message) {
        synchronized (Preloader.Listener.class) {
            for (Preloader.Listener listener : this.listeners) {
                if (listener != null) {
                    listener.onError(videoModel, code, message);
                }
            }
        }
    }

    /**
     * Return values of delete are ignored; a file that is missing or cannot be deleted leaves
     * nothing reported.
     */
    private void deleteFiles() {
        try {
            this.finalFile.delete();
            this.partialFile.delete();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A failed rename is logged and not propagated, and the partial file stays in place.
     */
    private void commitFile() {
        try {
            if (!this.partialFile.renameTo(this.finalFile)) {
                throw new IOException(StringDecoder.decode("") + this.partialFile + StringDecoder.decode("") + this.finalFile + StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            VideoLogger.logInfo(StringDecoder.decode(""), throwable.getMessage());
        }
    }

    /**
     * Null is ignored and any exception from close is swallowed, so cleanup continues through the
     * remaining resources.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * These static forwarders call the instance methods; the anonymous callback in startDownload
     * calls through them.
     */
    public static void notifyDone(CacheDownloadTask cacheDownloadTask, VideoModel videoModel, int code) {
        cacheDownloadTask.notifyListenersDone(videoModel, code);
    }

    public static void notifyProgress(CacheDownloadTask cacheDownloadTask, VideoModel videoModel, int code) {
        cacheDownloadTask.notifyListenersProgress(videoModel, code);
    }

    public static void notifyError(CacheDownloadTask cacheDownloadTask, VideoModel videoModel, int code, String message) {
        cacheDownloadTask.notifyListenersError(videoModel, code, message);
    }

    public static void deleteFiles(CacheDownloadTask cacheDownloadTask) {
        cacheDownloadTask.deleteFiles();
    }

    public static boolean isCancelled(CacheDownloadTask cacheDownloadTask) {
        return cacheDownloadTask.cancelled;
    }

    public static File getPartialFile(CacheDownloadTask cacheDownloadTask) {
        return cacheDownloadTask.partialFile;
    }

    public static VideoModel getRequest(CacheDownloadTask cacheDownloadTask) {
        return cacheDownloadTask.request;
    }

    public static void commitFile(CacheDownloadTask cacheDownloadTask) {
        cacheDownloadTask.commitFile();
    }

    public static void closeStream(CacheDownloadTask cacheDownloadTask, Closeable closeable) {
        cacheDownloadTask.closeQuietly(closeable);
    }
}
