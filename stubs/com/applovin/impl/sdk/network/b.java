// Stand-in for the SDK class com.applovin.impl.sdk.network.b (only the members the callers use).
package com.applovin.impl.sdk.network;

public class b {
    public interface d<T> {
    }
}
