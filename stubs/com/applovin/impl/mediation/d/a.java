// Stand-in for the SDK class com.applovin.impl.mediation.d.a (only the members the callers use).
package com.applovin.impl.mediation.d;

public class a {
    public <R> R ad() {
        return null;
    }

}
