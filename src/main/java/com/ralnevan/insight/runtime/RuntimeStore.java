/*
 * Keeps a session-wide map of runtime values, guarded by the class lock and kept in insertion
 * order. It also answers which process session was alive at a given time. Only the current process
 * is known: its session starts at ApmInsight's init time and carries the current session id.
 */
package com.ralnevan.insight.runtime;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ProcessUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runtime facts of this session (events, folders) and the log folder reports take along.
 */
public final class RuntimeStore {
    private static final Map<String, Object> values = new LinkedHashMap<>();

    public static class ProcessSession {
        public String processName;
        public String sessionId;
        public long startTime;

        public ProcessSession(String processName, String sessionId, long startTime) {
            this.processName = processName;
            this.sessionId = sessionId;
            this.startTime = startTime;
        }
    }

    /**
     * record and put share the one map, so a key written by either replaces the other's value.
     */
    public static synchronized void record(String key, String value) {
        values.put(key, value);
    }

    public static synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public static synchronized Object get(String key) {
        return values.get(key);
    }

    public static synchronized void clear() {
        values.clear();
    }

    public static File getLogDir(long time) {
        return PathUtils.getSubDir(ApmInsight.getContext(), ApmInsight.getLogDirName());
    }

    // The sessions of this app alive at the given time; this process knows only its own.
    public static Map<String, ProcessSession> getProcessSessions(long time, String processName) {
        Map<String, ProcessSession> sessions = new HashMap<>();
        // With init at 1000, a time of 1500 yields one entry keyed by this process's name, and a
        // time of 900 yields an empty map.
        if (time >= ApmInsight.getInitTime()) {
            String name = ProcessUtils.getProcessName(ApmInsight.getContext());
            sessions.put(name, new ProcessSession(name, ApmInsight.getSessionId(), ApmInsight.getInitTime()));
        }
        return sessions;
    }
}
