/*
 * Lazily creates, once per process, the shared Scheduler and a single-thread executor. Tasks on
 * each run one at a time in submission order.
 */
package com.ralnevan.insight.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The monitor's shared background scheduler and worker pool.
 */
public final class TaskExecutor {
    private static volatile Scheduler scheduler;
    private static volatile ExecutorService executor;

    public static Scheduler getScheduler() {
        if (scheduler == null) {
            synchronized (TaskExecutor.class) {
                if (scheduler == null) {
                    Scheduler created = new Scheduler(TaskExecutor.class.getSimpleName());
                    // Started before it is published, so another thread that sees the field never
                    // gets an unstarted scheduler.
                    created.start();
                    scheduler = created;
                }
            }
        }
        return scheduler;
    }

    public static Scheduler getDefault() {
        return getScheduler();
    }

    public static Scheduler getInstance() {
        return getScheduler();
    }

    public static Executor getExecutor() {
        if (executor == null) {
            synchronized (TaskExecutor.class) {
                if (executor == null) {
                    // One worker thread means a slow task delays every later one.
                    executor = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executor;
    }
}
