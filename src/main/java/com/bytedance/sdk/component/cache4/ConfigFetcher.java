/*
 * Fetches a remote configuration for one app id. It walks the host provider's host list until a
 * host returns an accepted JSON payload, and passes that payload's data object to the registered
 * config callback. In the main process, sync and scheduleSync use lastSyncTime and lastAttemptTime
 * to decide whether a fetch is due; other processes only get the callback's onTimeout. fetchConfig
 * runs on a shared two-thread pool, uses the running flag to keep fetches from overlapping, and
 * hands off to requestHost, whose response callbacks move on host by host. Each walk that sends a
 * result posts message 101 or 102 to the handler, and handleMessage then clears the flags.
 */
package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.executor.handler.HandlerThreadManager;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.cache3.BaseRequest;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.network.util.Logger;
import com.bytedance.sdk.component.network.util.NetworkUtils;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.component.utils.ContextUtils;
import text.StringDecoder;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigFetcher implements WeakHandler.HandlerCallback {
    /**
     * When true, addLocationParams adds one more fixed query pair to each fetch.
     */
    public volatile boolean locationEnabled = false;
    /**
     * Cleared by the first scheduleSync, which also zeroes both timestamps. That first check
     * therefore always finds more time elapsed than any interval.
     */
    public boolean firstRun = true;
    /**
     * Set by onFetchFinished and cleared in handleMessage. While it is set, scheduleSync starts
     * nothing.
     */
    public boolean inProgress = false;
    /**
     * Time of the last completed sync in milliseconds. It is loaded from preferences by initState
     * and updated on message 101 and by notifyTimeout.
     */
    public long lastSyncTime = 0L;
    /**
     * Stamped when a fetch task finds the network up. Once state is initialized, scheduleSync
     * waits more than 120000 ms (2 minutes) after it before trying again.
     */
    public long lastAttemptTime = 0L;
    /**
     * Set by compareAndSet in fetchConfig and cleared by handleMessage, or by onFetchFinished when
     * trySyncOnce throws.
     */
    public AtomicBoolean running = new AtomicBoolean(false);
    public NetworkClient httpClient;
    public final Context context;
    /**
     * True only in the main process. It decides between really fetching and only firing onTimeout.
     */
    public final boolean isAllowed;
    public volatile boolean initialized = false;

    /**
     * Shared by all instances. getExecutor creates it lazily unless setExecutor has supplied one.
     */
    public static ThreadPoolExecutor executor = null;

    public final WeakHandler handler;

    public int appId;

    public static boolean debugEnabled = false;

    public ConfigFetcher(Context context, int id) {
        this.context = context;
        // Registers this object as the callback of the handler obtained from HandlerThreadManager,
        // so messages 101 and 102 arrive in handleMessage.
        this.handler = HandlerThreadManager.getInstance().obtainThread(this, StringDecoder.decode(""));
        this.isAllowed = ContextUtils.isMainProcess(context);
        this.appId = id;
    }

    private void scheduleSync(boolean isBase) {
        final boolean check = inProgress;
        if (check) {
            return;
        }

        if (firstRun) {
            firstRun = false;
            lastSyncTime = 0L;
            lastAttemptTime = 0L;
        }
        // isBase picks the minimum gap since the last sync: 360000 ms (6 minutes) when true, 12
        // hours otherwise. For example, with isBase false and the last sync 13 hours ago, a fetch
        // starts if the last attempt was over 2 minutes ago or saved state hasn't been loaded yet.
        final long interval = isBase ? (1000L * 60 * 6) : (1000L * 60 * 60 * 12);
        final long now = System.currentTimeMillis();
        if (now - lastSyncTime > interval && (now - lastAttemptTime > 120000 || !initialized)) {
            fetchConfig();
        }
    }

    /**
     * Double-checked lazy creation of a pool with 2 core and 2 maximum threads over an unbounded
     * queue. Because core threads may time out, idle threads exit after 20 seconds.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ConfigFetcher.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(2, 2,
                            20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                    executor.allowCoreThreadTimeOut(true);

                }
            }
        }
        return executor;
    }

    /**
     * Starts the host walk at index 0 when at least one host exists. With no hosts, nothing is
     * requested and no result message is sent. The return value is always false.
     */
    private boolean trySyncOnce() {
        final String[] hosts = getHosts();
        if (null != hosts && hosts.length > 0) {
            requestHost(0);
        }
        return false;
    }

    /**
     * Creates the NetworkClient once, with 10-second connect, read and write timeouts, and reuses
     * it for every later fetch.
     */
    private NetworkClient getClient() {
        if (httpClient == null) {
            httpClient = new NetworkClient.ClientBuilder().setConnectTimeout(10, TimeUnit.SECONDS)
                    .setReadTimeout(10, TimeUnit.SECONDS).setWriteTimeout(10, TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    /**
     * Returns true as soon as the task is queued; the network check and the running guard happen
     * on a pool thread. When the network is down, the task does nothing, leaving running and
     * inProgress unchanged.
     */
    public boolean fetchConfig() {
        String log = StringDecoder.decode("") + running.get();
        Logger.log(StringDecoder.decode(""), log);

        final Context ctx = this.context;
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final boolean netAvailable = NetworkUtils.isNetworkConnected(ctx);
                if (netAvailable) {
                    lastAttemptTime = System.currentTimeMillis();
                    // Only the task that flips running from false to true goes on; a concurrent
                    // one logs and returns.
                    if (!running.compareAndSet(false, true)) {
                        String err = StringDecoder.decode("");
                        Logger.log(StringDecoder.decode(""), err);
                        return;
                    }
                    onFetchFinished(netAvailable);
                }
            }
        });
        return true;
    }

    /**
     * Loads the saved state off the main thread; only the main process reads it.
     */
    public void syncInBackground() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            // Other processes skip loading and go straight to notifyTimeout. Any error here is
            // swallowed.
            if (isAllowed) {
                initState();
            } else {
                notifyTimeout();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Always returns a non-null array, empty when there is no provider or it yields nothing. It is
     * re-read on every requestHost step.
     */
    public String[] getHosts() {
        String[] hosts = null;
        if (CacheManager.getInstance().forId(appId).getHostProvider() != null) {
            hosts = CacheManager.getInstance().forId(appId).getHostProvider().getHosts();
        }
        if (null == hosts || hosts.length <= 0) {
            hosts = new String[0];
        }

        return hosts;
    }

    public void sync() {
        sync(false);
    }

    /**
     * Fires onTimeout at most once per hour. lastSyncTime is moved to now before the callback, so
     * a second call within 60 minutes finds the gap too small. Callback exceptions are ignored.
     */
    public synchronized void notifyTimeout() {
        final long WAIT_TIMEOUT = 1000L * 60 * 60; //60 minutes
        final long now = System.currentTimeMillis();
        if (now - lastSyncTime > WAIT_TIMEOUT) {
            lastSyncTime = System.currentTimeMillis();
            try {
                if (CacheManager.getInstance().forId(appId).getConfigCallback() != null) {
                    CacheManager.getInstance().forId(appId).getConfigCallback().onTimeout();
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * forced is passed on as isBase, so a forced sync needs only 6 minutes since the last sync
     * instead of 12 hours. Outside the main process, notifyTimeout is queued only while
     * lastSyncTime is still zero or below.
     */
    public synchronized void sync(boolean forced) {
        if (isAllowed) {
            scheduleSync(forced);
        } else {
            if (lastSyncTime <= 0L) {
                try {
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            notifyTimeout();
                        }
                    });
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * The body runs once per instance. The saved time is clamped to now: a stored 5000 with now at
     * 4000 gives lastSyncTime 4000, so the next sync is never postponed into the future.
     */
    public synchronized void initState() {
        if (initialized) {
            return;
        }
        this.initialized = true;
        SharedPreferences pref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        long newTime = pref.getLong(StringDecoder.decode(""), 0);
        final long now = System.currentTimeMillis();
        if (newTime > now) {
            newTime = now;
        }
        lastSyncTime = newTime;
        try {
            if (CacheManager.getInstance().forId(appId).getConfigCallback() != null) {
                CacheManager.getInstance().forId(appId).getConfigCallback().onStart();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 101 follows an accepted payload and also stamps lastSyncTime. 102 follows running out of
     * hosts, an empty host or URL, or a false netAvailable. Both clear inProgress and running, and
     * they call sync() once more if firstRun is still set, as happens when fetchConfig was called
     * directly.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
            case 101:
                inProgress = false;
                lastSyncTime = System.currentTimeMillis();
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                if (firstRun) {
                    sync();
                }
                running.set(false);
                break;
            case 102:
                inProgress = false;
                if (firstRun) {
                    sync();
                }
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                running.set(false);
                break;
        }
    }

    /**
     * A String must be non-empty JSON whose code field equals the expected value; a JSONObject is
     * taken as it is, and any other type returns false. A missing field throws to the caller.
     */
    private boolean handleConfig(Object msg) throws Exception {
        JSONObject obj = null;
        if (msg instanceof String) {
            String str = (String) msg;
            if (!TextUtils.isEmpty(str)) {
                obj = new JSONObject(str);
                String code = obj.getString(StringDecoder.decode(""));
                if (!StringDecoder.decode("").equals(code)) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (msg instanceof JSONObject) {
            obj = (JSONObject) msg;
        }
        if (obj != null) {
            JSONObject data = obj.getJSONObject(StringDecoder.decode(""));
            // The acceptance time is written to preferences under the instance lock; initState
            // reads it back as lastSyncTime.
            synchronized (this) {
                SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                long now = System.currentTimeMillis();
                editor.putLong(StringDecoder.decode(""), now);
                editor.apply();
            }
            if (CacheManager.getInstance().forId(appId).getConfigCallback() != null) {
                CacheManager.getInstance().forId(appId).getConfigCallback().onConfig(data);
            }
            return true;
        }
        return false;
    }

    /**
     * Each failure, unusable response or rejected payload calls requestHost(index + 1) from the
     * callback, and stepping past the last host sends 102. For example, with hosts [a, b], an
     * error on a tries b, and an error on b reaches index 2 and sends 102.
     */
    private void requestHost(final int index) {
        final String[] hosts = getHosts();
        if (null == hosts || hosts.length <= index) {
            sendMessage(102);
        } else {
            final String host = hosts[index];
            if (TextUtils.isEmpty(host)) {
                sendMessage(102);
                return;
            }
            try {
                String url = buildUrl(host);
                if (TextUtils.isEmpty(url)) {
                    sendMessage(102);
                    return;
                }
                UrlRequest req = getClient().createFetcher();
                req.setUrl(url);
                addLocationParams(req);
                req.enqueue(new DownloadListener2() {
                    @Override
                    public void onSuccess(BaseRequest request, CacheEntry data) {
                        // Only entries reporting isFromCache are examined. Their getContentType
                        // text is parsed as the JSON payload, and a parse failure moves on to the
                        // next host.
                        if (data != null && data.isFromCache()) {
                            JSONObject valuesObject = null;
                            try {
                                valuesObject = new JSONObject(data.getContentType());
                            } catch (Exception ex) {
                            }
                            if (valuesObject == null) {
                                requestHost(index + 1);
                                return;
                            }
                            String code = null;
                            try {
                                code = valuesObject.getString(StringDecoder.decode(""));
                            } catch (Exception ex) {
                            }

                            // A payload whose code field is missing or differs from the expected
                            // value moves on to the next host.
                            if (!StringDecoder.decode("").equals(code)) {
                                requestHost(index + 1);
                                return;
                            }
                            // If handleConfig throws, no message is sent and the walk stops at
                            // this host.
                            try {
                                if (handleConfig(valuesObject)) {
                                    sendMessage(101);
                                } else {
                                    requestHost(index + 1);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            requestHost(index + 1);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(BaseRequest request, IOException e) {
                        requestHost(index + 1);
                    }
                });
            } catch (Throwable e) {
                // An error while building or enqueuing is only logged, and no result message
                // follows.
                Logger.log(StringDecoder.decode(""),
                        StringDecoder.decode("") + e);
            }
        }
    }

    private String buildUrl(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        // Returns null for an empty host; otherwise the host is placed between the decoded prefix
        // and suffix.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode("")).append(host).append(StringDecoder.decode(""));
        return builder.toString();
    }

    /**
     * Adds query pairs in this order: latitude, longitude and, when non-empty, the URI-encoded
     * locality from the provider's Address. Then come a fixed pair when locationEnabled is set,
     * the primary ABI, and version code, device model, network type, screen width and OS version
     * from the host provider.
     */
    private void addLocationParams(UrlRequest req) {
        if (null == req) {
            return;
        }
        Address address = null;
        if (CacheManager.getInstance().forId(appId).getHostProvider() != null) {
            address = CacheManager.getInstance().forId(appId).getHostProvider().getAddress(context);
        }
        if (null != address && address.hasLatitude() && address.hasLongitude()) {
            req.addQueryParam(StringDecoder.decode(""), "" + address.getLatitude());
            req.addQueryParam(StringDecoder.decode(""), "" + address.getLongitude());
            String city = address.getLocality();
            if (!TextUtils.isEmpty(city)) {
                req.addQueryParam(StringDecoder.decode(""), Uri.encode(city));
            }
        }
        if (locationEnabled) {
            req.addQueryParam(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String abi = "";
        try {
            // Before Lollipop only CPU_ABI exists; later releases list the preferred ABI first in
            // SUPPORTED_ABIS. On any error the pair is skipped.
            abi = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0];
            req.addQueryParam(StringDecoder.decode(""), abi);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (CacheManager.getInstance().forId(appId).getHostProvider() != null) {
            req.addQueryParam(StringDecoder.decode(""), "" + CacheManager.getInstance().forId(appId).getHostProvider().getVersionCode());
            req.addQueryParam(StringDecoder.decode(""), CacheManager.getInstance().forId(appId).getHostProvider().getDeviceModel());
            req.addQueryParam(StringDecoder.decode(""), CacheManager.getInstance().forId(appId).getHostProvider().getNetworkType());
            req.addQueryParam(StringDecoder.decode(""), ""+ CacheManager.getInstance().forId(appId).getHostProvider().getScreenWidth());
            req.addQueryParam(StringDecoder.decode(""), CacheManager.getInstance().forId(appId).getHostProvider().getOsVersion());
        }
    }

    /**
     * Custom thread pool executor
     *
     * @param executor the custom thread pool executor
     */
    public static void setExecutor(ThreadPoolExecutor executor) {
        // Replaces the pool shared by all instances; getExecutor builds its own only while this is
        // null.
        ConfigFetcher.executor = executor;
    }

    public static void syncIfEnabled(Context context, int appId) {
        // Does nothing unless setDebugEnabled(true) has been called. After that, the main process
        // runs a forced sync with the 6-minute gap, and other processes run the plain one.
        if (!debugEnabled) {
            return;
        }
        final ConfigFetcher fetcher = CacheManager.getInstance().getFetcher(appId, context);
        if (null == fetcher) {
            return;
        }
        if (ContextUtils.isMainProcess(context)) {
            fetcher.sync(true);
        } else {
            fetcher.sync();
        }
    }

    public static void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }

    /**
     * Marks a sync as in progress and starts querying the configured hosts.
     *
     * @param netAvailable - true, if the network was available
     */
    public void onFetchFinished(boolean netAvailable) {

        String logMsg = StringDecoder.decode("");
        Logger.log(StringDecoder.decode(""), logMsg);

        // Saved state and the onStart callback are set up before inProgress is raised and hosts
        // are queried.
        initState();
        inProgress = true;

        // A false flag reports failure through the handler at once, and the handler then clears
        // the flags.
        if (!netAvailable) {
            handler.sendEmptyMessage(102);
            return;
        }

        try {
            trySyncOnce();
        } catch (Exception e) {
            // Only a synchronous exception clears running here; otherwise the 101 or 102 message
            // does it.
            running.set(false);
        }
    }

}
