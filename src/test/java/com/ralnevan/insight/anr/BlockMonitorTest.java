/*
 * Tests BlockMonitor in two ways. The first test feeds the looper monitor a start line and, after
 * a pause longer than the block threshold, an end line. It then expects toJson to report at least
 * one event. The second test fills an EventBuffer of capacity 2 with three events and checks that
 * the snapshot keeps two, with the newest last.
 */
package com.ralnevan.insight.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnevan.insight.ApmInsight;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BlockMonitorTest {

    @Test
    public void mainThreadBlockPastThresholdIsReported() throws Exception {
        ApmInsight.init(RuntimeEnvironment.getApplication());
        BlockMonitor monitor = new BlockMonitor(0);
        monitor.start();

        // The main looper logs each message as it starts and ends; this one blocks past the threshold.
        LooperMonitor2.messageMonitor.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
        // The 200 ms margin keeps the gap between the start and end lines above blockThresholdMs,
        // even allowing for sleep and timer jitter.
        Thread.sleep(monitor.blockThresholdMs + 200L);
        LooperMonitor2.messageMonitor.println("<<<<< Finished to Handler (android.os.Handler) {1} null");

        JSONArray events = monitor.toJson();
        assertTrue(events.toString(), events.length() > 0);
    }

    @Test
    public void aWrappedBufferSnapshotEndsWithTheNewestEvent() {
        BlockMonitor.EventBuffer buffer = new BlockMonitor.EventBuffer(2);
        // Types 1, 2 and 3 go into a buffer of capacity 2, so the third add wraps past the end.
        // The snapshot must still hold two events, with type 3 at index 1.
        for (int type = 1; type <= 3; type++) {
            buffer.add(buffer.obtain(type));
        }
        List<BlockMonitor.MessageEvent> events = buffer.snapshot();
        assertEquals(2, events.size());
        assertEquals(3, events.get(1).type);
    }
}
