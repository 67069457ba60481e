// Stand-in for the ad SDK class TaskRecord (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor.task;

public class TaskRecord {
    public Object getError() { return null; }
}
