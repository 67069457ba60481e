// Stand-in for the SDK class com.applovin.sdk.AppLovinAdSize (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdSize {
    public static class BANNER {
        public static <R> R getHeight() {
            return null;
        }
    }
    public static class LEADER {
        public static <R> R getHeight() {
            return null;
        }
    }

    public static Object INTERSTITIAL;

    public static Object BANNER;

    public static Object LEADER;

    public static Object MREC;

    public static Object NATIVE;
}
