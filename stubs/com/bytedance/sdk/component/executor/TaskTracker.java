// Stand-in for the ad SDK class TaskTracker (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor;

public class TaskTracker {
    public static void onTaskFinished() { }
}
