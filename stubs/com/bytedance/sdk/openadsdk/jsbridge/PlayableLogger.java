// Stand-in for the ad SDK class PlayableLogger (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.jsbridge;

public class PlayableLogger {
    public static class LogListener {
        public void onLog(String tag, String msg) { }
        public void onLogError(String tag, String msg, Throwable tr) { }
    }
    public static void setLogListener(com.bytedance.sdk.openadsdk.jsbridge.PlayableLogger.LogListener p0) { }
}
