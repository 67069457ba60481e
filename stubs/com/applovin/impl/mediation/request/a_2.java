// Stand-in for the SDK class com.applovin.impl.mediation.request.a_2 (only the members the callers use).
package com.applovin.impl.mediation.request;

public class a_2 {
    public static class a {
    }
}
