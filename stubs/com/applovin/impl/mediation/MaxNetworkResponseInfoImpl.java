// Stand-in for the SDK class com.applovin.impl.mediation.MaxNetworkResponseInfoImpl (only the members the callers use).
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxMediatedNetworkInfo;
import com.applovin.mediation.MaxNetworkResponseInfo;

public class MaxNetworkResponseInfoImpl implements MaxNetworkResponseInfo {
    public final AdLoadState adLoadState;
    public final MaxMediatedNetworkInfo mediatedNetwork;
    public final Object credentials;
    public final boolean isBidding;
    public final long latencyMillis;
    public final MaxError error;

    public MaxNetworkResponseInfoImpl(AdLoadState adLoadState, MaxMediatedNetworkInfo mediatedNetwork, Object credentials, boolean isBidding, long latencyMillis, MaxError error) {
        this.adLoadState = adLoadState;
        this.mediatedNetwork = mediatedNetwork;
        this.credentials = credentials;
        this.isBidding = isBidding;
        this.latencyMillis = latencyMillis;
        this.error = error;
    }

    @Override
    public AdLoadState getAdLoadState() {
        return adLoadState;
    }

    @Override
    public MaxMediatedNetworkInfo getMediatedNetwork() {
        return mediatedNetwork;
    }

    @Override
    public MaxError getError() {
        return error;
    }
}
