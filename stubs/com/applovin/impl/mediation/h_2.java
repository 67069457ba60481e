// Stand-in for the SDK class com.applovin.impl.mediation.h_2 (only the members the callers use).
package com.applovin.impl.mediation;

public class h_2 {
    public interface a {
        void a(com.applovin.impl.mediation.a.a ad);
    }

    public final java.util.List<a> listeners = new java.util.ArrayList<>();

    public void a(a listener) {
        listeners.add(listener);
    }

    public void b(a listener) {
        listeners.remove(listener);
    }
}
