// Stand-in for the SDK class com.applovin.impl.sdk.u (only the members the callers use).
package com.applovin.impl.sdk;

public class u {
    public String a(java.io.File p0) {
        return null;
    }

    public java.io.InputStream a(String p0, java.util.List p1, boolean p2, Object p3) {
        return null;
    }

    public void b(java.io.InputStream p0, java.io.File p1) {
    }

    public boolean a(java.io.File p0, String p1, java.util.List p2, Object p3) {
        return false;
    }

    public String a(android.content.Context context, String url, String cacheDir, java.util.List<String> customHeaders, boolean cacheAllowed, com.applovin.impl.sdk.d.e stats) {
        return null;
    }

    public java.io.File a(String fileName, android.content.Context context) {
        return null;
    }
}
