// Stand-in for the SDK class com.applovin.impl.sdk.utils.i_2 (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class i_2 {
    public static int g(com.applovin.impl.sdk.o_2 p0) {
        return 0;
    }

    public static java.util.Map<String,String> e(com.applovin.impl.sdk.o_2 p0) {
        return null;
    }

    public static void e(org.json.JSONObject p0, com.applovin.impl.sdk.o_2 p1) {
    }

    public static void f(org.json.JSONObject p0, com.applovin.impl.sdk.o_2 p1) {
    }

    public static String a(String p0, com.applovin.impl.sdk.o_2 p1) {
        return null;
    }

    public static String b(String p0, com.applovin.impl.sdk.o_2 p1) {
        return null;
    }

    public static void a(int p0, com.applovin.impl.sdk.o_2 p1) {
    }

    public static void d(org.json.JSONObject p0, Object p1) {
    }

    public static String h(Object p0) {
        return null;
    }

    public static String i(Object p0) {
        return null;
    }

    public static String a(String baseUrl, String path, com.applovin.impl.sdk.o_2 sdk) {
        return baseUrl + path;
    }
}
