// Stand-in for the ad SDK class TaskErrorHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor;

public interface TaskErrorHandler {
    void report(com.bytedance.sdk.component.executor.task.TaskRecord task) ;
}
