package com.ralnevan.insight.crash;

import com.ralnevan.insight.ApmInsight;

/**
 * A crash counts as a launch crash when it comes within the launch period after init.
 */
public final class LaunchChecker {
    public static long launchPeriodMs = 10000L;

    public static boolean isLaunchPeriod(long time) {
        return time - ApmInsight.getInitTime() <= launchPeriodMs;
    }
}
