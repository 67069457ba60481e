// Stand-in for the SDK class com.applovin.sdk.AppLovinCFService (only the members the callers use).
package com.applovin.sdk;

public class AppLovinCFService {
    public static class OnCFCompletionCallback {
        public void onFlowCompleted(Object p0) {
        }
    }
}
