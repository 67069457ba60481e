/*
 * Base for runnable tasks that carry an integer priority, a generated id and a name, and that are
 * ordered against each other by priority.
 */
package com.bytedance.sdk.component.task2;

import text.StringDecoder;

import java.util.UUID;

@SuppressWarnings("rawtypes")
public abstract class PriorityTask implements Comparable, Runnable {
    public int priority;

    public String taskId;
    public String name;

    public PriorityTask(String name) {
        // Default priority is 5 until setPriority changes it.
        priority = 5;
        // The id joins a random UUID, a decoded separator and System.nanoTime().
        taskId = UUID.randomUUID().toString() + StringDecoder.decode("bw==") + String.valueOf(System.nanoTime());
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compareTo(Object another) {
        // The cast makes comparison with anything that is not a PriorityTask throw
        // ClassCastException.
        return comparePriority((PriorityTask) another);
    }

    public int getPriority() {
        return priority;
    }

    public int comparePriority(PriorityTask another) {
        // A lower priority compares as greater (1), so an ascending sort places higher priorities
        // first.
        return getPriority() < another.getPriority() ? 1 : (getPriority() >= another.getPriority() ? -1 : 0);
    }
}
