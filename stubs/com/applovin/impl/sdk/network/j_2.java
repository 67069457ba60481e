// Stand-in for the SDK class com.applovin.impl.sdk.network.j_2 (only the members the callers use).
package com.applovin.impl.sdk.network;

public class j_2 {
    public static <R> R p() {
        return null;
    }
}
