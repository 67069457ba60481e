/*
 * Helpers for HTTP-style networking and cache bookkeeping: quiet closing of streams, sockets and
 * files, lenient integer parsing, range strings, and header blocks ending in a blank line.
 * buildRequestHeaders writes such a block from a live NetResponse, and buildResponseHeaders writes
 * one from a stored CacheEntry. getContentLength is the shared length source for
 * buildRequestHeaders, checkResponse and getOrCreateCacheEntry. getOrCreateCacheEntry reads
 * CacheDbManager first and writes a new entry only when the response supplies a positive length
 * and a non-empty header. dispatchTask and runOnMainThread move work between the main looper and
 * the cached thread pool, depending on the calling thread.
 */
package com.bykv.vk.openvk.component.video.net.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.proxy.ProxyPlaylist;
import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.proxy.db.CacheEntry;
import com.bykv.vk.openvk.component.video.net.NetRequest;
import com.bykv.vk.openvk.component.video.net.NetResponse;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;

import text.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class HttpUtils {
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread;
     * runOnMainThread uses it for calls that arrive from other threads.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Resolved once when the class loads; Charset.forName throws if the decoded name is
     * unsupported, which would fail class initialisation.
     */
    public static final Charset defaultCharset = Charset.forName(StringDecoder.decode(""));

    /**
     * Closes closeable, ignoring any errors. Does nothing
     * if closeable is null.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            //ignored
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric input, so "12" gives 12 but "abc" also gives 0;
     * callers cannot tell a real zero from a failure.
     */
    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    /**
     * Null is rejected; any other value passes if it starts with one decoded prefix or exactly
     * equals one of two decoded constants. checkResponse applies this to a response header value.
     */
    public static boolean isValidUrl(String url) {
        return url != null
                && (url.startsWith(StringDecoder.decode("")) || StringDecoder.decode("").equals(url) || StringDecoder.decode("").equals(url));
    }

    public static void closeServerSocket(ServerSocket serverSocket) {
        try {
            if (serverSocket != null)
                serverSocket.close();
        } catch (Throwable e) {
            // ignored
        }
    }

    /**
     * The branches are checked in order, so the first case wins when both bounds are usable.
     * from=100,to=200 uses the first branch; from=100,to=0 uses the second, which gives an
     * open-ended form; from=-1,to=500 uses the third; from=0,to=0 matches none and returns null.
     */
    public static String rangeString(int from, int to) {
        if (from >= 0 && to > 0) {
            return from + StringDecoder.decode("") + to;
        }
        if (from > 0) {
            return from + StringDecoder.decode("");
        }
        if (from < 0 && to > 0) {
            return StringDecoder.decode("") + to;
        }
        return null;
    }

    public static void closeSocket(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable e) {
            //ignored
        }
    }

    /**
     * Syncing the descriptor before closing pushes buffered writes to storage, so cached bytes are
     * on disk once this returns normally.
     */
    public static void closeFile(RandomAccessFile randomAccessFile) {
        try {
            if (randomAccessFile != null) {
                randomAccessFile.getFD().sync();
                randomAccessFile.close();
            }
        } catch (Throwable e) {
            //ignored
        }
    }

    public static boolean isMainThread() {
        // Compares the calling thread with the thread of the main looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")));
    }

    /**
     * Each non-null entry becomes name, decoded separator, value and CRLF, and null entries are
     * skipped. A null or empty list gives "" rather than null, so the result can be concatenated
     * directly.
     */
    public static String joinHeaders(List<ProxyPlaylist.ProxyEntry> headers) {
        if (headers == null || headers.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        final int size = headers.size();
        for (int i = 0; i < size; i++) {
            ProxyPlaylist.ProxyEntry header = headers.get(i);
            if (header != null) {
                sb.append(header.name).append(StringDecoder.decode("")).append(header.value).append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * TextUtils.isEmpty covers both null and "". Whitespace such as " 5" and out-of-range text
     * such as "3000000000" throw NumberFormatException and also yield the default.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value))
            return defaultValue;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * Returns null unless the response is non-null and successful; otherwise it builds the status
     * line from the response's own code and reason phrase.
     */
    public static String buildRequestHeaders(NetResponse response, int start) {
        if (response != null && response.isSuccessful()) {
            StringBuilder sb = new StringBuilder();

            // response line
            sb.append("HTTP/1.1").append(' ')
                    .append(response.getStatusCode()).append(' ')
                    .append(response.getReasonPhrase()).append("\r\n");
            if (VideoCacheConfig.debug) {
                String logTag = StringDecoder.decode("");
                String logMsg = "HTTP/1.1" + " " + response.getStatusCode() + " " + response.getReasonPhrase();
            }

            // headers
            boolean headerFound = false;
            List<ProxyPlaylist.ProxyEntry> headers = response.getHeaders();
            if (headers != null) {
                final int size = headers.size();
                for (int i = 0; i < size; i++) {
                    ProxyPlaylist.ProxyEntry header = headers.get(i);
                    if (header != null) {
                        String name = header.name;
                        String value = header.value;
                        sb.append(name).append(StringDecoder.decode("")).append(value).append("\r\n");
                        boolean matchesPair = StringDecoder.decode("").equalsIgnoreCase(name) && StringDecoder.decode("").equalsIgnoreCase(value);
                        if (StringDecoder.decode("").equalsIgnoreCase(name) || matchesPair) {
                            headerFound = true;
                        }
                    }
                }
            }

            // computed length line, only when no matching header was copied
            if (!headerFound) {
                // For a 206 response this is the total after the separator in the range header.
                // For a 200 response it is the parsed header value. It is -1 when neither applies.
                int contentLength = getContentLength(response);
                if (contentLength > 0) {
                    // A negative start is clamped to 0. For example, start=-1 and a length of 1000
                    // append 0, 999 and 1000 between the decoded pieces, which is the last-byte
                    // index and total for the whole body.
                    sb.append(StringDecoder.decode("")).append(Math.max(start, 0)).append(StringDecoder.decode("")).append(contentLength - 1).append(StringDecoder.decode("")).append(contentLength).append("\r\n");
                }
            }

            // end
            sb.append(StringDecoder.decode("")).append("\r\n").append("\r\n");
            final String result = sb.toString();
            if (VideoCacheConfig.debug) {
                String logTag = StringDecoder.decode("");
            }
            return result;
        }
        return null;
    }

    public static String joinMap(Map<String, String> headers) {
        if (headers == null || headers.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = headers.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            sb.append(entry.getKey()).append(StringDecoder.decode("")).append(entry.getValue()).append("\r\n");
        }
        return sb.toString();
    }

    public static String rangeHeaderValue(int from, int to) {
        String str = rangeString(from, to);
        return str == null ? null : StringDecoder.decode("") + str;
    }

    /**
     * Null elements and non-HTTP strings are dropped by isHttpUrl. The method returns null instead
     * of an empty list when nothing is given or nothing survives.
     */
    public static List<String> filterValidUrls(String... urls) {
        if (urls == null || urls.length == 0) {
            return null;
        }
        List<String> result = new ArrayList<>(urls.length);
        for (String url : urls) {
            if (isHttpUrl(url)) {
                result.add(url);
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * The entry must be non-null, because its header and length are read directly. A start of 0 or
     * less selects one status line and a full-length line. A positive start selects another status
     * line plus a range line and the remaining length; with length 1000 and start 200 these carry
     * 200, 999, 1000 and then 800.
     */
    public static String buildResponseHeaders(CacheEntry entry, int start) {
        StringBuilder sb = new StringBuilder();
        if (start <= 0) { // response line
            sb.append(StringDecoder.decode("")).append("\r\n");
        } else {
            sb.append(StringDecoder.decode("")).append("\r\n");
        }

        // headers
        sb.append(StringDecoder.decode("")).append("\r\n");
        sb.append(StringDecoder.decode("")).append(entry.header).append("\r\n");
        if (start <= 0) {
            sb.append(StringDecoder.decode("")).append(entry.length).append("\r\n");
        } else {
            sb.append(StringDecoder.decode("")).append(start).append(StringDecoder.decode("")).append(entry.length - 1).append(StringDecoder.decode("")).append(entry.length).append("\r\n");
            sb.append(StringDecoder.decode("")).append(entry.length - start).append("\r\n");
        }

        sb.append(StringDecoder.decode("")).append("\r\n").append("\r\n");
        final String result = sb.toString();
        if (VideoCacheConfig.debug) {
            String logTag = StringDecoder.decode("");
        }
        return result;
    }

    /**
     * On API 17 and later the runtime processor count is used, never below 1. Older releases count
     * the entries of a decoded directory that match a decoded pattern. A missing directory, a null
     * listing or any exception leaves the result at 1.
     */
    public static int cpuCount() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }
        // Older versions: count the directory entries whose names match the pattern
        int core = 1;
        try {
            File dir = new File(StringDecoder.decode(""));
            if (dir.exists()) {
                File[] files = dir.listFiles(new FilenameFilter() {
                    public Pattern pattern = Pattern.compile(StringDecoder.decode(""));

                    @Override
                    public boolean accept(File dir, String filename) {
                        return pattern.matcher(filename).matches();
                    }
                });
                if (files != null) {
                    core = Math.max(files.length, 1);
                }
            }
        } catch (Throwable ignore) {
            //ignored
        }
        return core;
    }

    /**
     * Returns -1 for a null response, for any status other than 200 or 206, and for a missing or
     * unparsable header, so every caller treats values of 0 or less as unknown.
     */
    public static int getContentLength(NetResponse response) {
        if (response == null) {
            return -1;
        }
        if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
            return HttpUtils.parseIntOrDefault(response.getHeaderOrDefault(StringDecoder.decode(""), null), -1);
        } else if (response.getStatusCode() == HttpURLConnection.HTTP_PARTIAL) {
            String headerValue = response.getHeaderOrDefault(StringDecoder.decode(""), null);
            if (!TextUtils.isEmpty(headerValue)) {
                // Only the text after the last separator is parsed. A value ending in the
                // separator followed by 5000 gives 5000; a value ending in the separator itself
                // gives -1, because the index must be below length-1.
                int index = headerValue.lastIndexOf(StringDecoder.decode(""));
                if (index >= 0 && index < headerValue.length() - 1) {
                    return HttpUtils.parseIntOrDefault(headerValue.substring(index + 1), -1);
                }
            }
        }
        return -1;
    }

    /**
     * Returns null when every check passes, otherwise a message for the first check that fails.
     * The checks run in order: null response, unsuccessful status, header value rejected by
     * isValidUrl, length of 0 or less, then the optional range and body checks. Callers treat any
     * non-null result as a reason to reject the response.
     */
    public static String checkResponse(NetResponse response, boolean checkRange, boolean checkContent) {
        if (response == null) {
            if (VideoCacheConfig.debug) {
                android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return StringDecoder.decode("");
        }
        if (!response.isSuccessful()) {
            if (VideoCacheConfig.debug) {
                android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode("") + response.getStatusCode());
            }
            return StringDecoder.decode("") + response.getStatusCode();
        }
        String headerValue = response.getHeaderOrDefault(StringDecoder.decode(""), null);
        if (!HttpUtils.isValidUrl(headerValue)) {
            if (VideoCacheConfig.debug) {
                android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode("") + headerValue);
            }
            return StringDecoder.decode("") + headerValue;
        }
        int contentLength = getContentLength(response);
        if (contentLength <= 0) {
            if (VideoCacheConfig.debug) {
                android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode("") + contentLength);
            }
            return StringDecoder.decode("") + contentLength;
        }
        if (checkRange) {
            // Only runs when checkRange is set; a missing header counts as a failure, the same as
            // a value lacking the decoded token.
            String checkedValue = response.getHeaderOrDefault(StringDecoder.decode(""), null);
            if (checkedValue == null || !checkedValue.contains(StringDecoder.decode(""))) {
                if (VideoCacheConfig.debug) {
                    android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode("") + checkedValue);
                }
                return StringDecoder.decode("") + checkedValue;
            }
        }
        // When checkContent is set, a null body is rejected even if every header check passed.
        if (checkContent) {
            if (response.getBody() == null) {
                if (VideoCacheConfig.debug) {
                    android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return StringDecoder.decode("");
            }
        }
        return null;
    }

    /**
     * Null tasks are ignored. On the main thread the task goes to the cached pool and this returns
     * at once. On any other thread it runs synchronously, so the caller blocks until the task
     * finishes.
     */
    public static void dispatchTask(PriorityRunnable task) {
        if (task != null) {
            if (isMainThread()) {
                ThreadPools.executeCached(task);
                if (VideoCacheConfig.debug) {
                    android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                task.run();
                if (VideoCacheConfig.debug) {
                    android.util.Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * Runs inline when already on the main thread; otherwise it is posted to mainHandler and runs
     * later, after this method has returned.
     */
    public static void runOnMainThread(Runnable task) {
        if (task != null) {
            if (isMainThread()) {
                task.run();
            } else {
                mainHandler.post(task);
            }
        }
    }

    /**
     * Removes the headers with certain names
     */
    public static List<ProxyPlaylist.ProxyEntry> filterHeaders(List<ProxyPlaylist.ProxyEntry> headers) {
        // A null or empty input gives null; otherwise the same list instance is changed in place
        // and returned, so the caller's list loses the matching entries.
        if (headers == null || headers.size() == 0) {
            return null;
        }
        if (VideoCacheConfig.debug) {
            final int size = headers.size();
            for (int i = 0; i < size; i++) {
                ProxyPlaylist.ProxyEntry entry = headers.get(i);
                if (entry != null) {
                    String logTag = StringDecoder.decode("");
                    String logMsg = entry.name + StringDecoder.decode("") + entry.name;
                }
            }
        }
        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // would throw ConcurrentModificationException.
        List<ProxyPlaylist.ProxyEntry> removing = new ArrayList<>();
        for (ProxyPlaylist.ProxyEntry ph : headers) {
            // Names are compared exactly and case-sensitively against four decoded names. Because
            // removeAll drops every equal element, duplicates of a matched entry go too.
            if (StringDecoder.decode("").equals(ph.name)
                    || StringDecoder.decode("").equals(ph.name)
                    || StringDecoder.decode("").equals(ph.name)
                    || StringDecoder.decode("").equals(ph.name)) {
                removing.add(ph);
            }
        }
        headers.removeAll(removing);
        if (VideoCacheConfig.debug) {
            final int size = headers.size();
            for (int i = 0; i < size; i++) {
                ProxyPlaylist.ProxyEntry entry = headers.get(i);
                if (entry != null) {
                    String logTag = StringDecoder.decode("");
                    String logMsg = entry.name + StringDecoder.decode("") + entry.value;
                }
            }
        }
        return headers;
    }

    /**
     * A null or empty map gives null. Entries follow the map's own iteration order, and any
     * exception is printed and also yields null.
     */
    public static List<ProxyPlaylist.ProxyEntry> toHeaderList(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return null;
        }
        try {
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            List<ProxyPlaylist.ProxyEntry> headerList = new ArrayList<>();
            for (Map.Entry<String, String> entry : entrySet) {
                headerList.add(new ProxyPlaylist.ProxyEntry(entry.getKey(), entry.getValue()));
            }
            return headerList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A stored entry for this key and offset is returned unchanged. Otherwise the response must be
     * non-null, because its header is read before any check. A new entry is created and stored
     * only when the content length is positive and the decoded header is non-empty; in every other
     * case null is returned.
     */
    public static CacheEntry getOrCreateCacheEntry(NetResponse response, CacheDbManager dbManager, String key, int currentOffset) {
        CacheEntry entry = dbManager.queryEntry(key, currentOffset);
        if (entry == null) {
            final int contentLength = HttpUtils.getContentLength(response);
            String headerValue = response.getHeaderOrDefault(StringDecoder.decode(""), null);
            if (contentLength > 0 && !TextUtils.isEmpty(headerValue)) {
                String requestUrl = "";
                String requestHeadersStr = "";
                NetRequest request = response.getRequest();
                // Without an attached request, the URL and request headers stay "" in the extra
                // JSON.
                if (request != null) {
                    requestUrl = request.url;
                    requestHeadersStr = HttpUtils.joinMap(request.headers);
                }
                String responseHeadersStr = HttpUtils.joinHeaders(response.getHeaders());
                String extra = "";
                // If building the JSON fails, extra stays "" and the entry is still created and
                // stored.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(StringDecoder.decode(""), requestUrl);
                    obj.put(StringDecoder.decode(""), requestHeadersStr);
                    obj.put(StringDecoder.decode(""), responseHeadersStr);
                    extra = obj.toString();
                } catch (Throwable ignored) {
                    //ignored
                }
                entry = new CacheEntry(key, headerValue, contentLength, currentOffset, extra);
                // The entry is saved before it is returned, so a later call with the same key and
                // offset finds it through queryEntry.
                dbManager.putEntry(entry);
            }
        }
        return entry;
    }
}
