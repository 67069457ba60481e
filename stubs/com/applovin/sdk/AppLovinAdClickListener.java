// Stand-in for the SDK class com.applovin.sdk.AppLovinAdClickListener (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
