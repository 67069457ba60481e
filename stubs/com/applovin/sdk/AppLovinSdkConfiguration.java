// Stand-in for the SDK class com.applovin.sdk.AppLovinSdkConfiguration (only the members the callers use).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public static class ConsentDialogState {
        public static Object APPLIES;
    }
}
