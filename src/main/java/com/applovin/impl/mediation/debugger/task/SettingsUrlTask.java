/*
 * Fetches a text response from a URL derived from a base URL, with a second derived URL as
 * fallback, and reports the outcome through UrlFetchCallback. Both URLs keep only the authority of
 * baseUrl and add their own scheme and single path segment. A non-empty response leads to
 * onSuccess; an empty response or a request error leads to onFailure with a_2.b.b.
 */
package com.applovin.impl.mediation.debugger.task;

import android.net.Uri;
import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.a_2;
import com.applovin.impl.sdk.e.d;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;

import text.StringDecoder;

public class SettingsUrlTask extends d {
    public interface UrlFetchCallback {
        void onSuccess(String url, String statusMessage);

        void onFailure(a_2.b status, String statusMessage);
    }

    public final String baseUrl;
    public final UrlFetchCallback callback;

    /**
     * Set in run to the primary URL before the request is queued. It is passed as the second
     * argument to every callback, so callers receive the attempted URL as the status message.
     */
    public String resultUrl;

    public SettingsUrlTask(final o_2 sdk, final String baseUrl, final UrlFetchCallback callback) {
        super(StringDecoder.decode(""), sdk);
        this.baseUrl = baseUrl;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only getAuthority() is used; the path, query and scheme of baseUrl are dropped when the
        // new URIs are built.
        Uri URL = Uri.parse(baseUrl);

        Uri primaryUri = new Uri.Builder()
                .scheme(StringDecoder.decode(""))
                .authority(URL.getAuthority())
                .appendPath(StringDecoder.decode(""))
                .build();
        Uri fallbackUri = new Uri.Builder()
                .scheme(StringDecoder.decode(""))
                .authority(URL.getAuthority())
                .appendPath(StringDecoder.decode(""))
                .build();
        final com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(f_3)
                .b(StringDecoder.decode(""))
                .a(primaryUri.toString())
                .c(fallbackUri.toString()))
                .a((Object) "")
                .d(false)
                .a();

        // This is assigned before queueing, so the callbacks, which run later, always read a set
        // value.
        resultUrl = primaryUri.toString();
        if (y.a()) {
            h.b(g, StringDecoder.decode("") + resultUrl);
        }

        final x<String> requestTask = new x<String>(request, f_3) {
            @Override
            public void a(final String url, final int statusCode) {
                // TextUtils.isEmpty treats null and "" alike, so a missing body counts as failure
                // even when the status code reports success.
                if (TextUtils.isEmpty(url)) {
                    if (y.a()) {
                        h.e(g, StringDecoder.decode(""));
                    }
                    callback.onFailure(a_2.b.b, resultUrl);
                    return;
                }

                if (y.a()) {
                    h.b(g, StringDecoder.decode(""));
                }
                callback.onSuccess(url, resultUrl);
            }

            @Override
            public void a(int statusCode, String error, String response) {
                if (y.a()) {
                    h.e(g, StringDecoder.decode("") + error + StringDecoder.decode("") + statusCode);
                }
                callback.onFailure(a_2.b.b, resultUrl);
            }
        };

        f_3.G().a(requestTask);
    }
}
