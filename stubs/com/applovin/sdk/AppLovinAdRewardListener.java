// Stand-in for the SDK class com.applovin.sdk.AppLovinAdRewardListener (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdRewardListener {
}
