// Stand-in for the SDK class com.applovin.impl.sdk.task.ac (only the members the callers use).
package com.applovin.impl.sdk.task;

public class ac extends RunnableTask {
    public ac(com.applovin.impl.sdk.o_2 sdk, String taskName, Runnable runnable) {
        super(sdk, taskName, runnable);
    }
}
