// Stand-in for the ad SDK's home-key receiver (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class HomeWatcherReceiver extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }

    public interface Listener {
        void onHomePressed();

        void onRecentAppsPressed();
    }
    public void setListener(Listener listener) { }
}
