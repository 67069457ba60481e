/*
 * Checks that clear resets the read-time counter: 40 added through getReadTimeMs reads back as 0
 * afterwards.
 */
package com.bytedance.sdk.component.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PerformanceStatsTest {

    @Test
    public void clearingStartsTheNextReportWithNoReadTime() {
        PerformanceStats stats = new PerformanceStats();
        stats.getReadTimeMs().addAndGet(40);
        stats.clear();
        assertEquals(0, stats.getReadTimeMs().get());
    }
}
