// Stand-in for the SDK class com.applovin.mediation.MaxAdFormat (only the members the callers use).
package com.applovin.mediation;

public class MaxAdFormat {
    public static class MREC {
        public static <R> R getSize() {
            return null;
        }
    }

    public boolean isFullscreenAd() {
        return false;
    }

    public boolean isAdViewAd() {
        return false;
    }

    public static Object INTERSTITIAL;

    public static Object NATIVE;

    public static Object REWARDED;

    public static Object REWARDED_INTERSTITIAL;

    public static Object APP_OPEN;

    public static Object BANNER;

    public static Object LEADER;

    public static Object MREC;

    public String getLabel() {
        return null;
    }

    public <R> R getSize() {
        return null;
    }

    public static com.applovin.mediation.MaxAdFormat formatFromString(String p0) {
        return null;
    }
}
