package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmInsight;

/**
 * Session facts for stored reports.
 */
public final class RuntimeHelper {

    // The start time of the session that wrote a report; known for this session only.
    public static String findStartTime(long crashTime, String groupName) {
        RuntimeStore.ProcessSession session = RuntimeStore.getProcessSessions(crashTime, groupName)
                .get(ApmInsight.getProcessName());
        return session != null && session.sessionId.equals(groupName) ? String.valueOf(session.startTime) : null;
    }

    public static void clear() {
        RuntimeStore.clear();
    }
}
