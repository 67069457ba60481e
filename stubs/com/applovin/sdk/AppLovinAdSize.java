// Stand-in for the SDK class com.applovin.sdk.AppLovinAdSize (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdSize {
    public static class BANNER {
    }
    public static class LEADER {
    }
}
