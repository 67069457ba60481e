// Stand-in for the SDK class com.applovin.mediation.MaxNetworkResponseInfo (only the members the callers use).
package com.applovin.mediation;

public class MaxNetworkResponseInfo {
    public static class AdLoadState {
        public static Object FAILED_TO_LOAD;

        public static Object AD_LOADED;

        public static Object AD_LOAD_NOT_ATTEMPTED;
    }

    public Object getAdLoadState() {
        return null;
    }

    public <R> R getMediatedNetwork() {
        return null;
    }

    public <R> R getError() {
        return null;
    }
}
