// Stand-in for the SDK class com.applovin.impl.sdk.ad.e (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class e extends AppLovinAdImpl implements com.applovin.sdk.AppLovinAd {
    public CharSequence as() {
        return null;
    }

    public String at() {
        return null;
    }

    public CharSequence au() {
        return null;
    }

    public com.applovin.impl.sdk.ad.d adZone;

    public com.applovin.impl.sdk.ad.d getAdZone() {
        return adZone;
    }

    public <R> R getOriginalFullResponse() {
        return null;
    }

    public String Q() {
        return null;
    }

    public boolean hasVideoUrl() {
        return false;
    }

    public long skipDelaySeconds = -1L;

    public long r() {
        return skipDelaySeconds;
    }

    public com.applovin.impl.adview.j_2.a skipButtonStyle;

    public com.applovin.impl.adview.j_2.a x() {
        return skipButtonStyle;
    }

    public String C() {
        return null;
    }

    public int I() {
        return 0;
    }

    public boolean R() {
        return false;
    }

    public int S() {
        return 0;
    }

    public boolean ak() {
        return false;
    }

    public int t() {
        return 0;
    }

    public java.util.List<Integer> u() {
        return null;
    }

    public com.applovin.impl.adview.j_2.a tapZoneStyle;

    public com.applovin.impl.adview.j_2.a v() {
        return tapZoneStyle;
    }

    public boolean aq() {
        return false;
    }

    public final com.applovin.impl.sdk.omsdk.OmSessionBase adSession = new com.applovin.impl.sdk.omsdk.OmSessionBase();

    public com.applovin.impl.sdk.omsdk.OmSessionBase o() {
        return adSession;
    }

    public long Y() {
        return 0L;
    }

    public boolean aa() {
        return false;
    }

    public int H() {
        return 0;
    }

    public com.applovin.sdk.AppLovinAdType getType() {
        return null;
    }

    public com.applovin.sdk.AppLovinAdSize getSize() {
        return null;
    }

    public boolean overlayClicksEnabled;

    public boolean G() {
        return overlayClicksEnabled;
    }

    public String getClCode() {
        return null;
    }

    public final java.util.concurrent.atomic.AtomicBoolean rewardTaskStarted = new java.util.concurrent.atomic.AtomicBoolean();

    public java.util.concurrent.atomic.AtomicBoolean al() {
        return rewardTaskStarted;
    }

    public void a() {
    }

    public void a(com.applovin.impl.sdk.b.c requestParameters) {
    }

    public void setHasShown(boolean p0) {
    }

    public boolean ab() {
        return false;
    }

    public boolean Z() {
        return false;
    }

    public boolean aO() {
        return false;
    }

    public boolean aR() {
        return false;
    }

    public java.util.List<com.applovin.impl.adview.j_2.a> w() {
        return null;
    }

    public boolean aL() {
        return false;
    }

    public Object d() {
        return null;
    }

    public void b(android.net.Uri p0) {
    }

    public final java.util.List<String> cachedResourceUrls = new java.util.ArrayList<>();

    public java.util.List<String> K() {
        return cachedResourceUrls;
    }

    public java.util.List<String> L() {
        return null;
    }

    public String O() {
        return null;
    }

    public android.net.Uri aJ() {
        return null;
    }

    public void e(android.net.Uri p0) {
    }

    public android.net.Uri aK() {
        return null;
    }

    public void f(android.net.Uri p0) {
    }

    public boolean P() {
        return false;
    }

    public long getAdIdNumber() {
        return 0L;
    }

    public int aj() {
        return 0;
    }

    public com.applovin.impl.sdk.b.c aN() {
        return null;
    }

    public boolean shouldCancelHtmlCachingIfShown() {
        return false;
    }

    public boolean hasShown() {
        return false;
    }

    public long createdAtMillis;
    public boolean omEnabled;
    public boolean openMeasurementEnabled;
    public android.net.Uri primaryVideoUri;
    public android.net.Uri primaryIconUri;

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public boolean q() {
        return omEnabled;
    }

    public boolean isOpenMeasurementEnabled() {
        return openMeasurementEnabled;
    }

    public android.net.Uri aH() {
        return primaryVideoUri;
    }

    public void c(android.net.Uri p0) {
        primaryVideoUri = p0;
    }

    public android.net.Uri aI() {
        return primaryIconUri;
    }

    public void d(android.net.Uri p0) {
        primaryIconUri = p0;
    }

    public long countdownDelayMillis = -1L;
    public int completionPercent;
    public long eventDelayMillis;

    public long ai() {
        return countdownDelayMillis;
    }

    public int T() {
        return completionPercent;
    }

    public long X() {
        return eventDelayMillis;
    }

    public boolean streamed;

    public boolean f() {
        return streamed;
    }

    public com.applovin.impl.adview.u overlaySettings;
    public long postitialDurationMillis;
    public int postitialProgressColor;
    public android.net.Uri videoUri;
    public boolean clickToVideoEnabled;
    public android.net.Uri clickDestinationUri;

    public com.applovin.impl.adview.u D() {
        return overlaySettings;
    }

    public long W() {
        return postitialDurationMillis;
    }

    public int V() {
        return postitialProgressColor;
    }

    public android.net.Uri h() {
        return videoUri;
    }

    public boolean E() {
        return clickToVideoEnabled;
    }

    public android.net.Uri k() {
        return clickDestinationUri;
    }

    public boolean viewabilityCheckEnabled;
    public long closeButtonDelayMillis;
    public boolean dismissOnSkip;

    public boolean ar() {
        return viewabilityCheckEnabled;
    }

    public long s() {
        return closeButtonDelayMillis;
    }

    public boolean y() {
        return dismissOnSkip;
    }

    public boolean pauseOnDismiss;

    public boolean shouldPauseOnDismiss() {
        return pauseOnDismiss;
    }

    public String aB() {
        return null;
    }
}
