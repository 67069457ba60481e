/*
 * Wraps a Callable or Runnable as a FutureTask that carries a priority and a tag, and orders tasks
 * so that the one with the higher priority comes first.
 */
package com.bytedance.sdk.component.executor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
    public int priority;
    public int tag;

    public PriorityFutureTask(Callable<V> callable, int priority, int tag) {
        super(callable);
        // A priority of -1 falls back to the default of 5; any other value, including 0, is kept
        // as given.
        this.priority = priority == -1 ? 5 : priority;
        this.tag = tag;
    }

    public PriorityFutureTask(Runnable runnable, V result, int priority, int tag) {
        super(runnable, result);
        this.priority = priority == -1 ? 5 : priority;
        this.tag = tag;
    }

    /**
     * Gives the reverse of natural int order, so higher numbers sort first: a task with priority 8
     * against one with 3 returns -1, so in a PriorityBlockingQueue the 8 is taken first; equal
     * priorities return 0.
     */
    public int comparePriority(PriorityFutureTask another) {
        if (this.getPriority() < another.getPriority()) {
            return 1;
        } else if (this.getPriority() > another.getPriority()) {
            return -1;
        }
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // A non-PriorityFutureTask argument fails this cast with ClassCastException.
        int m = this.comparePriority((PriorityFutureTask) o);
        return m;
    }

    public int getPriority() {
        return priority;
    }
}
