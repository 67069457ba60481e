// Stand-in for the SDK class com.applovin.impl.mediation.request.b_2 (only the members the callers use).
package com.applovin.impl.mediation.request;

public class b_2 {
    public static class a {
    }

    public Object b;

    public Object c_3;

    public Object a_4;

    public Object b() {
        return null;
    }
}
