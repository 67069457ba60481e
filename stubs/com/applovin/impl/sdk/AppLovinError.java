// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinError (only the members the callers use).
package com.applovin.impl.sdk;

public class AppLovinError {
    public static Object NO_FILL;

    public AppLovinError(int p0, String p1) {
    }
}
