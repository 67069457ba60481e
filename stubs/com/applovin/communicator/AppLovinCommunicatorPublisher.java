// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicatorPublisher (only the members the callers use).
package com.applovin.communicator;

public interface AppLovinCommunicatorPublisher {
    String getCommunicatorId();
}
