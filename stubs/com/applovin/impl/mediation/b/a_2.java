// Stand-in for the SDK class com.applovin.impl.mediation.b.a_2 (only the members the callers use).
package com.applovin.impl.mediation.b;

public class a_2 {
    public static a a() {
        return new a();
    }

    public static class a {
        public final a_2 parameters = new a_2();

        public a_2 a() {
            return parameters;
        }

        public a a(String value) {
            return this;
        }

        public a b(String value) {
            return this;
        }

        public a c(String value) {
            return this;
        }

        public a d(String value) {
            return this;
        }

        public a e(String value) {
            return this;
        }

        public a f(String value) {
            return this;
        }

        public a a(int value) {
            return this;
        }

        public a b(int value) {
            return this;
        }

        public a a(org.json.JSONArray value) {
            return this;
        }

        public a a(java.util.List<String> urls) {
            parameters.impressionUrls.addAll(urls);
            return this;
        }

        public a b(java.util.List<String> urls) {
            parameters.errorUrls.addAll(urls);
            return this;
        }
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return null;
    }

    public String f() {
        return null;
    }

    public int g() {
        return 0;
    }

    public int h() {
        return 0;
    }

    public String i() {
        return null;
    }

    public org.json.JSONArray j() {
        return null;
    }

    public final java.util.List<String> errorUrls = new java.util.ArrayList<>();

    public java.util.List<String> l() {
        return errorUrls;
    }

    public final java.util.List<String> impressionUrls = new java.util.ArrayList<>();

    public java.util.List<String> k() {
        return impressionUrls;
    }
}
