/*
 * Keeps six shared counters, a primary one and a retry one for each of type values 0, 1 and 2,
 * updated through the record methods. reportStats writes each counter that has recorded something
 * into cross-process preferences, the primary ones as detailed JSON and the retry ones as basic
 * JSON. reportAll later reads six stored strings, sends each one through LogReporter and clears
 * its store. Every method swallows all throwables.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.multipro.prefs.CrossProcessPrefs;

public class StatsReporter {
    public static final StatsCounter bannerStats = new StatsCounter(0);
    public static final StatsCounter splashStats = new StatsCounter(1);
    public static final StatsCounter feedStats = new StatsCounter(2);

    public static final StatsCounter bannerStatsRetry = new StatsCounter(0);
    public static final StatsCounter splashStatsRetry = new StatsCounter(1);
    public static final StatsCounter feedStatsRetry = new StatsCounter(2);


    /**
     * Sets the reported flag before counting. A success adds one hit plus loadTime to the duration
     * total. A failure adds one miss and bumps that error code's count, so two failures with code
     * 5 yield {5: 2}.
     */
    public static void recordLoad(StatsCounter statsCounter,boolean loaded,int errorCode,long loadTime) {
        try {
            statsCounter.reported.set(true);
            if (loaded){
                statsCounter.hitCount.incrementAndGet();
                statsCounter.totalDuration.addAndGet(loadTime);
            }else{
                statsCounter.missCount.incrementAndGet();
                if (statsCounter.codeCounts.containsKey(errorCode)){
                    statsCounter.codeCounts.put(errorCode,statsCounter.codeCounts.get(errorCode) + 1);
                }else {
                    statsCounter.codeCounts.put(errorCode,1);
                }
            }
        }catch (Throwable ignored){
        }
    }

    /**
     * Like recordLoad, but it tracks only hits and misses, with no duration or error code.
     */
    public static void recordCount(StatsCounter statsCounter,boolean loaded) {
        try {
            statsCounter.reported.set(true);
            if (loaded){
                statsCounter.hitCount.incrementAndGet();
            }else{
                statsCounter.missCount.incrementAndGet();
            }
        }catch (Throwable ignored){
        }
    }

    /**
     * Counts an outcome that is neither a hit nor a miss; only the basic toJson view includes this
     * count.
     */
    public static void recordOther(StatsCounter statsCounter) {
        try {
            statsCounter.reported.set(true);
            statsCounter.otherCount.incrementAndGet();
        }catch (Throwable ignored){
        }
    }

    /**
     * Only counters flagged as reported are written, so an unused counter leaves its store
     * untouched. Counters are not reset here, so each write replaces the stored snapshot with the
     * cumulative totals. A throwable skips the counters after it.
     */
    public static void reportStats() {
        try {
            if (bannerStats.reported.get()){
                CrossProcessPrefs.putString(text.StringDecoder.decode(""),text.StringDecoder.decode(""),bannerStats.toDetailedJson().toString());
            }
            if (splashStats.reported.get()){
                CrossProcessPrefs.putString(text.StringDecoder.decode(""),text.StringDecoder.decode(""),splashStats.toDetailedJson().toString());
            }
            if (feedStats.reported.get()){
                CrossProcessPrefs.putString(text.StringDecoder.decode(""),text.StringDecoder.decode(""),feedStats.toDetailedJson().toString());
            }

            if (bannerStatsRetry.reported.get()){
                CrossProcessPrefs.putString(text.StringDecoder.decode(""),text.StringDecoder.decode(""),bannerStatsRetry.toJson().toString());
            }
            if (splashStatsRetry.reported.get()){
                CrossProcessPrefs.putString(text.StringDecoder.decode(""),text.StringDecoder.decode(""),splashStatsRetry.toJson().toString());
            }
            if (feedStatsRetry.reported.get()){
                CrossProcessPrefs.putString(text.StringDecoder.decode(""),text.StringDecoder.decode(""),feedStatsRetry.toJson().toString());
            }
        }catch (Throwable ignored){
        }
    }

    public static void reportAll() {
        try {
            // Each store is read before it is cleared so the value is captured first. A missing
            // entry is reported as the empty string, and clearing removes the whole store so the
            // next reportAll does not send it again.
            String jsonData = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""),"");
            LogReporter.reportKeyValue(text.StringDecoder.decode(""), jsonData);
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
            String jsonData1 = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""),"");
            LogReporter.reportKeyValue(text.StringDecoder.decode(""), jsonData1);
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
            String jsonData2 = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""),"");
            LogReporter.reportKeyValue(text.StringDecoder.decode(""), jsonData2);
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
            String jsonData3 = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""),"");
            LogReporter.reportKeyValue(text.StringDecoder.decode(""), jsonData3);
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
            String jsonData4 = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""),"");
            LogReporter.reportKeyValue(text.StringDecoder.decode(""), jsonData4);
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
            String jsonData5 = CrossProcessPrefs.getString(text.StringDecoder.decode(""), text.StringDecoder.decode(""),"");
            LogReporter.reportKeyValue(text.StringDecoder.decode(""), jsonData5);
            CrossProcessPrefs.clearAll(text.StringDecoder.decode(""));
        }catch (Throwable ignored){
        }
    }
}
