// Stand-in for the ad SDK class TaskHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class TaskHandler {
    public void sendMessage(android.os.Message p0) { }
}
