// Stand-in for the SDK class com.applovin.impl.mediation.request.a_2 (only the members the callers use).
package com.applovin.impl.mediation.request;

public class a_2 {
    public static class a {
        public com.applovin.impl.mediation.request.a_2.a a() {
            return null;
        }

        public void a(String p0) {
        }

        public void a(org.json.JSONArray p0) {
        }

        public void a(java.util.List p0) {
        }

        public void b(java.util.List p0) {
        }

        public void c(Object p0) {
        }

        public void d(Object p0) {
        }

        public void f(Object p0) {
        }

        public void e(Object p0) {
        }
    }

    public static com.applovin.impl.mediation.request.a_2.a a() {
        return null;
    }
}
