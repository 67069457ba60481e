/*
 * Builds and holds one configured HttpClient. ClientBuilder collects timeouts, hosts, extra
 * interceptors and a cache flag, and build() hands them to the private constructor, which applies
 * them and, when caching is on, adds a RequestInterceptor before the builder's interceptors. init
 * must run after construction, because it reads the app id from the RequestConfig, passes it to
 * that interceptor and sets up the CacheManager monitor for that id. The Loader, UrlRequest and
 * FileLoader objects it creates share the same httpClient, and refreshCache relies on the appId
 * that init stored.
 */
package com.bytedance.sdk.component.network;

import android.content.Context;

import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.http.client.Interceptor;
import com.bytedance.sdk.component.cache3.FileLoader;
import com.bytedance.sdk.component.cache3.Loader;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.cache4.CacheManager;
import com.bytedance.sdk.component.cache4.ConfigFetcher;
import com.bytedance.sdk.component.cache4.RequestConfig;
import com.bytedance.sdk.component.cache4.RequestInterceptor;
import com.bytedance.sdk.component.network.util.Logger;
import com.bytedance.sdk.component.utils.ContextUtils;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NetworkClient {

    public HttpClient httpClient;

    /**
     * Stays 0 until init is called, so cache lookups made before init use id 0.
     */
    public int appId;

    /**
     * Null when the builder had caching disabled, which is why init checks it before use.
     */
    public RequestInterceptor requestInterceptor;


    public static void initLogging() {
        Logger.setLogLevel(Logger.LogLevel.DEBUG);
    }

    /**
     * Both null checks throw before any field changes, so a failed call leaves the client as it
     * was.
     */
    public void init(Context context, boolean enabled, RequestConfig requestConfig) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (requestConfig == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }


        this.appId = requestConfig.getAppId();

        // The interceptor is created in the constructor before the app id is known, so the id is
        // pushed to it here.
        if (requestInterceptor != null){
            requestInterceptor.setMonitorId(appId);
        }

        CacheManager.getInstance().getMonitor(appId).setEnabled(enabled);
        CacheManager.getInstance().getMonitor(appId).setListener(requestConfig);
        // Enabled state and listener are set before init, and the monitor is told whether this
        // context runs in the main process.
        CacheManager.getInstance().getMonitor(appId).init(context, ContextUtils.isMainProcess(context));

    }



    @SuppressWarnings("unchecked")
    private NetworkClient(ClientBuilder builder) {

        HttpClient.HttpClientBuilder httpClientBuilder =
                new HttpClient.HttpClientBuilder().connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS).writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS).readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);


        // Added before the loop below, so the cache interceptor is registered ahead of every
        // caller-supplied interceptor.
        if (builder.cacheEnabled) {
            requestInterceptor = new RequestInterceptor();
            httpClientBuilder.addInterceptor(requestInterceptor);
        }


        if (builder.interceptors != null && builder.interceptors.size() > 0) {
            for (Interceptor interceptor : builder.interceptors) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        // May pass null, because hosts has no setter and is only filled by assigning the field
        // directly.
        httpClientBuilder.hosts(ClientBuilder.getHosts(builder));

        httpClient = httpClientBuilder.build();
    }

    public Loader createLoader() {
        return new Loader(httpClient);
    }

    public UrlRequest createFetcher() {
        return new UrlRequest(httpClient);
    }

    public FileLoader createRequester() {
        return new FileLoader(httpClient);
    }



    public HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Turns ConfigFetcher debug output on at every call. The first block syncs when the local name
     * check passes, or when ContextUtils reports a non-main process and force is true. The second
     * block syncs whenever ContextUtils reports the main process, so a context that passes both
     * checks runs the pair twice.
     */
    public void refreshCache(Context context, boolean force) {
        ConfigFetcher.setDebugEnabled(true);
        // && binds tighter than ||, so force only matters for processes ContextUtils treats as
        // non-main.
        if (isMainProcess(context) || !ContextUtils.isMainProcess(context) && force) {
            CacheManager.getInstance().getFetcher(appId, context).syncInBackground();
            CacheManager.getInstance().getFetcher(appId, context).sync();
        }
        if (!ContextUtils.isMainProcess(context)) {
            return;
        }
        CacheManager.getInstance().getFetcher(appId, context).syncInBackground();
        CacheManager.getInstance().getFetcher(appId, context).sync();
    }


    /**
     * Decides by process-name suffix, independent of ContextUtils.isMainProcess, and returns false
     * when the name is null.
     */
    public static boolean isMainProcess(Context context) {
        String processName = ContextUtils.getProcessName(context);
        return processName != null
                && (processName.endsWith(StringDecoder.decode("")) || processName.endsWith(StringDecoder.decode("")));
    }




    /**
     * Each timeout defaults to 10000 ms and caching defaults to on.
     */
    public static final class ClientBuilder {
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public int writeTimeout = 10000;


        public Set<String> hosts;
        public boolean cacheEnabled = true;


        /**
         * The reference is final but the list is mutable, so callers add interceptors to it
         * directly; an empty list adds nothing.
         */
        public final List<Interceptor> interceptors =
                new ArrayList<Interceptor>();

        public ClientBuilder setReadTimeout(long timeout, TimeUnit unit) {
            readTimeout = checkDuration(StringDecoder.decode(""), timeout, unit);
            return this;
        }
        public ClientBuilder setWriteTimeout(long timeout, TimeUnit unit) {
            writeTimeout = checkDuration(StringDecoder.decode(""), timeout, unit);
            return this;
        }

        public ClientBuilder setConnectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = checkDuration(StringDecoder.decode(""), timeout, unit);
            return this;
        }

        public ClientBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }


        public NetworkClient build() {
            return new NetworkClient(this);
        }

        /**
         * Converts to milliseconds and rejects negative durations, a null unit, results above
         * Integer.MAX_VALUE, and positive durations that round down to 0 ms. For example, 500
         * microseconds converts to 0 ms and throws, while 3 seconds returns 3000.
         */
        public static int checkDuration(String name, long duration, TimeUnit unit) {
            if (duration < 0L)
                throw new IllegalArgumentException(name + StringDecoder.decode(""));
            if (unit == null)
                throw new NullPointerException(StringDecoder.decode(""));
            long millis = unit.toMillis(duration);
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException(name + StringDecoder.decode(""));
            }
            if (millis == 0L && duration > 0L) {
                throw new IllegalArgumentException(name + StringDecoder.decode(""));
            }
            return (int) millis;
        }

        public static Set getHosts(ClientBuilder builder) {
            return builder.hosts;
        }
    }
}
