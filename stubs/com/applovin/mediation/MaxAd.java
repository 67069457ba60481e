// Stand-in for the SDK class com.applovin.mediation.MaxAd (only the members the callers use).
package com.applovin.mediation;

public class MaxAd {
}
