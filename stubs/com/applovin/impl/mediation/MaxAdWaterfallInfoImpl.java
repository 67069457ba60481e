// Stand-in for the SDK class com.applovin.impl.mediation.MaxAdWaterfallInfoImpl (only the members the callers use).
package com.applovin.impl.mediation;

import java.util.List;

public class MaxAdWaterfallInfoImpl {
    public final com.applovin.impl.mediation.a.a loadedAd;
    public final String name;
    public final String testName;
    public final long latencyMillis;
    public final List<com.applovin.mediation.MaxNetworkResponseInfo> networkResponses;

    public MaxAdWaterfallInfoImpl(com.applovin.impl.mediation.a.a loadedAd, long latencyMillis, List<com.applovin.mediation.MaxNetworkResponseInfo> networkResponses) {
        this(loadedAd, null, null, latencyMillis, networkResponses);
    }

    public MaxAdWaterfallInfoImpl(com.applovin.impl.mediation.a.a loadedAd, String name, String testName, long latencyMillis, List<com.applovin.mediation.MaxNetworkResponseInfo> networkResponses) {
        this.loadedAd = loadedAd;
        this.name = name;
        this.testName = testName;
        this.latencyMillis = latencyMillis;
        this.networkResponses = networkResponses;
    }
}
