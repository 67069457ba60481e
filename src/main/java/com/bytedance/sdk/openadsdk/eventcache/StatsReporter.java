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

    public static void recordOther(StatsCounter statsCounter) {
        try {
            statsCounter.reported.set(true);
            statsCounter.otherCount.incrementAndGet();
        }catch (Throwable ignored){
        }
    }

    public static void reportStats() {
        try {
            if (bannerStats.reported.get()){
                CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""),i.a.a.a.a.a.a.c.a(""),bannerStats.toDetailedJson().toString());
            }
            if (splashStats.reported.get()){
                CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""),i.a.a.a.a.a.a.c.a(""),splashStats.toDetailedJson().toString());
            }
            if (feedStats.reported.get()){
                CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""),i.a.a.a.a.a.a.c.a(""),feedStats.toDetailedJson().toString());
            }

            if (bannerStatsRetry.reported.get()){
                CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""),i.a.a.a.a.a.a.c.a(""),bannerStatsRetry.toJson().toString());
            }
            if (splashStatsRetry.reported.get()){
                CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""),i.a.a.a.a.a.a.c.a(""),splashStatsRetry.toJson().toString());
            }
            if (feedStatsRetry.reported.get()){
                CrossProcessPrefs.putString(i.a.a.a.a.a.a.c.a(""),i.a.a.a.a.a.a.c.a(""),feedStatsRetry.toJson().toString());
            }
        }catch (Throwable ignored){
        }
    }

    public static void reportAll() {
        try {
            String jsonData = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""),"");
            LogReporter.report(i.a.a.a.a.a.a.c.a(""), jsonData);
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
            String jsonData1 = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""),"");
            LogReporter.report(i.a.a.a.a.a.a.c.a(""), jsonData1);
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
            String jsonData2 = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""),"");
            LogReporter.report(i.a.a.a.a.a.a.c.a(""), jsonData2);
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
            String jsonData3 = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""),"");
            LogReporter.report(i.a.a.a.a.a.a.c.a(""), jsonData3);
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
            String jsonData4 = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""),"");
            LogReporter.report(i.a.a.a.a.a.a.c.a(""), jsonData4);
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
            String jsonData5 = CrossProcessPrefs.getString(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""),"");
            LogReporter.report(i.a.a.a.a.a.a.c.a(""), jsonData5);
            CrossProcessPrefs.clearAll(i.a.a.a.a.a.a.c.a(""));
        }catch (Throwable ignored){
        }
    }
}
