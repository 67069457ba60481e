// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicatorMessage (only the members the callers use).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
    public Object getTopic() {
        return null;
    }

    public <R> R getMessageData() {
        return null;
    }
}
