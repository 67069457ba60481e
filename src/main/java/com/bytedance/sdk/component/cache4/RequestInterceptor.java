/*
 * Routes each call through the monitor registered under monitorId. It starts a background sync of
 * that monitor's fetcher, lets the monitor rewrite the URL, forwards the possibly rebuilt request
 * and reports the failure and the response back. setMonitorId must be called first, because every
 * step looks the monitor up by that id.
 */
package com.bytedance.sdk.component.cache4;

import com.bytedance.sdk.component.http.client.Interceptor;
import com.bytedance.sdk.component.http.client.NetworkResponse;
import com.bytedance.sdk.component.http.client.Request;

import java.io.IOException;

public class RequestInterceptor implements Interceptor {


    public int monitorId;

    public void setMonitorId(int id) {
        this.monitorId = id;
    }

    @Override
    public NetworkResponse intercept(Chain chain) throws IOException {
        NetworkResponse proceed = null;
        Request orgRequest = chain.request();
        if (CacheManager.getInstance().getMonitor(monitorId).getCacheStore() != null) {
            CacheManager.getInstance().getMonitor(monitorId).getCacheStore().syncInBackground();
        }
        String orgUrl = orgRequest.url().toString();
        String newUrl = CacheManager.getInstance().getMonitor(monitorId).rewriteUrl(orgUrl);
        IOException ioException = null;
        // The request is rebuilt only when the rewrite changed the URL, so unchanged requests pass
        // through as the same object.
        if (!orgUrl.equals(newUrl)) {
            orgRequest = orgRequest.newBuilder().url(newUrl).build();
        }
        try {
            proceed = chain.proceed(orgRequest);
        } catch (Exception e) {
            ioException = new IOException(e.getMessage());
            // The failure is reported first, then onResponse still runs with a null response,
            // which the monitor ignores, and only then is the error rethrown as an IOException.
            CacheManager.getInstance().getMonitor(monitorId).onFailure(orgRequest, e);
        }
        CacheManager.getInstance().getMonitor(monitorId).onResponse(orgRequest, proceed);
        if (ioException != null) {
            throw ioException;
        }
        if (proceed == null) {
            return chain.proceed(orgRequest);
        }
        return proceed;
    }
}
