/*
 * Turns background task failures into sampled log events. report() passes
 * LogReporter.sendWithSampling a provider, so the event is built only when that provider is
 * called. The provider returns null instead of an event unless task reporting is enabled in
 * settings and the task carries an error.
 */
package com.bytedance.sdk.openadsdk.stats.report;

import com.bytedance.sdk.component.executor.TaskErrorHandler;
import com.bytedance.sdk.component.executor.task.TaskRecord;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.log.LogStatsProvider;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;
import text.StringDecoder;

/**
 * 上报工具
 */
public class StatsReporter implements TaskErrorHandler {

    @Override
    public void report(final TaskRecord task) {
        LogReporter.getInstance();
        LogReporter.sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                if (AdSdkManager.getSettings().isTaskReportEnabled() && task != null && task.getError() != null) {
                    // The error's toString() text goes in through setReportUrl, so
                    // StatsBuilder.toJson() first tries to parse it as JSON. When the parse fails,
                    // it writes the raw text.
                    return StatsBuilder.create().setExtra(StringDecoder.decode("")).setReportUrl(task.getError().toString());
                } else {
                    return null;
                }
            }
        });
    }
}
