/*
 * Holds load statistics for one ad type. These are atomic hit, miss and other counters, summed hit
 * durations, and per-error-code miss counts. A flag records whether anything has been counted. Two
 * JSON views serialize the data, and each returns null if building fails.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class StatsCounter {

    public int type;
    public AtomicInteger hitCount = new AtomicInteger(0);
    public AtomicInteger missCount = new AtomicInteger(0);
    public AtomicLong totalDuration = new AtomicLong(0);
    public AtomicInteger otherCount = new AtomicInteger(0);
    public Map<Integer, Integer> codeCounts = new HashMap<>();

    public AtomicBoolean reported = new AtomicBoolean(false);


    public StatsCounter(int type) {
        this.type = type;
    }




    /**
     * The average duration uses integer division and is 0 when there are no hits; for example, 3
     * hits totaling 1000 ms give 333. Error codes become string keys in a nested object, which is
     * empty when there were no failures.
     */
    public JSONObject toDetailedJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(text.StringDecoder.decode(""), hitCount.get());
            json.put(text.StringDecoder.decode(""), missCount.get());
            json.put(text.StringDecoder.decode(""), type);
            json.put(text.StringDecoder.decode(""), hitCount.get() == 0 ? 0 : totalDuration.get() / hitCount.get());

            JSONObject codeCountsJson = new JSONObject();
            if (codeCounts.size() > 0){
                for (Map.Entry<Integer, Integer> entry : codeCounts.entrySet()) {
                    codeCountsJson.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }

            json.put(text.StringDecoder.decode(""), codeCountsJson);

            return json;
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * The basic view adds otherCount but leaves out the durations and the per-code counts.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(text.StringDecoder.decode(""), hitCount.get());
            json.put(text.StringDecoder.decode(""), missCount.get());
            json.put(text.StringDecoder.decode(""), type);
            json.put(text.StringDecoder.decode(""), this.otherCount.get());


            return json;
        } catch (Exception e) {
            return null;
        }
    }

}
