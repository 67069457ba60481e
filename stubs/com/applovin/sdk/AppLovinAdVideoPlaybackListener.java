// Stand-in for the SDK class com.applovin.sdk.AppLovinAdVideoPlaybackListener (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdVideoPlaybackListener {
}
