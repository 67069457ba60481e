// Stand-in for the ad SDK class TaskExecutor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class TaskExecutor {
    public static android.os.Handler getHandler() { return null; }
    public static android.os.Handler getMainHandler() { return null; }
}
