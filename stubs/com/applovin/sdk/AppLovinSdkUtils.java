// Stand-in for the SDK class com.applovin.sdk.AppLovinSdkUtils (only the members the callers use).
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static class Size {
    }
}
