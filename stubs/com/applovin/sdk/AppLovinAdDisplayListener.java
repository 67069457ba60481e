// Stand-in for the SDK class com.applovin.sdk.AppLovinAdDisplayListener (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdDisplayListener {
}
