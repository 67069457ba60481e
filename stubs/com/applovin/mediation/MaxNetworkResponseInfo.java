// Stand-in for the SDK class com.applovin.mediation.MaxNetworkResponseInfo (only the members the callers use).
package com.applovin.mediation;

public class MaxNetworkResponseInfo {
    public static class AdLoadState {
    }
}
