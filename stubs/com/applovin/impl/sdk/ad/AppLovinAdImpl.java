// Stand-in for the SDK class com.applovin.impl.sdk.ad.AppLovinAdImpl (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class AppLovinAdImpl extends com.applovin.impl.sdk.AppLovinAdBase {
}
