// Stand-in for the SDK class com.applovin.mediation.MaxNetworkResponseInfo (only the members the callers use).
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {
    enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED, AD_LOADED, FAILED_TO_LOAD
    }

    AdLoadState getAdLoadState();

    MaxMediatedNetworkInfo getMediatedNetwork();

    MaxError getError();
}
