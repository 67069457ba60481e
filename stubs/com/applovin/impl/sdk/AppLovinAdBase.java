// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinAdBase (only the members the callers use).
package com.applovin.impl.sdk;

public class AppLovinAdBase {
}
