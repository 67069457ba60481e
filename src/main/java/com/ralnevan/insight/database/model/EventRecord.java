package com.ralnevan.insight.database.model;

/**
 * A handled report path and when it was recorded.
 */
public class EventRecord {
    public String data;
    public long time;

    public EventRecord(String data, long time) {
        this.data = data;
        this.time = time;
    }

    public static EventRecord fromPath(String path) {
        return new EventRecord(path, System.currentTimeMillis());
    }
}
