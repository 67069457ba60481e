/*
 * Records main-thread messages from the looper hooks. onStart stores the running message with its
 * start time in uptime milliseconds. onEnd stamps the end time and appends the record to a bounded
 * history, dropping the oldest record. getHistoryMessages copies the history into JSON while
 * holding the list lock. getCurrentMessage reports how long the running message has taken up to a
 * given moment.
 */
package com.ralnevan.insight.anr;

import android.os.SystemClock;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Keeps the last main-thread messages and the one running now.
 */
public class AnrTracker extends MessageListener {
    private static volatile AnrTracker instance;
    /**
     * With the default of 20, the twenty-first finished message pushes out the oldest one.
     */
    public static int historySize = 20;

    private final LinkedList<MessageRecord> history = new LinkedList<>();
    private volatile MessageRecord current;

    /**
     * Double-checked creation, so the looper is hooked and this listener added only once, by the
     * first caller.
     */
    public static AnrTracker getInstance() {
        if (instance == null) {
            synchronized (AnrTracker.class) {
                if (instance == null) {
                    instance = new AnrTracker();
                    LooperMonitor.install();
                    LooperMonitor.addListener(instance);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onStart(String event) {
        super.onStart(event);
        // Uptime milliseconds do not advance during deep sleep, so durations leave out the time
        // the device slept.
        current = new MessageRecord(event, SystemClock.uptimeMillis());
    }

    @Override
    public void onEnd(String event) {
        super.onEnd(event);
        // Reads the field once and then clears it, so an onEnd without a matching onStart records
        // nothing.
        MessageRecord record = current;
        current = null;
        if (record == null) {
            return;
        }
        record.endTime = SystemClock.uptimeMillis();
        // The lock is shared with getHistoryMessages, so a copy never sees the list half-changed.
        synchronized (history) {
            history.add(record);
            if (history.size() > historySize) {
                history.removeFirst();
            }
        }
    }

    public JSONArray getHistoryMessages() {
        JSONArray array = new JSONArray();
        synchronized (history) {
            for (MessageRecord record : history) {
                array.put(record.toJson());
            }
        }
        return array;
    }

    public MessageRecord getCurrentMessage(long now) {
        MessageRecord record = current;
        // When no message is running, the snapshot has a null event and starts at now, giving a
        // duration of 0. Otherwise a message that started at 1000 with now at 1600 gives 600.
        MessageRecord snapshot = new MessageRecord(record == null ? null : record.event, record == null ? now : record.startTime);
        snapshot.endTime = now;
        return snapshot;
    }

    public static class MessageRecord {
        public final String event;
        public final long startTime;
        /**
         * Set only when the message ends; toJson writes the duration as endTime minus startTime.
         */
        public long endTime = -1;

        public MessageRecord(String event, long startTime) {
            this.event = event;
            this.startTime = startTime;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), event);
                json.put(StringDecoder.decode(""), startTime);
                json.put(StringDecoder.decode(""), endTime - startTime);
            } catch (JSONException ignored) {
            }
            return json;
        }
    }
}
