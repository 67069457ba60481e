// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinBroadcastManager (only the members the callers use).
package com.applovin.impl.sdk;

public class AppLovinBroadcastManager {
    public interface Receiver {
    }


}
