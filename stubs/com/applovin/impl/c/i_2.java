// Stand-in for the SDK class com.applovin.impl.c.i_2 (only the members the callers use).
package com.applovin.impl.c;

public class i_2 {
    public enum a {
        b, c_3, d
    }

    public a type;
    public android.net.Uri uri;
    public String html;

    public static com.applovin.impl.c.i_2 a(com.applovin.impl.sdk.utils.aa p0, com.applovin.impl.c.i_2 p1, com.applovin.impl.sdk.o_2 p2) {
        return null;
    }

    public a a() {
        return type;
    }

    public android.net.Uri b() {
        return uri;
    }

    public void a(android.net.Uri uri) {
        this.uri = uri;
    }

    public String c() {
        return html;
    }

    public void a(String html) {
        this.html = html;
    }
}
