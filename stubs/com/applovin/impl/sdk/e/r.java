// Stand-in for the SDK class com.applovin.impl.sdk.e.r (only the members the callers use).
package com.applovin.impl.sdk.e;

import java.util.ArrayList;
import java.util.List;

public class r {
    public enum b {
        a, b, c_3, f, g, h, i_3, j, k, o, p, q, r, s
    }

    public final List<d> submitted = new ArrayList<>();

    public final List<Runnable> runnables = new ArrayList<>();

    public void a(Runnable runnable) {
        runnables.add(runnable);
    }

    public void a(d task) {
        a(task, b.a);
    }

    public void a(d task, b queue) {
        submitted.add(task);
    }

    public void a(d task, b queue, long delayMillis) {
        submitted.add(task);
    }

    public void a(d task, b queue, long delayMillis, boolean p3) {
        submitted.add(task);
    }

    public void submit(d task, com.applovin.impl.sdk.task.TaskType.Priority priority) {
        submitted.add(task);
    }

    public java.util.concurrent.ExecutorService a(String name, int threads) {
        return java.util.concurrent.Executors.newFixedThreadPool(threads);
    }

    public java.util.List<java.util.concurrent.Future<Boolean>> a(java.util.List<? extends java.util.concurrent.Callable<Boolean>> tasks, java.util.concurrent.ExecutorService executor) {
        return new ArrayList<>();
    }
}
