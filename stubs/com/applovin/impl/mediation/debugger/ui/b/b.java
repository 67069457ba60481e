// Stand-in for the SDK class com.applovin.impl.mediation.debugger.ui.b.b (only the members the callers use).
package com.applovin.impl.mediation.debugger.ui.b;

public class b {
    public static class a {
        public static class c_3 {
        }
        public static class d {
        }
    }
    public static class c {
        public static class e {
        }
        public static class f {
        }

        public String l() {
            return null;
        }

        public <R> R m() {
            return null;
        }

    }
    public static class d {
        public static class a {
        }
        public static class c_3 {
        }
        public static class e {
        }
        public static class f {
        }
    }

    public <R> R c() {
        return null;
    }

    public void unregisterDataSetObserver(android.database.DataSetObserver p0) {
    }

    public void a(Object p0) {
    }

    public Object a() {
        return null;
    }

    public void registerDataSetObserver(android.database.DataSetObserver p0) {
    }

    public static <R> R ordinal() {
        return null;
    }

    public <R> R d() {
        return null;
    }

    public <R> R i() {
        return null;
    }

    public <R> R j() {
        return null;
    }

    public <R> R k() {
        return null;
    }

    public Object f() {
        return null;
    }

    public String l() {
        return null;
    }

    public String h() {
        return null;
    }

    public Object b() {
        return null;
    }

    public void a(boolean p0) {
    }

    public Object g() {
        return null;
    }

    public final android.content.Context context;

    public b(android.content.Context context) {
        this.context = context;
    }

    public void a(java.util.List<com.applovin.impl.mediation.debugger.b.c.b> adUnits, java.util.List<com.applovin.impl.mediation.debugger.b.a.a> adUnitSummaries, java.util.List<com.applovin.impl.mediation.debugger.b.a.a> initializationAdUnits, java.util.List<com.applovin.impl.mediation.debugger.b.b.b> invalidSegmentKeys, String title, String description, String footer, Boolean showGdpr, com.applovin.impl.sdk.o_2 sdk) {
    }
}
