/*
 * Downloads a URL into a file on disk and can resume from a partly written temporary file.
 * initCacheFiles must run first to set the final and temporary files. enqueue (asynchronous,
 * reporting through a DownloadListener2) and execute (blocking, returning a CacheEntry or null)
 * then follow the same path. If the final file is already non-empty they return an entry for it at
 * once. Otherwise they send a request carrying the temp file's current length, check the response
 * headers, stream the body into the temp file in 16 KB chunks and rename it to the final file once
 * its length matches the expected total.
 */
package com.bytedance.sdk.component.cache3;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.net.http.Call2;
import com.bytedance.sdk.component.net.http.Callback2;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.NetworkResponse;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.network.util.LogConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class FileLoader extends BaseRequest {

    /**
     * Final download target; a non-empty file here counts as a completed download and skips the
     * network entirely.
     */
    public File cacheFile;
    /**
     * Partial download sitting next to cacheFile; its length is the resume offset and it is
     * renamed onto cacheFile only when complete.
     */
    public File tempFile;

    public FileLoader(HttpClient callFactory) {
        super(callFactory);
    }

    /**
     * Sets both files inside directory. If a plain file occupies the directory path it is deleted
     * first, then missing directories are created; neither result is checked. The temp name is
     * fileName plus a decoded suffix in the same directory.
     */
    public void initCacheFiles(String directory, String fileName) {
        File dirFile = new File(directory);
        if (dirFile.isFile()) {
            dirFile.delete();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        cacheFile =
                new File(directory, fileName);
        tempFile =
                new File(directory, fileName + text.StringDecoder.decode(""));
    }

    /**
     * Asynchronous download. The listener receives onSuccess with a file-backed entry, onSuccess
     * with a non-2xx entry, or onFailure, plus onProgress calls while the body streams.
     */
    public void enqueue(final DownloadListener2 listener) {
        // Without a prior initCacheFiles call there is nowhere to write, so the call fails before
        // any request is built.
        if (cacheFile == null || tempFile == null) {
            if (listener != null) {
                listener.onFailure(this,
                       new IOException(text.StringDecoder.decode("")));
            }
            return;
        }
        boolean cached = cacheFile.exists() && cacheFile.length() != 0;
        if (cached && listener != null) {
            long nowMs = System.currentTimeMillis();
            // Synthetic entry for a cache hit: status 200, no headers, and send and receive times
            // both set to now, since no network exchange took place.
            CacheEntry entry = new CacheEntry(true,
                    HttpURLConnection.HTTP_OK,
                    text.StringDecoder.decode(""),
                    null,
                    null,
                    nowMs, nowMs);
            entry.setFile(cacheFile);
            listener.onSuccess(FileLoader.this, entry);
            return;
        }
        final long tempSize = tempFile.length();
        // File.length returns 0 for a missing file, so a fresh download starts at 0. For example,
        // a temp file left with 1000 bytes gives a start position of 1000.
        final long fileStartPosition = tempSize >= 0 ? tempSize : 0;

        Request.Builder builder = new Request.Builder();
        builder.tag(getRequestId());
        // The header value embeds fileStartPosition; it is added before applyHeaders below so it
        // goes out with this request.
        this.addHeader(text.StringDecoder.decode(""),
                text.StringDecoder.decode("") + (fileStartPosition) + text.StringDecoder.decode(""));
        if (TextUtils.isEmpty(url)) {
            listener.onFailure(FileLoader.this,
                    new IOException(text.StringDecoder.decode("")));
            return;
        }
        // A malformed URL makes builder.url throw IllegalArgumentException, which is turned into
        // an onFailure instead of propagating.
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            listener.onFailure(FileLoader.this,
                    new IOException(text.StringDecoder.decode("")));
            return;
        }
        applyHeaders(builder);
        Request request = builder.get().build();

        Call2 call = callFactory.newCall(request);
        call.enqueue(new Callback2() {
            // A transport failure deletes both files, so the next attempt starts again from byte 0
            // instead of resuming.
            @Override public void onFailure(Call2 call, IOException e) {
                if (listener != null) {
                    listener.onFailure(FileLoader.this, e);
                }
                deleteFiles();
            }

            @Override public void onResponse(Call2 call, NetworkResponse response)
                    throws IOException {
                // Without a listener nobody can receive the result, so the body is never read and
                // the temp file is left as it was.
                if (listener == null) {
                    return;
                }
                // Headers are flattened into a map, so a repeated header name keeps only its last
                // value and lookups below are exact-case.
                Map<String, String> headerFields = new HashMap<>();
                if (response != null) {
                    Headers headers = response.headers();
                    if (headers != null) {
                        for (int i = 0; i < headers.size(); i++) {
                            headerFields.put(
                                    headers.name(i),
                                    headers.value(i));
                        }
                    }

                    // The entry is built before the body is read; a file is attached to it only
                    // after a successful rename.
                    CacheEntry entry = new CacheEntry(response.isSuccessful(),
                            response.code(),
                            response.message(),
                            headerFields,
                            null,
                            response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    if (response.isSuccessful()) {
                        long tmpFileLength = response.body().contentLength();
                        // Uses the body's reported length when positive, otherwise the parsed
                        // header; both paths give 0 when no length is known.
                        long expectedLength = tmpFileLength > 0 ? tmpFileLength
                                : parseContentLength(headerFields);
                        boolean isPartialResponse = FileLoader.isPartialResponse(headerFields);
                        if (isPartialResponse) {
                            // A partial body holds only the remaining bytes, so the full size is
                            // start plus body length. For example, start 1000 and body 500 give
                            // 1500, and the expected range text is built from 1000 and 1499.
                            expectedLength = fileStartPosition + expectedLength;
                            String receivedRange = headerFields.get(text.StringDecoder.decode(""));
                            if (!TextUtils.isEmpty(receivedRange)) {
                                final String expectedRange = text.StringDecoder.decode("") + fileStartPosition
                                        + text.StringDecoder.decode("") + (expectedLength - 1);
                                // The received header only has to contain the expected text
                                // somewhere. A mismatch deletes both files, so stale partial data
                                // is not stitched onto the wrong bytes.
                                if (TextUtils.indexOf(receivedRange, expectedRange) == -1) {
                                    deleteFiles();
                                    listener.onFailure(FileLoader.this,
                                            new IOException(text.StringDecoder.decode("")
                                                    + expectedRange + text.StringDecoder.decode("")
                                                    + receivedRange + text.StringDecoder.decode("")
                                                    + tempFile + text.StringDecoder.decode("")));
                                    return;
                                }
                            }
                        }

                        // When the temp file already holds exactly expectedLength bytes the body
                        // is not read at all and the file is just renamed.
                        if (expectedLength > 0 && tempFile.exists()
                                && tempFile.length() == expectedLength) {
                            // renameTo reports failure by returning false; this is not retried and
                            // the temp file stays in place.
                            if (tempFile.renameTo(cacheFile)) {
                                notifyProgress(expectedLength, expectedLength, listener);
                                entry.setFile(cacheFile);
                                listener.onSuccess(FileLoader.this, entry);
                            } else {
                                listener.onFailure(FileLoader.this,
                                        new IOException(text.StringDecoder.decode("")));
                            }
                            return;
                        }

                        long fileCurrentPosition = 0;
                        RandomAccessFile downloadFile = null;
                        try {
                            // A partial response appends at the old end of the file. A full
                            // response truncates first, so stale bytes from an earlier attempt
                            // cannot trail the new content. Exceptions here are swallowed and
                            // leave downloadFile null.
                            downloadFile = new RandomAccessFile(tempFile, text.StringDecoder.decode(""));
                            if (isPartialResponse) {
                                downloadFile.seek(fileStartPosition);
                                fileCurrentPosition = fileStartPosition;
                            } else {
                                downloadFile.setLength(0L);
                            }
                        } catch (Throwable ignored) {

                        }
                        long totalBytesRead = 0L;
                        // cacheBytes is how much of the 16384-byte buffer is filled; reads
                        // accumulate in it until a flush.
                        int cacheBytes = 0;
                        int cacheSize = 16 * 1024;
                        int len;
                        InputStream is = null;
                        byte[] buffer = new byte[cacheSize];
                        try {
                            is = response.body().stream();
                            final boolean isGzipEncoded = FileLoader.isGzip(headerFields);
                            // A gzip-encoded body is decompressed unless the stream is already a
                            // GZIPInputStream, so the file holds decoded bytes.
                            if (isGzipEncoded && !(is instanceof GZIPInputStream)) {
                                is = new GZIPInputStream(is);
                            }
                            // Each read asks only for the room left in the buffer, so cacheBytes
                            // can never pass cacheSize.
                            while ((len = is.read(buffer, cacheBytes, cacheSize - cacheBytes)) != -1) {
                                cacheBytes += len;
                                totalBytesRead += len;
                                // Flushes when the buffer is full or the body has reached its
                                // expected byte count. With 500 body bytes expected, a flush
                                // happens at 500 read bytes even though the buffer is far from
                                // full.
                                boolean isEnd = cacheBytes == cacheSize
                                        || totalBytesRead == expectedLength - fileStartPosition;
                                if (isEnd) {
                                    // Seeking to the tracked position before each write keeps the
                                    // writes contiguous from fileStartPosition onward.
                                    downloadFile.seek(fileCurrentPosition);
                                    downloadFile.write(buffer, 0, cacheBytes);
                                    fileCurrentPosition += cacheBytes;
                                    cacheBytes = 0;
                                }
                                // Progress counts the bytes already on disk, so a resumed download
                                // reports from 1000 of 1500, not from 0.
                                notifyProgress(fileStartPosition + totalBytesRead,
                                        expectedLength,
                                        listener);
                            }
                            // write whatever is still buffered after the stream ended
                            if (cacheBytes > 0) {
                                downloadFile.seek(fileCurrentPosition);
                                downloadFile.write(buffer, 0, cacheBytes);
                            }

                            // For a full response the expected size becomes whatever was written.
                            // The check below then passes for any non-empty file, while a partial
                            // response must hit its computed total.
                            if (!isPartialResponse) {
                                expectedLength = tempFile.length();
                            }
                            if (expectedLength > 0
                                    && tempFile.exists()
                                    && tempFile.length() == expectedLength) {
                                //下载成功
                                boolean renamed = tempFile.renameTo(cacheFile);
                                if (renamed) {
                                    notifyProgress(expectedLength, expectedLength, listener);
                                    entry.setFile(cacheFile);
                                    listener.onSuccess(FileLoader.this, entry);
                                } else {
                                    listener.onFailure(FileLoader.this,
                                            new IOException(text.StringDecoder.decode("")));
                                }
                                return;
                            }
                            // The failure message carries whether the temp length equals the
                            // expected length.
                            listener.onFailure(FileLoader.this,
                                    new IOException(text.StringDecoder.decode("")
                                            + (tempFile.length() == expectedLength)));
                        } catch (Throwable e) {
                            LogConfig.logMessage(text.StringDecoder.decode(""));
                            e.printStackTrace();
                            // For a partial response the temp file is kept, so a later call can
                            // resume from the bytes already written. A full response deletes both
                            // files.
                            listener.onFailure(FileLoader.this, new IOException(e.getMessage()));
                            if (!isPartialResponse) {
                                deleteFiles();
                            }
                        } finally {
                            // Both streams are closed even after an error; close failures are only
                            // logged.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (Throwable ig) {
                                    LogConfig.logMessage(text.StringDecoder.decode(""));
                                }
                            }
                            try {
                                downloadFile.close();
                            } catch (Throwable ig) {
                                LogConfig.logMessage(text.StringDecoder.decode(""));
                            }
                        }
                    } else {
                        // A non-2xx status is still passed to onSuccess, with the status code and
                        // headers but no file, so the listener has to check the entry's fields.
                        listener.onSuccess(FileLoader.this, entry);
                    }
                }
            }
        });
    }

    /**
     * Null-safe forwarding of progress to the listener.
     */
    public void notifyProgress(long currentBytes, long expectedLength,
                               DownloadListener2 listener) {
        if (listener != null) {
            listener.onProgress(this, currentBytes, expectedLength);
        }
    }

    /**
     * Blocking counterpart of enqueue: returns a file-backed entry on success and null on every
     * failure, including a non-2xx status, which falls through to the final return.
     */
    public CacheEntry execute() {
        if (cacheFile == null || tempFile == null) {
            return null;
        }
        boolean cached = cacheFile.exists() && cacheFile.length() != 0;
        if (cached) {
            long nowMs = System.currentTimeMillis();
            CacheEntry entry = new CacheEntry(true,
                    HttpURLConnection.HTTP_OK,
                    text.StringDecoder.decode(""),
                    null,
                    null,
                    nowMs, nowMs);
            entry.setFile(cacheFile);
            return entry;
        }
        long tempSize = tempFile.length();
        final long fileStartPosition = tempSize >= 0 ? tempSize : 0;

        Request.Builder builder = new Request.Builder();
        builder.tag(getRequestId());
        this.addHeader(text.StringDecoder.decode(""),
                text.StringDecoder.decode("") + (fileStartPosition) + text.StringDecoder.decode(""));
        if (TextUtils.isEmpty(url)) {
            Log.e(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            return null;
        }
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            Log.e(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            return null;
        }
        applyHeaders(builder);
        Request request = builder.get().build();

        Call2 call = callFactory.newCall(request);
        try {
            // An IOException from the request is caught by the outer handler, which deletes both
            // files.
            NetworkResponse response =  call.execute();
            if (null == response) {
                return null;
            }

            if (response.isSuccessful()) {
                Map<String, String> headerFields = new HashMap<>();
                Headers headers = response.headers();
                if (headers != null) {
                    for (int i = 0; i < headers.size(); i++) {
                        headerFields.put(
                                headers.name(i),
                                headers.value(i));
                    }
                }

                CacheEntry entry = new CacheEntry(response.isSuccessful(),
                        response.code(),
                        response.message(),
                        headerFields,
                        null,
                        response.sentRequestAtMillis(), response.receivedResponseAtMillis());

                long tmpFileLength = response.body().contentLength();
                long expectedLength = tmpFileLength > 0 ? tmpFileLength
                        : parseContentLength(headerFields);
                // This length is read after the response arrives. It is used for the total and the
                // range check, while the seek below still uses fileStartPosition measured before
                // the request.
                long tempLength = tempFile.length();

                boolean isPartialResponse = isPartialResponse(headerFields);
                if (isPartialResponse) {
                    expectedLength = tempLength + expectedLength;
                    String receivedRange = headerFields.get(text.StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(receivedRange)) {
                        final String expectedRange = text.StringDecoder.decode("") + tempLength
                                + text.StringDecoder.decode("") + (expectedLength - 1);
                        if (TextUtils.indexOf(receivedRange, expectedRange) == -1) {
                            LogConfig.logInfo(text.StringDecoder.decode(""),
                                    text.StringDecoder.decode("") + expectedRange + text.StringDecoder.decode("")
                                            + receivedRange + text.StringDecoder.decode("")
                                            + tempFile + text.StringDecoder.decode(""));
                            // On a range mismatch both files are removed and null is returned, so
                            // the next call starts from byte 0.
                            deleteFiles();
                            return null;
                        }
                    }
                }

                if (expectedLength > 0 && tempFile.exists()
                        && tempFile.length() == expectedLength) {
                    if (tempFile.renameTo(cacheFile)) {
                        entry.setFile(cacheFile);
                        return entry;
                    } else {
                        LogConfig.logInfo(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
                        return null;
                    }
                }

                long fileCurrentPosition = 0;
                RandomAccessFile downloadFile = null;
                try {
                    // Same open, seek or truncate logic as enqueue; errors are ignored and leave
                    // downloadFile null.
                    downloadFile = new RandomAccessFile(tempFile, text.StringDecoder.decode(""));
                    if (isPartialResponse) {
                        downloadFile.seek(fileStartPosition);
                        fileCurrentPosition = fileStartPosition;
                    } else {
                        downloadFile.setLength(0L);
                    }
                } catch (Throwable ignored) {

                }
                long totalBytesRead = 0L;
                int cacheBytes = 0;
                int cacheSize = 16 * 1024;
                int len;
                InputStream is = null;
                byte[] buffer = new byte[cacheSize];
                try {
                    is = response.body().stream();
                    final boolean isGzipEncoded = isGzip(headerFields);
                    if (isGzipEncoded && !(is instanceof GZIPInputStream)) {
                        is = new GZIPInputStream(is);
                    }
                    // Same buffered copy as enqueue, but it reports no progress because there is
                    // no listener.
                    while ((len = is.read(buffer, cacheBytes, cacheSize - cacheBytes)) != -1) {
                        cacheBytes += len;
                        totalBytesRead += len;
                        boolean isEnd = cacheBytes == cacheSize
                                || totalBytesRead == expectedLength - fileStartPosition;
                        if (isEnd) {
                            downloadFile.seek(fileCurrentPosition);
                            downloadFile.write(buffer, 0, cacheBytes);
                            fileCurrentPosition += cacheBytes;
                            cacheBytes = 0;
                        }
                    }
                    // After the loop len is -1, so the buffered tail is written here; when
                    // cacheBytes is 0 the write adds nothing.
                    if (len != 0) {
                        downloadFile.seek(fileCurrentPosition);
                        downloadFile.write(buffer, 0, cacheBytes);
                    }

                    // Unlike enqueue, a partial response that started at byte 0 is also judged by
                    // the written length, not the computed total.
                    if (!isPartialResponse || fileStartPosition == 0) {
                        expectedLength = tempFile.length();
                    }

                    if (expectedLength > 0
                            && tempFile.exists()
                            && tempFile.length() == expectedLength) {
                        //下载成功
                        boolean renamed = tempFile.renameTo(cacheFile);
                        if (renamed) {
                            entry.setFile(cacheFile);
                            return entry;
                        }
                        return null;
                    }
                    // The logged value records whether the temp length equals the expected length
                    // before null is returned.
                    LogConfig.logInfo(text.StringDecoder.decode(""),
                            text.StringDecoder.decode("") + (tempFile.length() == expectedLength));
                    return null;
                } catch (Throwable e) {
                    LogConfig.logMessage(text.StringDecoder.decode(""));
                    e.printStackTrace();
                    // As in enqueue, partial data survives an error so it can be resumed, while a
                    // full response deletes both files; null comes from the final return.
                    if (!isPartialResponse) {
                        deleteFiles();
                    }
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Throwable ig) {
                            LogConfig.logMessage(text.StringDecoder.decode(""));
                        }
                    }
                    try {
                        downloadFile.close();
                    } catch (Throwable ig) {
                        LogConfig.logMessage(text.StringDecoder.decode(""));
                    }
                }
            }
        } catch (IOException e) {
            // Covers failures outside the streaming block, such as the request itself. Both files
            // are deleted here even when a resume was under way.
            e.printStackTrace();
            deleteFiles();
        }
        return null;
    }

    /**
     * True when either of two headers equals a decoded value, or when a third header starts with a
     * decoded prefix. The fourth header is checked only when the third is missing or empty.
     * Lookups are exact-case map lookups.
     */
    public static boolean isPartialResponse(Map<String, String> headers) {
        if (TextUtils.equals(headers.get(text.StringDecoder.decode("")), text.StringDecoder.decode(""))) {
            return true;
        }
        if (TextUtils.equals(headers.get(text.StringDecoder.decode("")), text.StringDecoder.decode(""))) {
            return true;
        }
        String header = headers.get(text.StringDecoder.decode(""));
        if (TextUtils.isEmpty(header)) {
            header =  headers.get(text.StringDecoder.decode(""));
        }
        if (header != null && header.startsWith(text.StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    /**
     * Takes the first of two header names that is present. Returns 0 when the value is missing,
     * empty or not a number, for example "2048" gives 2048 and "abc" gives 0. Long.valueOf accepts
     * a sign, so a negative value comes back unchanged.
     */
    public static long parseContentLength(Map<String, String> headers) {
        String headerString = null;
        if (headers.containsKey(text.StringDecoder.decode(""))) {
            headerString = headers.get(text.StringDecoder.decode(""));
        } else if (headers.containsKey(text.StringDecoder.decode(""))) {
            headerString = headers.get(text.StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(headerString)) {
            return 0;
        }
        long length = 0L;
        if (headerString != null) {
            try {
                length = Long.valueOf(headerString);
            } catch (Throwable ignored) {
                //ignore
            }
        }
        return length;
    }

    /**
     * Exact, case-sensitive match of one header against one decoded value. TextUtils.equals treats
     * a missing header as simply not equal.
     */
    public static boolean isGzip(Map<String, String> headers) {
        return TextUtils.equals(headers.get(text.StringDecoder.decode("")), text.StringDecoder.decode(""));
    }

    /**
     * Each delete sits in its own try, so an exception on cacheFile does not skip deleting
     * tempFile; a false return from delete is ignored.
     */
    private void deleteFiles() {
        try {
            cacheFile.delete();
        } catch (Throwable ignored) {
            //ignore
        }
        try {
            tempFile.delete();
        } catch (Throwable ignored) {
            //ignore
        }
    }
}
