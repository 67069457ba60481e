// Stand-in for the SDK class com.applovin.impl.c.o_2 (only the members the callers use).
package com.applovin.impl.c;

public class o_2 {
    public android.net.Uri uri;
    public android.net.Uri cachedUri;

    public android.net.Uri b() {
        return uri;
    }

    public void a(android.net.Uri p0) {
        cachedUri = p0;
    }
}
