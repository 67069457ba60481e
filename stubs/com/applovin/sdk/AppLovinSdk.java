// Stand-in for the SDK class com.applovin.sdk.AppLovinSdk (only the members the callers use).
package com.applovin.sdk;

public class AppLovinSdk {
    public static class VERSION {
    }

    public static Object VERSION;
}
