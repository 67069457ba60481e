// Stand-in for the SDK class com.applovin.impl.sdk.task.TaskType (only the members the callers use).
package com.applovin.impl.sdk.task;

public class TaskType {
    public enum Priority {
        HIGH, NORMAL
    }
}
