/*
 * Measures the milliseconds since ApmInsight's init time as an immutable snapshot: init at 1000
 * and now at 4000 gives 3000.
 */
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmInsight;

/**
 * How long the monitor has been running.
 */
public final class RuntimeTiming {

    public static Snapshot snapshot() {
        return new Snapshot(System.currentTimeMillis() - ApmInsight.getInitTime());
    }

    public static class Snapshot {
        private final long value;

        public Snapshot(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }
}
