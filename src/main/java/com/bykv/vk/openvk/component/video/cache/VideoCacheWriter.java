/*
 * Caches one remote video on disk while serving reads from the same file, as a CacheProxy. The
 * constructor opens a RandomAccessFile on the complete file if it exists, otherwise on a temp
 * file. In the temp case it starts an asynchronous HTTP download from the temp file's current
 * length. The download callback sets totalLength, writes 8 KB chunks into the file under lock, and
 * renames the temp file to the complete file once its length equals totalLength. read polls the
 * cached length under the same lock until the requested byte exists, getContentLength polls until
 * totalLength is set, and close sets finished, which ends any read loop.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.util.CacheFileUtils;
import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Callback2;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.NetworkResponse;
import com.bytedance.sdk.component.net.http.ResponseBody;
import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * totalLength stays Long.MIN_VALUE until the download callback replaces it; accessFile and every
 * write to it are guarded by lock; finished is set only by close.
 */
public class VideoCacheWriter implements CacheProxy {
    //video总大小
    public volatile long totalLength = Long.MIN_VALUE;
    // 文件读写与等待总大小用的锁
    public final Object lock = new Object();
    // 请求起始offset
    public long cacheOffset = 0;
    /**
     * Supplies the keys, URL and timeouts used for file names, the request and every log line.
     */
    public final VideoModel config;
    //请求失败时使用的总大小
    public volatile long initialLength = -1;
    //是否已关闭
    public volatile boolean finished = false;
    //响应是否成功的标志
    public volatile boolean rangeSupported = false;
    //缓存文件读写句柄
    public RandomAccessFile accessFile = null;
    // 临时缓存文件，下载完成后重命名为 completeFile
    public File tempFile;
    /**
     * Target name for the temp file after a full download; whether it exists decides which file is
     * read and whether a download starts.
     */
    public File completeFile;

    //缓存写文件
    public VideoCacheWriter(Context context, VideoModel config) {
        this.config = config;
        try {
            tempFile = CacheFileUtils.getTempFile(config.getKey(), config.getCacheKey());
            completeFile = CacheFileUtils.getFile(config.getKey(), config.getCacheKey());
            //优先使用完整文件
            if (hasCompleteFile()) {
                // A complete file left from earlier is reused and no request is made, so
                // totalLength is only set later, by getContentLength.
                accessFile = new RandomAccessFile(completeFile, StringDecoder.decode(""));
            } else {
                //否则使用临时文件
                accessFile = new RandomAccessFile(tempFile, StringDecoder.decode(""));
            }
            if (!hasCompleteFile()) {
                // Bytes already in the temp file are not fetched again; e.g. a 300000-byte temp
                // file makes the download start and write at offset 300000.
                cacheOffset = tempFile.length();
                startDownload();
            }
        } catch (Throwable e) {
            // Any failure here, including opening the file, is only logged, so accessFile may stay
            // null and no download runs.
            VideoLogger.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""), config.getUrl(), StringDecoder.decode(""));
        }


    }

    private boolean hasCompleteFile() {
        return completeFile.exists();
    }

    /**
     * Length visible to readers: the complete file once it exists, otherwise however much the
     * download has written to the temp file so far.
     */
    private long getCachedLength() {
        if (hasCompleteFile()) {
            return completeFile.length();
        }
        return tempFile.length();
    }

    private void promoteTempFile() throws IOException {
        // Holding lock keeps read from using the handle between the rename and the handle swap.
        synchronized (lock) {
            // A second promotion is only logged and changes nothing.
            if (hasCompleteFile()) {
                VideoLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode(""), config.getUrl(), config.getCacheKey());
                return;
            }
            try {
                // The IOException thrown on a failed rename is caught below and only logged, so
                // the temp file and its handle stay in use.
                if (!tempFile.renameTo(completeFile)) {
                    throw new IOException(StringDecoder.decode("") + tempFile + StringDecoder.decode("") + completeFile + StringDecoder.decode("")); // 改名失败，抛出异常
                }
                if (accessFile != null) {
                    accessFile.close(); // 关闭临时文件句柄
                }
                // Reopening on completeFile keeps reads on the same file that getCachedLength now
                // measures.
                accessFile = new RandomAccessFile(completeFile, StringDecoder.decode(""));// 打开目标文件句柄
                VideoLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode(""), config.getCacheKey(), config.getUrl());
            } catch (Throwable e) {
                e.printStackTrace();
                VideoLogger.logInfo(StringDecoder.decode(""),
                        e.getMessage());
            }


        }
    }


    //缓存关闭
    @Override
    public void close() {
        try {
            // Only the first call closes the handle; later calls just refresh the timestamps.
            if (!finished) {
                accessFile.close();
            }
            //设置最终修改时间
            if (null != tempFile) {
                tempFile.setLastModified(System.currentTimeMillis());
            }
            if (null != completeFile) {
                completeFile.setLastModified(System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Set even when closing failed, so waiting read calls leave their loop and return -1.
        finished = true;
    }



    //获取文件总大小
    @Override
    public long getContentLength() throws IOException {
        //优先获取完全体的File
        if (hasCompleteFile()) {
            // A complete file answers at once and also fixes totalLength, which read then uses as
            // its end-of-data mark.
            totalLength = completeFile.length();
        } else {
            synchronized (this.lock) {
                int waitTime = 0;
                // Long.MIN_VALUE means no callback has run yet; a failure, a null or failed
                // response, or a successful one all replace it.
                while (totalLength == Long.MIN_VALUE) {
                    try {
                        VideoLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        // The counter grows by 15 per round while each wait lasts at most 5 ms, so
                        // the 20000 limit is passed after 1334 rounds.
                        waitTime += 15;
                        this.lock.wait(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        throw new IOException(StringDecoder.decode(""));
                    }
                    if (waitTime > 20 * 1000) {
                        // Running out of waits returns -1 instead of throwing, the same value
                        // onFailure stores.
                        return -1;
                    }
                }
            }
        }
        VideoLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""), totalLength);
        return totalLength;
    }

    public void startDownload() {
        HttpClient.HttpClientBuilder builder;
        // A client set in VideoConfig is used as the base through newBuilder; otherwise a fresh
        // builder is made.
        if (VideoConfig.getHttpClient() != null) {
            builder = VideoConfig.getHttpClient().newBuilder();
        } else {
            builder = new HttpClient.HttpClientBuilder(StringDecoder.decode(""));
        }
        // The model's timeouts, in milliseconds, are applied in either case.
        builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS);
        HttpClient client1 = builder.build();
        VideoLogger.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""), cacheOffset, StringDecoder.decode(""), config.getCacheKey());
        // The request carries cacheOffset in a header, and the callback treats the body as the
        // bytes from that offset onward; enqueue returns at once, so the constructor does not wait
        // for data.
        client1.newCall(new Request.Builder()
                .addHeader(StringDecoder.decode(""), StringDecoder.decode("") + cacheOffset + StringDecoder.decode(""))
                .url(config.getUrl()).get().build())
                .enqueue(new Callback2() {

                    @Override
                    public void onFailure(Call2 call2, IOException e) {
                        // Setting totalLength to -1 releases getContentLength, and rangeSupported
                        // stays false so no promotion happens.
                        rangeSupported = false;
                        totalLength = -1;
                    }

                    @Override
                    public void onResponse(Call2 call2, NetworkResponse networkResponse) throws IOException {
                        if (networkResponse == null) {
                            rangeSupported = false;
                            // Without a usable response totalLength falls back to initialLength,
                            // -1 unless set elsewhere.
                            totalLength = initialLength;
                            return;
                        }
                        ResponseBody responseBody = null;
                        InputStream inputStream = null;
                        try {
                            rangeSupported = networkResponse.isSuccessful();
                            if (!rangeSupported) {
                                rangeSupported = false;
                                totalLength = initialLength;
                                return;
                            }
                            responseBody = networkResponse.body();
                            if (rangeSupported && responseBody != null) {
                                // The full size is the bytes already cached plus the body length;
                                // e.g. 300000 cached and a 700000-byte body give 1000000.
                                totalLength = responseBody.contentLength() + cacheOffset;
                                inputStream = responseBody.byteStream();
                            }
                            if (inputStream != null) {
                                // readCount is how much of the 8 KB buffer is filled, readOffset
                                // is the file position where it will be written, and totalRead
                                // counts body bytes so far.
                                byte[] buffer = new byte[8 * 1024];
                                int readCount = 0;
                                long readOffset = cacheOffset;
                                // 本次响应已读取的总字节数
                                long totalRead = 0;
                                int len;
                                // Each read fills only the unused tail of the buffer, so one chunk
                                // may take several network reads.
                                while ((len = inputStream.read(buffer, readCount, buffer.length - readCount)) != -1) {

                                    readCount += len;
                                    // 保存读取的数量
                                    totalRead += len;
                                    //readCount 0-8*1024中间进度
                                    VideoLogger.logInfo(StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            (totalRead % buffer.length == 0 || totalRead == totalLength - cacheOffset),
                                            StringDecoder.decode(""), readCount, StringDecoder.decode(""), totalLength, StringDecoder.decode(""),
                                            totalRead, StringDecoder.decode(""), cacheOffset,
                                            StringDecoder.decode(""), config.getCacheKey(), StringDecoder.decode(""), config.getUrl());
                                    // A chunk is written when the buffer is full or the last body
                                    // byte arrived; since each earlier write ended on a multiple
                                    // of 8192, a full buffer always makes totalRead such a
                                    // multiple. E.g. a 20000-byte body is written as 8192, 8192
                                    // and a final 3616 bytes.
                                    if (totalRead % buffer.length == 0 || totalRead == totalLength - cacheOffset) {
                                        // Writing under lock keeps it from interleaving with a
                                        // reader's seek and read on the same handle.
                                        synchronized (lock) {
                                            CacheFileUtils.writeAt(accessFile, buffer, Long.valueOf(readOffset).intValue(), readCount, config.getCacheKey());//真实写入文件
                                        }
                                        readOffset += readCount;
                                        readCount = 0;
                                    }
                                }
                                VideoLogger.logInfo(StringDecoder.decode(""),
                                        StringDecoder.decode(""), cacheOffset, StringDecoder.decode(""), totalLength, StringDecoder.decode(""), totalRead,
                                        StringDecoder.decode(""), (totalRead == totalLength - cacheOffset),
                                        StringDecoder.decode(""), config.getUrl());

                            }
                        } catch (Throwable e) {
                            // An error mid-stream resets totalLength to initialLength and clears
                            // rangeSupported, which blocks promotion even if the file looks
                            // complete.
                            rangeSupported = false;
                            totalLength = initialLength;
                            e.printStackTrace();
                        } finally {
                            try {
                                // 关闭IO流
                                if (inputStream != null) {
                                    inputStream.close();

                                }
                                if (responseBody != null) {
                                    responseBody.close();
                                }
                                //关闭连接
                                if (networkResponse != null) {
                                    networkResponse.close();
                                }
                                //下载完成，重命名为完整文件
                                if (rangeSupported && tempFile.length() == totalLength) {
                                    // Promotion needs a successful response and a temp file
                                    // exactly totalLength long; a short download stays a temp file
                                    // and the next writer resumes from its length.
                                    promoteTempFile();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    @Override
    public int read(long position, byte[] buffer, int offset, int length) throws IOException {
        // A position equal to totalLength marks end of data; while totalLength is Long.MIN_VALUE
        // or -1, no non-negative position matches it.
        try {
            //已读到末尾
            if (position == totalLength) {
                return -1;
            }
            boolean readSuccess = false;
            int waitTime = 0;
            int available = 0;
            // The loop ends when data is read, when close sets finished, or when the wait limit is
            // hit.
            while (!finished) {
                synchronized (lock) {
                    long lengthNow = getCachedLength();
                    // Only bytes already written are served, so the result may be shorter than
                    // length.
                    if (position < lengthNow) {
                        VideoLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode("") + position + StringDecoder.decode(""));
                        accessFile.seek(position);
                        available = accessFile.read(buffer, offset, length);
                    } else {
                        VideoLogger.logInfo(StringDecoder.decode(""),
                                StringDecoder.decode(""), position, StringDecoder.decode(""), lengthNow);
                        waitTime += 33 * 1;
                        // Waiting releases lock so the download callback can write; at 33 ms a
                        // round the counter reaches 20000 after 607 rounds, about 20 seconds.
                        this.lock.wait((long) (33));
                    }
                    if (available > 0) {
                        readSuccess = true;
                        break;
                    }
                    if (waitTime >= 20 * 1000) {
                        // The timeout is a SocketTimeoutException, which the catch below passes on
                        // unchanged as an IOException.
                        throw new SocketTimeoutException();
                    }
                }
            }
            // -1 here means close ended the wait before any byte was read.
            return !readSuccess ? -1 : available;
        } catch (Throwable e) {
            // Other throwables are wrapped so callers only ever see IOException.
            throw e instanceof IOException ? (IOException) e : new IOException();
        }


    }

}
