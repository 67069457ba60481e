// Stand-in for the SDK class com.applovin.impl.sdk.y (only the members the callers use).
package com.applovin.impl.sdk;

public class y {
    public static boolean a() {
        return false;
    }

    public static void j(String p0, String p1) {
    }

    public void b(String p0, String p1) {
    }

    public static void c(String p0, String p1, Throwable p2) {
    }

    public void c(String p0, String p1) {
    }

    public void e(String p0, String p1) {
    }

    public static void f(String p0, String p1) {
    }

    public void b(String p0, String p1, Throwable p2) {
    }



    public static void h(String p0, String p1) {
    }

    public void d(String tag, String message) {
    }

    public void a(String tag, String message) {
    }

    public void a(String tag, String message, Throwable error) {
    }
}
