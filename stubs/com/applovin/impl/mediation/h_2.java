// Stand-in for the SDK class com.applovin.impl.mediation.h_2 (only the members the callers use).
package com.applovin.impl.mediation;

public class h_2 {
    public interface a {
    }
}
