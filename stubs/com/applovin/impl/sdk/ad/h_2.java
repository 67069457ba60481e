// Stand-in for the SDK class com.applovin.impl.sdk.ad.h_2 (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class h_2 {
    public String displayFailure;

    public void onAdDisplayFailed(String error) {
        displayFailure = error;
    }

}
