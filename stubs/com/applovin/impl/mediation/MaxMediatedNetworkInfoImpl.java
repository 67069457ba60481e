// Stand-in for the SDK class com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl (only the members the callers use).
package com.applovin.impl.mediation;

public class MaxMediatedNetworkInfoImpl {
}
