// Stand-in for the ad SDK's URL value HttpUrl (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.http.core;

import android.net.Uri;

import java.net.URL;

public class HttpUrl {
    private final String url;

    public HttpUrl(String url) {
        this.url = url;
    }

    public URL toUrl() {
        try {
            return new URL(url);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return url;
    }

    public static class Builder {
        private final Uri.Builder uri = new Uri.Builder();

        public void scheme(String scheme) {
            uri.scheme(scheme);
        }

        public void host(String host) {
            uri.encodedAuthority(host);
        }

        public void path(String path) {
            uri.encodedPath(path);
        }

        public void addQueryParameter(String name, String value) {
            uri.appendQueryParameter(name, value);
        }

        public HttpUrl build() {
            return new HttpUrl(uri.build().toString());
        }
    }
}
