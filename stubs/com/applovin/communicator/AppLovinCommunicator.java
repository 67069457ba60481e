// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicator (only the members the callers use).
package com.applovin.communicator;

public class AppLovinCommunicator {
    public static <R> R getInstance(android.app.Activity p0) {
        return null;
    }
}
