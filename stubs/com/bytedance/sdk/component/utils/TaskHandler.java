// Stand-in for the ad SDK's task handler (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class TaskHandler {
    public void sendMessage(android.os.Message p0) { }
}
