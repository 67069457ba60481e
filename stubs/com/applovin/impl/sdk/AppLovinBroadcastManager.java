// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinBroadcastManager (only the members the callers use).
package com.applovin.impl.sdk;

import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppLovinBroadcastManager {
    public interface Receiver {
        void onReceive(Intent intent, Map<String, Object> extras);
    }

    public static final Map<Receiver, IntentFilter> receivers = new LinkedHashMap<>();

    public static void registerReceiver(Receiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public static void unregisterReceiver(Receiver receiver) {
        receivers.remove(receiver);
    }
}
