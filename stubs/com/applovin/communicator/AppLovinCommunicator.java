// Stand-in for the SDK class com.applovin.communicator.AppLovinCommunicator (only the members the callers use).
package com.applovin.communicator;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class AppLovinCommunicator {

    public static class MessagingService {
        public final List<AppLovinCommunicatorMessage> published = new ArrayList<>();

        /**
         * Only recorded here; the SDK delivers it to subscribers.
         */
        public void publish(AppLovinCommunicatorMessage message) {
            published.add(message);
        }
    }

    public static AppLovinCommunicator instance;
    public final MessagingService messagingService = new MessagingService();
    public final List<AppLovinCommunicatorSubscriber> subscribers = new ArrayList<>();

    public static AppLovinCommunicator getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinCommunicator();
        }
        return instance;
    }

    /**
     * The topic is ignored here; the SDK subscribes per topic.
     */
    public void subscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(AppLovinCommunicatorSubscriber subscriber, String topic) {
        subscribers.remove(subscriber);
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }
}
