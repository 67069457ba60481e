// Stand-in for the SDK class com.applovin.impl.sdk.o_2 (only the members the callers use).
package com.applovin.impl.sdk;

public class o_2 {
    public static <R> R au() {
        return null;
    }

    public com.applovin.impl.sdk.prefs.e N() {
        return null;
    }

    public <R> R F() {
        return null;
    }

    public void k() {
    }

    public <R> R aa() {
        return null;
    }

    public <R> R x() {
        return null;
    }

    public <R> R a(Object p0) {
        return null;
    }

    public <R> R E() {
        return null;
    }

    public static <R> R a(android.app.Activity p0) {
        return null;
    }

    public <R> R a(com.applovin.impl.adview.activity.b.b p0) {
        return null;
    }

    public <R> R a(com.applovin.impl.sdk.task.r.b p0) {
        return null;
    }

    public Object aA() {
        return null;
    }

    public <R> R v() {
        return null;
    }

    public <R> R Z() {
        return null;
    }

    public static boolean b(com.applovin.sdk.AppLovinAdDisplayListener p0, Object p1) {
        return false;
    }

    public <R> R V() {
        return null;
    }

    public <R> R ag() {
        return null;
    }

    public <R> R G() {
        return null;
    }

    public static void a(com.applovin.sdk.AppLovinAdDisplayListener p0, Object p1) {
    }

    public static <R> R a(com.applovin.sdk.AppLovinAdVideoPlaybackListener p0, Object p1) {
        return null;
    }

    public static <R> R a(com.applovin.sdk.AppLovinAdVideoPlaybackListener p0, Object p1, int p2, boolean p3) {
        return null;
    }

    public static <R> R a(com.applovin.sdk.AppLovinAdClickListener p0, com.applovin.sdk.AppLovinAd p1) {
        return null;
    }

    public <R> R a(com.applovin.impl.sdk.b.b p0) {
        return null;
    }

    public <R> R J() {
        return null;
    }

    public <R> R a() {
        return null;
    }

    public <R> R ac() {
        return null;
    }

    public <R> R M() {
        return null;
    }

    public <R> R L() {
        return null;
    }

    public <R> R K() {
        return null;
    }

    public <R> R a(com.applovin.impl.a.a.b.a.b p0) {
        return null;
    }

    public Object s() {
        return null;
    }

    public Object q() {
        return null;
    }

    public <R> R aj() {
        return null;
    }

    public <R> R ay() {
        return null;
    }

    public <R> R a(com.applovin.impl.c.b p0) {
        return null;
    }

    public <R> R ai() {
        return null;
    }

    public boolean C() {
        return false;
    }

    public Object D() {
        return null;
    }

    public <R> R aD() {
        return null;
    }

    public <R> R as() {
        return null;
    }

    public android.app.Activity at() {
        return null;
    }

    public static <R> R a(Object p0, String p1, com.applovin.mediation.MaxError p2) {
        return null;
    }

    public <R> R a(com.applovin.impl.mediation.c.b p0) {
        return null;
    }

    public <R> R H() {
        return null;
    }

    public <R> R a(com.applovin.impl.sdk.task.b p0) {
        return null;
    }

    public <R> R S() {
        return null;
    }

    public org.json.JSONObject ax() {
        return null;
    }

    public Object a(String p0, Object p1, Class p2, android.content.SharedPreferences p3) {
        return null;
    }

    public void a(android.content.SharedPreferences p0) {
    }

    public void a(String p0, Object p1, android.content.SharedPreferences.Editor p2) {
    }

    public <R> R a(com.applovin.impl.sdk.e.b p0) {
        return null;
    }

    public static void a(Object p0, Object p1) {
    }

    public <R> R ao() {
        return null;
    }
}
