// Stand-in for the SDK class com.applovin.impl.mediation.MaxAdWaterfallInfoImpl (only the members the callers use).
package com.applovin.impl.mediation;

public class MaxAdWaterfallInfoImpl {
}
