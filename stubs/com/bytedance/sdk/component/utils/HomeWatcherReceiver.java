// Stand-in for the ad SDK class HomeWatcherReceiver (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class HomeWatcherReceiver {
    public void setListener(Object p0) { }
    public Object setListener(com.bytedance.sdk.component.utils.HomeWatcherReceiver.Listener p0) { return null; }
    public static class Listener {
        public void onHomePressed() { }
        public void onRecentAppsPressed() { }
    }
}
