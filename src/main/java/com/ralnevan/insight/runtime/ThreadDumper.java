package com.ralnevan.insight.runtime;

import org.json.JSONArray;

/**
 * The stacks of all threads, for a report that has none.
 */
public final class ThreadDumper {
    private static final ThreadDumper instance = new ThreadDumper();

    public static ThreadDumper getInstance() {
        return instance;
    }

    public JSONArray dump(long time) {
        return StackSampler.sample(null);
    }
}
