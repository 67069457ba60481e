// Stand-in for the ad SDK class TaskScheduler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch2;

public interface TaskScheduler {
    void preload(String event, java.util.List<String> urls, boolean needReplace, java.util.Map<String, String> params) ;
    void sendPendingTasks(String event) ;
}
