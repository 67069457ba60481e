// Stand-in for the SDK class com.applovin.sdk.AppLovinAdLoadListener (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdLoadListener {
}
