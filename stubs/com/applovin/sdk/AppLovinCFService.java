// Stand-in for the SDK class com.applovin.sdk.AppLovinCFService (only the members the callers use).
package com.applovin.sdk;

public interface AppLovinCFService {
    interface OnCFCompletionCallback {
        void onFlowCompleted(AppLovinCFError error);
    }
}
