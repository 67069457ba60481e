// Stand-in for the ad SDK class MainHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class MainHandler {
    public static android.os.Handler getHandler() { return null; }
    public static Object initialized;
}
