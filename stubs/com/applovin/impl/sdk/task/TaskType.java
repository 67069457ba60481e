// Stand-in for the SDK class com.applovin.impl.sdk.task.TaskType (only the members the callers use).
package com.applovin.impl.sdk.task;

public class TaskType {
    public static class Priority {
        public static Object HIGH;

        public static Object NORMAL;
    }
}
