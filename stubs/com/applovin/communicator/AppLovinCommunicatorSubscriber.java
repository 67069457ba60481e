// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicatorSubscriber (only the members the callers use).
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);

    String getCommunicatorId();
}
