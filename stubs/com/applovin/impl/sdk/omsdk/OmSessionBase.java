// Stand-in for the SDK class com.applovin.impl.sdk.omsdk.OmSessionBase (only the members the callers use).
package com.applovin.impl.sdk.omsdk;

/**
 * Every method here is empty or returns null, so no Open Measurement session is ever created or
 * reported. The SDK's class builds and drives an IAB OMID ad session.
 */
public class OmSessionBase {
    public OmSessionBase() {
    }

    public void execute(String p0, Object p1) {
    }

    public com.applovin.impl.sdk.AppSdk sdk = com.applovin.impl.sdk.AppSdk.instance;

    public String tag;

    public com.applovin.impl.sdk.Logger logger = new com.applovin.impl.sdk.Logger();

    public com.iab.omid.library.applovin.adsession.AdEvents adEvents;

    public void trackLoaded() {
    }

    public com.iab.omid.library.applovin.adsession.AdSessionContext createAdSessionContext(android.webkit.WebView webView) {
        return null;
    }

    public com.iab.omid.library.applovin.adsession.AdSessionConfiguration createAdSessionConfiguration() {
        return null;
    }

    public void initMediaEvents(com.iab.omid.library.applovin.adsession.AdSession adSession) {
    }

    public void b() {
    }

    public void e() {
    }

    public void c() {
    }

    public OmSessionBase(com.applovin.impl.tracking.Ad2 p0) {
    }

    public void d() {
    }

    public void m() {
    }

    public void l() {
    }

    public void a(Object p0) {
    }

    public void i() {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void a(Object p0, java.util.List p1) {
    }

    public void k() {
    }

    public void j() {
    }

    public void n() {
    }

    public void o() {
    }

    public void a(long durationSeconds, boolean muted) {
    }

    public void a(String p0) {
    }
}
