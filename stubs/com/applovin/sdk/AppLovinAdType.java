// Stand-in for the SDK class com.applovin.sdk.AppLovinAdType (only the members the callers use).
package com.applovin.sdk;

public class AppLovinAdType {
    public static Object INCENTIVIZED;

    public static Object AUTO_INCENTIVIZED;

    public static Object REGULAR;

    public static Object NATIVE;

    public static Object APP_OPEN;
}
