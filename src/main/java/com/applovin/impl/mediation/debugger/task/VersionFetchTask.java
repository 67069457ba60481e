/*
 * Requests a page for a device identifier and pulls a version string out of it with a regular
 * expression, reporting the result through VersionCallback. The identifier comes from
 * f_3.L().B().d() when f_3.M() is non-null, otherwise from a map returned by f_3.K().h(). The
 * request URL is a fixed prefix with the identifier appended. An empty response, a response with
 * no match and a request error all lead to onFailure with a_2.b.a.
 */
package com.applovin.impl.mediation.debugger.task;

import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.a_2;
import com.applovin.impl.sdk.e.d;
import com.applovin.impl.sdk.e.x;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.y;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import text.StringDecoder;

public class VersionFetchTask extends d {

    public final VersionCallback callback;

    public interface VersionCallback {
        void onSuccess(String version);

        void onFailure(a_2.b status);
    }

    public VersionFetchTask(final o_2 appSdk, final VersionCallback callback) {
        super(StringDecoder.decode(""), appSdk);
        this.callback = callback;
    }

    @Override
    public void run() {
        String did;
        if (f_3.M() != null) {
            // String.valueOf turns a null value into the text "null", which is then appended to
            // the URL as is.
            did = String.valueOf(f_3.L().B().d());
        } else {
            did = String.valueOf(f_3.K().h().get(StringDecoder.decode("")));
        }
        if (y.a()) {
            h.b(g, StringDecoder.decode("") + did);
        }

        final com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(f_3)
                .b(StringDecoder.decode(""))
                .a(StringDecoder.decode("") + did))
                .a((Object) "")
                .d(false)
                .a();

        final x<String> requestTask = new x<String>(request, f_3) {
            @Override
            public void a(String html, int statusCode) {

                // A null or empty body is treated as failure regardless of the status code.
                if (TextUtils.isEmpty(html)) {
                    if (y.a()) {
                        h.e(g, StringDecoder.decode(""));
                    }
                    callback.onFailure(a_2.b.a);
                    return;
                }

                // The first match in the response is reported as the version
                Pattern pattern = Pattern.compile(StringDecoder.decode(""));
                Matcher matcher = pattern.matcher(html);
                if (matcher.find()) {
                    final String value = matcher.group();
                    if (y.a()) {
                        h.b(g, StringDecoder.decode("") + value);
                    }
                    callback.onSuccess(value);
                } else {
                    if (y.a()) {
                        h.e(g, StringDecoder.decode(""));
                    }
                    callback.onFailure(a_2.b.a);
                }
            }

            @Override
            public void a(int statusCode, String error, String response) {
                if (y.a()) {
                    h.e(g, StringDecoder.decode("") + error + StringDecoder.decode("") + statusCode);
                }
                // The error text and status code are only logged; the callback receives just the
                // status value.
                callback.onFailure(a_2.b.a);
            }
        };

        f_3.G().a(requestTask);
    }
}
