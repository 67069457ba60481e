// Stand-in for the SDK class com.applovin.impl.sdk.prefs.e (only the members the callers use).
package com.applovin.impl.sdk.prefs;

public class e {
    public static Object a;

    public Object e;

    public static Object b_3;

    public static Object d;

    public static Object c_3;

    public static <R> R a(String p0, Object p1, Class p2, android.content.SharedPreferences p3) {
        return null;
    }

    public static boolean b(com.applovin.impl.sdk.prefs.d p0, Object p1, android.content.Context p2) {
        return false;
    }

    public static void a(com.applovin.impl.sdk.prefs.d p0, Boolean p1, android.content.Context p2) {
    }

    public static String a(String p0, String p1, Class p2, android.content.SharedPreferences p3, boolean p4) {
        return null;
    }

    public static int a(String p0, int p1, Class p2, android.content.SharedPreferences p3, boolean p4) {
        return 0;
    }

    public static long a(String p0, long p1, Class p2, android.content.SharedPreferences p3, boolean p4) {
        return 0L;
    }

    public static boolean a(String p0, Boolean p1, Class p2, android.content.SharedPreferences p3, boolean p4) {
        return false;
    }
}
