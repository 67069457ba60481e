package com.ralnevan.insight;

/**
 * The key events are queued under when the caller names no owner.
 */
public final class InsightContext {
    private static final InsightContext DEFAULT = new InsightContext();

    public static InsightContext getDefault() {
        return DEFAULT;
    }
}
