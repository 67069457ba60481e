/*
 * Base class for named tasks whose priority lets a PriorityBlockingQueue pick which waiting task
 * runs next, highest priority first.
 */
package com.bytedance.sdk.component.executor;

public abstract class PriorityRunnable implements Comparable<PriorityRunnable>, Runnable {

    public String taskName;
    public int priority = 0;

    /** Uses the default priority 5. */
    public PriorityRunnable(String taskName) {
        this.priority = 5;
        this.taskName = taskName;
    }

    /** A priority of 0 falls back to the default of 5. */
    public PriorityRunnable(String taskName, int priority) {
        this.priority = priority == 0 ? 5 : priority;
        this.taskName = taskName;
    }

    public String getName() {
        return taskName;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Unlike the two-argument constructor, this stores 0 as given rather than replacing it with 5.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(PriorityRunnable priorityRunnable) {
        if (this.getPriority() < priorityRunnable.getPriority()) {
            return 1;
        } else if (this.getPriority() >= priorityRunnable.getPriority()) {
            return -1;
        }
        return 0;
    }

}
