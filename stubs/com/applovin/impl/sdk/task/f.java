// Stand-in for the SDK class com.applovin.impl.sdk.task.f (only the members the callers use).
package com.applovin.impl.sdk.task;

public class f {
    public static class a {
        public Object a(String value) {
            return null;
        }

    }

    public Object g;

    public static Object f;

    public Object h;

    public Object a_5;

    public boolean b() {
        return false;
    }

    public android.net.Uri b(String p0, java.util.List p1, boolean p2) {
        return null;
    }

    public String d(String p0) {
        return null;
    }

    public <R> R a(String p0, java.util.List p1, com.applovin.impl.sdk.task.a p2) {
        return null;
    }

    public android.net.Uri a(String p0, java.util.List p1, boolean p2) {
        return null;
    }

    public Object f_3;

    public Object b_4;

    public <R> R a(String p0, java.util.List p1, Object p2) {
        return null;
    }

    public Object h() {
        return null;
    }

    public void a(java.util.List p0) {
    }

    public void i() {
    }

    public <R> R a(com.applovin.impl.sdk.task.a p0) {
        return null;
    }

    public void a() {
    }

    public f(String p0, com.applovin.impl.sdk.task.a p1, Object p2, com.applovin.sdk.AppLovinAdLoadListener p3) {
    }

    public Object j() {
        return null;
    }

    public Object k() {
        return null;
    }

    public Object run() {
        return null;
    }

}
