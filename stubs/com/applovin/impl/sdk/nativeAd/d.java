// Stand-in for the SDK class com.applovin.impl.sdk.nativeAd.d (only the members the callers use).
package com.applovin.impl.sdk.nativeAd;

public class d {
}
