// Stand-in for the ad SDK class NamedThreadFactory (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.executor;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final int priority;
    private final String name;

    public NamedThreadFactory(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, name);
        thread.setPriority(priority);
        return thread;
    }
}
