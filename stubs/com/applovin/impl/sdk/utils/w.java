// Stand-in for the SDK class com.applovin.impl.sdk.utils.w (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class w {
    public static boolean c(com.applovin.impl.sdk.o_2 sdk) {
        return sdk.ay().isMuted();
    }

    public static int c(String first, String second) {
        return first.compareTo(second);
    }

    public static void a(android.net.Uri p0, android.app.Activity p1, com.applovin.impl.sdk.o_2 p2) {
    }


    public <R> R getAndClearLastClickLocation() {
        return null;
    }

    public static String b(android.content.Context p0) {
        return null;
    }

    public static java.util.List a(boolean p0, Object p1, com.applovin.impl.sdk.o_2 p2, android.app.Activity p3) {
        return new java.util.ArrayList();
    }

    public static String a(Object p0) {
        return null;
    }

    public static int a(org.json.JSONObject p0) {
        return 0;
    }

    public static boolean a(java.util.List p0) {
        return false;
    }

    public static boolean b(String p0) {
        return false;
    }

    public static int b(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? StringUtils.parseInt(a[i]) : 0;
            int y = i < b.length ? StringUtils.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    public static boolean b() {
        return false;
    }

    public static void a(String p0, String p1, java.util.Map p2) {
    }

    public static boolean b(int p0) {
        return false;
    }

    public static boolean b(java.util.List p0) {
        return false;
    }

    public static String a(int resourceId, android.content.Context context, com.applovin.impl.sdk.o_2 sdk) {
        return AndroidUtils.readRawResource(resourceId, context, null);
    }

    public static String a(android.net.Uri uri, String cacheDir, com.applovin.impl.sdk.o_2 sdk) {
        return null;
    }

    public static void a(java.io.Closeable closeable, com.applovin.impl.sdk.o_2 sdk) {
    }

    public static void a(String title, String message, android.content.Context activity) {
    }

    public static void a(String adUnitId, com.applovin.mediation.MaxAdFormat adFormat, org.json.JSONObject response, com.applovin.impl.sdk.o_2 sdk) {
    }
}
