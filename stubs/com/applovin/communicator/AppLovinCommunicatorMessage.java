// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicatorMessage (only the members the callers use).
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {

    public final Bundle messageData;
    public final String topic;
    public final AppLovinCommunicatorPublisher publisher;

    public AppLovinCommunicatorMessage(Bundle messageData, String topic, AppLovinCommunicatorPublisher publisher) {
        this.messageData = messageData;
        this.topic = topic;
        this.publisher = publisher;
    }

    public Bundle getMessageData() {
        return messageData;
    }

    public String getTopic() {
        return topic;
    }
}
