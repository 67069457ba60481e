// Stand-in for the SDK class com.applovin.impl.mediation.request.b_2 (only the members the callers use).
package com.applovin.impl.mediation.request;

public class b_2 {
    public static class a {
    }
}
