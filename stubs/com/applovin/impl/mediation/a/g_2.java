// Stand-in for the SDK class com.applovin.impl.mediation.a.g_2 (only the members the callers use).
package com.applovin.impl.mediation.a;

public class g_2 {
    public interface a {
    }
}
