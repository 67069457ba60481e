// Stand-in for the SDK class com.applovin.impl.sdk.e.c (only the members the callers use).
package com.applovin.impl.sdk.e;

import android.net.Uri;
import com.applovin.impl.sdk.o_2;
import java.util.List;

public class c extends com.applovin.impl.sdk.e.a {

    public interface a {
        void a(Uri localUri);
    }

    public final String url;
    public final com.applovin.impl.sdk.ad.e ad;
    public final List<String> domains;
    public final boolean cacheOnly;
    public final com.applovin.impl.sdk.d.e cacheManager;
    public final a callback;

    public c(String url, com.applovin.impl.sdk.ad.e ad, List<String> domains, boolean cacheOnly,
             com.applovin.impl.sdk.d.e cacheManager, o_2 sdk, a callback) {
        super(url, sdk);
        this.url = url;
        this.ad = ad;
        this.domains = domains;
        this.cacheOnly = cacheOnly;
        this.cacheManager = cacheManager;
        this.callback = callback;
    }

    public c(String url, com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.d.e cacheManager, o_2 sdk, a callback) {
        this(url, ad, null, false, cacheManager, sdk, callback);
    }

    @Override
    public Boolean call() {
        callback.a(null);
        return false;
    }

}
