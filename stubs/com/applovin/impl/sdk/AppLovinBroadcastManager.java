// Stand-in for the SDK class com.applovin.impl.sdk.AppLovinBroadcastManager (only the members the callers use).
package com.applovin.impl.sdk;

public class AppLovinBroadcastManager {
    public interface Receiver {
    }

    public static void registerReceiver(com.applovin.impl.adview.activity.video.FullscreenAdPresenter p0, android.content.IntentFilter p1) {
    }

    public static void unregisterReceiver(com.applovin.impl.adview.activity.video.FullscreenAdPresenter p0) {
    }
}
