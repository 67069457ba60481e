/*
 * Runs a local server socket on a background thread and hands each accepted connection to a
 * VideoProxyTask backed by the configured CacheDbManager; getProxyUrl builds URLs that point a
 * player at that socket. start launches serverRunnable once, which binds a free port, registers it
 * with HostProxySelector, checks the socket with a self-ping, moves state from 0 to 1 and then
 * loops on accept. Running tasks add themselves to per-source-type sets in taskSets through
 * taskListener; hasTask searches those sets, and close drains them when it moves state to 2.
 * getProxyUrl returns a proxy address only while state is 1 and otherwise falls back to the first
 * raw URL.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.util.Md5Utils;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.proxy.file.FileCache;
import com.bykv.vk.openvk.component.video.proxy.file.LruFileCache;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bytedance.sdk.component.executor.PriorityFutureTask;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;

import text.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ProxyServer {
    /**
     * Together with the double-checked locking in getInstance, volatile makes the one shared
     * instance visible to every thread.
     */
    public static volatile ProxyServer instance;
    /**
     * Assigned by serverRunnable on the server thread and closed by close, which can run on
     * another thread, hence volatile.
     */
    public volatile ServerSocket serverSocket;
    /**
     * Stays 0 until serverRunnable binds; checkServer and getProxyUrl read it afterwards.
     */
    public volatile int port;
    /**
     * When null, accepted sockets are closed at once and getProxyUrl falls back to the raw URL, so
     * setDbManager must run before traffic is useful.
     */
    public volatile CacheDbManager proxyCache;
    public volatile LruFileCache lruFileCache;
    /**
     * getProxyUrl requires this one when its first flag is true and lruFileCache when it is false.
     */
    public volatile FileCache fileCache;
    public volatile CacheSource memoryCache;
    public volatile CacheSource diskCache;
    // 0: not started, 1: accepting connections, 2: stopped
    public final AtomicInteger state = new AtomicInteger(0);
    /**
     * Keyed by source type and guarded by locking on the SparseArray itself; only keys 0 and 1 get
     * a set, so tasks of any other type are never tracked.
     */
    public final SparseArray<Set<VideoProxyTask>> taskSets = new SparseArray<>(2);
    /**
     * Callbacks can arrive from pool threads, so both of them lock taskSets before touching a set.
     */
    public final VideoProxyTask.Listener taskListener = new VideoProxyTask.Listener() {
        @Override
        public void onStart(VideoProxyTask videoProxyTask) {
            synchronized (ProxyServer.this.taskSets) {
                Set set = (Set) ProxyServer.this.taskSets.get(videoProxyTask.getSourceType());
                if (set != null) {
                    set.add(videoProxyTask);
                }
            }
        }

        @Override
        public void onEnd(VideoProxyTask videoProxyTask) {
            if (VideoCacheConfig.debug) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + videoProxyTask;
            }
            int sourceType = videoProxyTask.getSourceType();
            synchronized (ProxyServer.this.taskSets) {
                Set set = (Set) ProxyServer.this.taskSets.get(sourceType);
                if (set != null) {
                    set.remove(videoProxyTask);
                }
            }
        }
    };
    /**
     * Runs on the thread created by start; every failure path ends in close, so state finishes at
     * 2.
     */
    public final Runnable serverRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ProxyServer proxyServer = ProxyServer.this;
                // Port 0 asks the system for any free port, 50 is the accept backlog, and the
                // address comes from getHostAddress.
                ProxyServer.setServerSocket(proxyServer, new ServerSocket(0, 50, InetAddress.getByName(ProxyServer.getHost(proxyServer))));
            } catch (IOException e) {
                if (VideoCacheConfig.debug) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(e));
                }
                ProxyServer.reportError(StringDecoder.decode(""), Log.getStackTraceString(e));
                ProxyServer.this.close();
                return;
            }
            ProxyServer proxyServer2 = ProxyServer.this;
            ProxyServer.setPort(proxyServer2, ProxyServer.getServerSocket(proxyServer2).getLocalPort());
            // getLocalPort gives -1 only for an unbound socket, so this guards against a bind that
            // silently did not happen.
            if (ProxyServer.getPort(ProxyServer.this) == -1) {
                ProxyServer.reportError(StringDecoder.decode(""), "");
                ProxyServer.this.close();
                return;
            }
            // Registers host and port before the ping, so the proxy is known as soon as the socket
            // is verified.
            HostProxySelector.install(ProxyServer.getHost(ProxyServer.this), ProxyServer.getPort(ProxyServer.this));
            // checkServer already calls close on failure, so this only returns.
            if (!ProxyServer.pingServer(ProxyServer.this)) {
                return;
            }
            VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), ProxyServer.getState(ProxyServer.this));
            // The CAS fails if close has already moved state to 2, for example through stop on
            // another thread, and then the accept loop never starts.
            if (!ProxyServer.getState(ProxyServer.this).compareAndSet(0, 1)) {
                return;
            }
            VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), ProxyServer.getState(ProxyServer.this));
            if (VideoCacheConfig.debug) {
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            int i = 0;
            try {
                // Ends when close sets state to 2; closing serverSocket also makes a blocked
                // accept throw, which lets the loop notice.
                while (ProxyServer.getState(ProxyServer.this).get() == 1) {
                    Socket accept;
                    try {
                        accept = ProxyServer.getServerSocket(ProxyServer.this).accept();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ProxyServer.reportError(StringDecoder.decode(""), Log.getStackTraceString(e));
                        // give up after more than three failed accepts
                        if (++i > 3) {
                            break;
                        }
                        continue;
                    }
                    // proxyCache is read on every connection, so a later setDbManager call applies
                    // to the next accepted socket.
                    CacheDbManager cache = ProxyServer.getFileCache(ProxyServer.this);
                    if (cache != null) {
                        // Passing taskListener lets the task register itself in taskSets when it
                        // starts and remove itself when it ends.
                        final VideoProxyTask build = new VideoProxyTask.Builder().setCache(cache).setSocket(accept).setListener(ProxyServer.getTaskListener(ProxyServer.this)).build();
                        PriorityRunnable priorityRunnable = new PriorityRunnable(StringDecoder.decode(""), 10) {
                            @Override
                            public void run() {
                                build.run();
                            }
                        };
                        // Serving runs on the fixed pool so that the accept loop goes straight
                        // back to waiting for the next client.
                        ThreadPools.getFixedPool().execute(priorityRunnable);
                    } else {
                        // With no cache the connection cannot be served, so the socket is closed
                        // instead of leaking.
                        HttpUtils.closeSocket(accept);
                    }
                }
            } catch (Throwable th) {
                String stackTraceString = Log.getStackTraceString(th);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + stackTraceString);
                ProxyServer.reportError(StringDecoder.decode(""), stackTraceString);
            }
            if (VideoCacheConfig.debug) {
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // close acts only on the first switch to state 2, so getting here after an earlier
            // close does nothing more.
            ProxyServer.this.close();
        }
    };
    /**
     * Makes start launch at most one server thread; it is never reset, so start after close does
     * nothing.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    /**
     * Connects to this server's own socket, writes one probe line and expects one exact reply
     * line; TRUE means the socket really accepts and answers.
     */
    public static final class PingTask implements Callable {
        public final String host;
        public final int port;

        public PingTask(String str, int i) {
            this.host = str;
            this.port = i;
        }

        public Boolean ping() {
            Socket socket = null;
            try {
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                socket = new Socket(this.host, this.port);
                // The 2000 ms read timeout keeps readLine from blocking forever, and so it also
                // bounds how long checkServer waits on the future.
                socket.setSoTimeout(2000);
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringDecoder.decode("").getBytes(HttpUtils.defaultCharset));
                outputStream.flush();
                // Only an exact match of the first reply line counts; a mismatch, a null from a
                // closed stream or any exception gives FALSE.
                if (StringDecoder.decode("").equals(new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine())) {
                    return Boolean.TRUE;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
                ProxyServer.logMessage(StringDecoder.decode(""), Log.getStackTraceString(th));
            } finally {
                // Runs on every path, including success, so the probe socket is always closed.
                HttpUtils.closeSocket(socket);
            }
            return Boolean.FALSE;
        }

        @Override
        public Object call() throws Exception {
            return ping();
        }
    }

    /**
     * Creates the sets for source types 0 and 1, the only types that onStart, onEnd and hasTask
     * can ever find.
     */
    public ProxyServer() {
        this.taskSets.put(0, new HashSet<>());
        this.taskSets.put(1, new HashSet<>());
    }

    public static int setPort(ProxyServer proxyServer, int i) {
        proxyServer.port = i;
        return i;
    }

    public static String getHost(ProxyServer proxyServer) {
        return proxyServer.getHostAddress();
    }

    public static void stop(ProxyServer proxyServer) {
        proxyServer.close();
    }

    public static ServerSocket getServerSocket(ProxyServer proxyServer) {
        return proxyServer.serverSocket;
    }

    public static int getPort(ProxyServer proxyServer) {
        return proxyServer.port;
    }

    public static boolean pingServer(ProxyServer proxyServer) {
        return proxyServer.checkServer();
    }

    public static AtomicInteger getState(ProxyServer proxyServer) {
        return proxyServer.state;
    }

    public static CacheDbManager getFileCache(ProxyServer proxyServer) {
        return proxyServer.proxyCache;
    }

    public static VideoProxyTask.Listener getTaskListener(ProxyServer proxyServer) {
        return proxyServer.taskListener;
    }

    public static SparseArray getTaskSets(ProxyServer proxyServer) {
        return proxyServer.taskSets;
    }

    /**
     * The two CAS attempts let only the first caller coming from state 0 or 1 do the cleanup;
     * state 2 is final and later calls do nothing.
     */
    private void close() {
        if (this.state.compareAndSet(1, 2) || this.state.compareAndSet(0, 2)) {
            HttpUtils.closeServerSocket(this.serverSocket);
            cancelAllTasks();
        }
    }

    /**
     * Copies and clears the sets under the lock, then calls markRunning outside it, so task code
     * never runs while taskSets is locked.
     */
    private void cancelAllTasks() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.taskSets) {
            int size = this.taskSets.size();
            for (int i = 0; i < size; i++) {
                Set<VideoProxyTask> set = this.taskSets.get(this.taskSets.keyAt(i));
                if (set != null) {
                    arrayList.addAll(set);
                    set.clear();
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((VideoProxyTask) it.next()).markRunning();
        }
    }

    /**
     * The ping must go to the pool before answerPing, because answerPing blocks in accept until
     * the ping connects; in the reverse order this thread would wait forever.
     */
    private boolean checkServer() {
        PingTask pingTask = new PingTask(getHostAddress(), this.port);
        PriorityFutureTask priorityFutureTask = new PriorityFutureTask(pingTask, 5, 1);
        ThreadPools.getFixedPool().submit(priorityFutureTask);
        answerPing();
        try {
            // get has no timeout of its own; the wait is bounded by PingTask's socket timeout.
            if (((Boolean) priorityFutureTask.get()).booleanValue()) {
                VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                if (VideoCacheConfig.debug) {
                    VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return true;
            }
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            reportError(StringDecoder.decode(""), "");
            close();
            return false;
        } catch (Throwable th) {
            th.printStackTrace();
            reportError(StringDecoder.decode(""), Log.getStackTraceString(th));
            close();
            return false;
        }
    }

    // Answers the ping that PingTask sends to the freshly opened server socket.
    private void answerPing() {
        Socket socket = null;
        try {
            // Accepts exactly one connection and treats it as the ping; it replies only if the
            // first line matches, otherwise the ping reads nothing and fails.
            socket = this.serverSocket.accept();
            socket.setSoTimeout(2000);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            if (StringDecoder.decode("").equals(bufferedReader.readLine())) {
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(StringDecoder.decode("").getBytes(HttpUtils.defaultCharset));
                outputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            reportError(StringDecoder.decode(""), Log.getStackTraceString(e));
        } finally {
            HttpUtils.closeSocket(socket);
        }
        VideoLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String getHostAddress() {
        // The address is decoded from Base64 on every call; flag 0 is Base64.DEFAULT.
        return new String(Base64.decode(StringDecoder.decode("").getBytes(), 0));
    }

    public CacheSource getMemoryCache() {
        return this.memoryCache;
    }

    public CacheSource getDiskCache() {
        return this.diskCache;
    }

    /**
     * Callable from any thread; the thread is created only on the first call.
     */
    public void start() {
        if (this.started.compareAndSet(false, true)) {
            Thread thread = new Thread(this.serverRunnable);
            thread.setName(StringDecoder.decode(""));
            thread.start();
        }
    }

    public static ServerSocket setServerSocket(ProxyServer proxyServer, ServerSocket serverSocket) {
        proxyServer.serverSocket = serverSocket;
        return serverSocket;
    }

    public static void logMessage(String str, String str2) {
        reportError(str, str2);
    }

    /**
     * Scans the set for source type i in a linear pass for a task whose cacheKey equals str; a
     * null key or an untracked source type gives false.
     */
    public boolean hasTask(int i, String str) {
        if (str == null) {
            return false;
        }
        synchronized (this.taskSets) {
            Set<VideoProxyTask> set = this.taskSets.get(i);
            if (set != null) {
                for (VideoProxyTask videoProxyTask : set) {
                    if (videoProxyTask != null && str.equals(videoProxyTask.cacheKey)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static ProxyServer getInstance() {
        if (instance == null) {
            synchronized (ProxyServer.class) {
                if (instance == null) {
                    instance = new ProxyServer();
                }
            }
        }
        return instance;
    }

    public void setDbManager(CacheDbManager cache) {
        this.proxyCache = cache;
    }

    public void setSecondarySource(LruFileCache lruFileCache) {
        this.lruFileCache = lruFileCache;
    }

    /**
     * The first flag picks the cache to require and adds an extra segment, and the second keeps
     * str as the key instead of hashing it. With no URLs it returns null; any other failure
     * returns strArr[0]. Before the server reaches state 1, for example, the caller just gets
     * strArr[0].
     */
    public String getProxyUrl(boolean z, boolean z2, String str, String... strArr) {
        if (strArr == null || strArr.length == 0) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } else if (TextUtils.isEmpty(str)) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return strArr[0];
        } else if (this.proxyCache == null) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return strArr[0];
        } else if ((z ? this.fileCache : this.lruFileCache) == null) {
            reportError(StringDecoder.decode(""), StringDecoder.decode(""));
            return strArr[0];
        } else {
            int i = this.state.get();
            if (i != 1) {
                reportError(StringDecoder.decode(""), StringDecoder.decode("") + i);
                return strArr[0];
            }
            // A null result means nothing usable came out of strArr, so the raw first URL is
            // returned.
            List<String> filterValidUrls = HttpUtils.filterValidUrls(strArr);
            if (filterValidUrls == null) {
                reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                return strArr[0];
            }
            // The key is str unchanged when z2 is true and Md5Utils.hash(str) when it is false.
            String buildRequestUrl = ProxyPlaylist.buildRequestUrl(str, z2 ? str : Md5Utils.hash(str), filterValidUrls);
            if (buildRequestUrl == null) {
                reportError(StringDecoder.decode(""), StringDecoder.decode(""));
                return strArr[0];
            }
            // Both branches build the same host and port prefix; only the true branch adds the "1"
            // segment before the request part.
            if (z) {
                buildRequestUrl = StringDecoder.decode("") + getHostAddress() + StringDecoder.decode("") + this.port
                        + StringDecoder.decode("") + "1" + StringDecoder.decode("") + buildRequestUrl;
            } else {
                buildRequestUrl = StringDecoder.decode("") + getHostAddress() + StringDecoder.decode("") + this.port
                        + StringDecoder.decode("") + buildRequestUrl;
            }
            // replaceFirst treats its first argument as a regular expression and removes only its
            // first match from the built URL.
            return buildRequestUrl.replaceFirst(StringDecoder.decode(""), "");
        }
    }

    public static void reportError(String str, String str2) {
    }
}
