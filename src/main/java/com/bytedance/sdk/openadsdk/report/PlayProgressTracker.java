/*
 * Records the first time a playback reaches its start, quarter, half, three-quarter and completion
 * points, and exports those times as JSON. Callers feed updateProgress the current time and a
 * progress rate. Each milestone keeps its first recorded timestamp, and fillJson writes the
 * milestones in order.
 */
package com.bytedance.sdk.openadsdk.report;

import text.StringDecoder;

import org.json.JSONObject;

public class PlayProgressTracker {
    public long startTime;
    public long firstQuartileTime;
    public long midpointTime;
    public long thirdQuartileTime;
    public long completeTime;

    /**
     * Only the first positive timestamp sticks; a value of 0 or less leaves the field effectively
     * unset, so a later call can still set it.
     */
    public void recordStart(long timestamp) {
        if (startTime <= 0) this.startTime = timestamp;
    }

    public void recordFirstQuartile(long timestamp) {
        if (firstQuartileTime <= 0) this.firstQuartileTime = timestamp;
    }

    public void recordMidpoint(long timestamp) {
        if (midpointTime <= 0) this.midpointTime = timestamp;
    }

    public void recordThirdQuartile(long timestamp) {
        if (thirdQuartileTime <= 0) this.thirdQuartileTime = timestamp;
    }

    public void recordComplete(long timestamp) {
        if (completeTime <= 0) this.completeTime = timestamp;
    }

    public boolean isStarted() {
        return startTime > 0;
    }

    public JSONObject toJson() {
        return fillJson(null);
    }

    /**
     * Each threshold also records every earlier milestone, so skipped milestones get the same
     * time. For example, rate 0.3 at time 100 and then 0.8 at time 200 give start and first
     * quartile 100, and midpoint and third quartile 200. A rate of 0 or less records nothing.
     */
    public void updateProgress(long currentTime, float progressRate) {
        if (progressRate > 0) {
            recordStart(currentTime);
        }

        if (progressRate >= 0.25) {
            recordStart(currentTime);
            recordFirstQuartile(currentTime);
        }
        if (progressRate >= 0.5) {
            recordStart(currentTime);
            recordFirstQuartile(currentTime);
            recordMidpoint(currentTime);
        }
        if (progressRate >= 0.75) {
            recordStart(currentTime);
            recordFirstQuartile(currentTime);
            recordMidpoint(currentTime);
            recordThirdQuartile(currentTime);
        }
        if (progressRate >= 1.0f) {
            recordStart(currentTime);
            recordFirstQuartile(currentTime);
            recordMidpoint(currentTime);
            recordThirdQuartile(currentTime);
            recordComplete(currentTime);
        }
    }

    /**
     * Adds the times to the given object, or to a new one when it is null.
     */
    public JSONObject fillJson(JSONObject json) {
        try {
            if (json == null) {
                json = new JSONObject();
            }
            // Milestones are written as an unbroken chain: a later time is left out if any earlier
            // one is unset, which can happen after direct record calls.
            if (startTime > 0) {
                json.put(StringDecoder.decode(""), startTime);
                if (firstQuartileTime > 0) {
                    json.put(StringDecoder.decode(""), firstQuartileTime);
                    if (midpointTime > 0) {
                        json.put(StringDecoder.decode(""), midpointTime);
                        if (thirdQuartileTime > 0) {
                            json.put(StringDecoder.decode(""), thirdQuartileTime);
                            if (completeTime > 0) {
                                json.put(StringDecoder.decode(""), completeTime);
                            }
                        }
                    }
                }
            }
            return json;
        } catch (Exception ignore) {
            // ignore
        }
        return json;
    }
}
