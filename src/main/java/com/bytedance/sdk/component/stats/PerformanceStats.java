/*
 * Collects performance counters as AtomicLong fields and turns them into a JSON report. Callers
 * update the counters through the public fields or through the getters, which hand back the live
 * AtomicLong rather than its value, while recordCost advances the total cost and the event count
 * together. toJson reads the counters, derives averages and ratios with a divide-by-zero guard,
 * and adds state read from CacheManager, its CacheMonitor and TaskScheduler. clear zeroes most
 * counters under the same instance lock that recordCost uses, so a reset cannot split one recorded
 * cost from its count.
 */
package com.bytedance.sdk.component.stats;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.cache.Request;
import com.bytedance.sdk.component.task.TaskScheduler;

import text.StringDecoder;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Holds only mutable counters and no other state; every one starts at zero, and nothing here caps
 * or validates what callers write into them.
 */
public class PerformanceStats {

   /**
    * Running sum of the costs passed to recordCost; toJson divides it by eventCount to get the
    * mean cost per event.
    */
   public AtomicLong totalCostMs = new AtomicLong(0);
   /**
    * Number of recordCost calls since the last clear; it is the divisor for the mean, with zero
    * treated as one.
    */
   public AtomicLong eventCount = new AtomicLong(0);
   public AtomicLong cacheHitCount = new AtomicLong(0);
   public AtomicLong cacheMissCount = new AtomicLong(0);
   public AtomicLong networkErrorCount = new AtomicLong(0);
   public AtomicLong parseErrorCount = new AtomicLong(0);
   public AtomicLong timeoutCount = new AtomicLong(0);
   public AtomicLong retryCount = new AtomicLong(0);
   public AtomicLong bytesSent = new AtomicLong(0);
   public AtomicLong bytesReceived = new AtomicLong(0);
   public AtomicLong connectTimeMs = new AtomicLong(0);
   public AtomicLong readTimeMs = new AtomicLong(0);
   public AtomicLong writeTimeMs = new AtomicLong(0);
   public AtomicLong dnsTimeMs = new AtomicLong(0);
   public AtomicLong tlsTimeMs = new AtomicLong(0);
   public AtomicLong requestCount = new AtomicLong(0);
   public AtomicLong responseCount = new AtomicLong(0);
   public AtomicLong successCount = new AtomicLong(0);
   public AtomicLong failureCount = new AtomicLong(0);
   public AtomicLong cancelCount = new AtomicLong(0);
   public AtomicLong redirectCount = new AtomicLong(0);
   public AtomicLong pendingCount = new AtomicLong(0);
   public AtomicLong queuedCount = new AtomicLong(0);
   public AtomicLong activeCount = new AtomicLong(0);
   public AtomicLong peakCount = new AtomicLong(0);
   public AtomicLong droppedCount = new AtomicLong(0);
   public AtomicLong loadStartCount = new AtomicLong(0);
   public AtomicLong loadEndCount = new AtomicLong(0);
   public AtomicLong loadFailCount = new AtomicLong(0);
   public AtomicLong loadSkipCount = new AtomicLong(0);
   public AtomicLong scriptCount = new AtomicLong(0);
   public AtomicLong styleCount = new AtomicLong(0);
   public AtomicLong imageCount = new AtomicLong(0);
   public AtomicLong fontCount = new AtomicLong(0);
   public AtomicLong videoCount = new AtomicLong(0);
   public AtomicLong audioCount = new AtomicLong(0);
   public AtomicLong xhrCount = new AtomicLong(0);
   public AtomicLong fetchCount = new AtomicLong(0);
   public AtomicLong wsCount = new AtomicLong(0);
   public AtomicLong pingCount = new AtomicLong(0);
   public AtomicLong pongCount = new AtomicLong(0);
   public AtomicLong gcCount = new AtomicLong(0);
   public AtomicLong memoryPeak = new AtomicLong(0);
   public AtomicLong threadCount = new AtomicLong(0);
   public AtomicLong taskCount = new AtomicLong(0);
   public AtomicLong waitTimeMs = new AtomicLong(0);
   public AtomicLong runTimeMs = new AtomicLong(0);
   public AtomicLong totalTimeMs = new AtomicLong(0);
   public AtomicLong startCount = new AtomicLong(0);
   public AtomicLong stopCount = new AtomicLong(0);
   public AtomicLong pauseCount = new AtomicLong(0);
   public AtomicLong resumeCount = new AtomicLong(0);
   public AtomicLong skipCount = new AtomicLong(0);
   public AtomicLong rejectCount = new AtomicLong(0);
   public AtomicLong acceptCount = new AtomicLong(0);
   public AtomicLong flushCount = new AtomicLong(0);
   public AtomicLong openCount = new AtomicLong(0);
   public AtomicLong closeCount = new AtomicLong(0);
   public AtomicLong resetCount = new AtomicLong(0);
   /**
    * Unlike the counters above, none of the counters from here through eventIdCount is read in
    * toJson, so their values reach callers only through the getters.
    */
   public AtomicLong successTime = new AtomicLong(0);
   public AtomicLong successEventCount = new AtomicLong(0);
   public AtomicLong sentEventCount = new AtomicLong(0);
   public AtomicLong serverFailEventCount = new AtomicLong(0);
   public AtomicLong failTime = new AtomicLong(0);
   public AtomicLong uploadWaitCount = new AtomicLong(0);
   public AtomicLong uploadWaitTime = new AtomicLong(0);
   public AtomicLong uploadEventCount = new AtomicLong(0);
   public AtomicLong eventIdCount = new AtomicLong(0);




   /**
    * Like every getter here, returns the shared AtomicLong itself, so a caller that calls set or
    * incrementAndGet on the result changes the value that clear and toJson see.
    */
   public AtomicLong getSuccessTime() {
      return successTime;
   }
   public AtomicLong getSuccessEventCount() {
      return successEventCount;
   }
   public AtomicLong getSentEventCount() {
      return sentEventCount;
   }
   public AtomicLong getServerFailEventCount() {
      return serverFailEventCount;
   }
   public AtomicLong getFailTime() {
      return failTime;
   }
   public AtomicLong getUploadWaitCount() {
      return uploadWaitCount;
   }
   public AtomicLong getUploadWaitTime() {
      return uploadWaitTime;
   }
   public AtomicLong getUploadEventCount() {
      return uploadEventCount;
   }
   public AtomicLong getEventIdCount() {
      return eventIdCount;
   }
   public AtomicLong getLoadSkipCount() {
      return loadSkipCount;
   }
   public AtomicLong getScriptCount() {
      return scriptCount;
   }
   public AtomicLong getStyleCount() {
      return styleCount;
   }
   public AtomicLong getImageCount() {
      return imageCount;
   }
    public AtomicLong getLoadEndCount() {
        return loadEndCount;
    }
    public AtomicLong getLoadFailCount() {
        return loadFailCount;
    }
    public AtomicLong getLoadStartCount() {
        return loadStartCount;
    }
    public AtomicLong getDroppedCount() {
        return droppedCount;
    }
    public AtomicLong getPeakCount() {
        return peakCount;
    }
    public AtomicLong getActiveCount() {
        return activeCount;
    }
    public AtomicLong getQueuedCount() {
        return queuedCount;
    }
    public AtomicLong getPendingCount() {
        return pendingCount;
    }
    public AtomicLong getReadTimeMs() {
        return readTimeMs;
    }
    public AtomicLong getRedirectCount() {
        return redirectCount;
    }
    public AtomicLong getCancelCount() {
        return cancelCount;
    }
    /**
     * Holding the instance lock means a concurrent recordCost runs wholly before or after this
     * reset. successTime, successEventCount, sentEventCount, serverFailEventCount, failTime,
     * uploadWaitCount, uploadWaitTime, uploadEventCount and eventIdCount are not in this list, so
     * they keep their values across a clear.
     */
    public synchronized void clear() {
        getStartCount().set(0);
        getTlsTimeMs().set(0);
        getRequestCount().set(0);
        getDnsTimeMs().set(0);
        getSuccessCount().set(0);
        getResponseCount().set(0);
        getWriteTimeMs().set(0);
        getReadTimeMs().set(0);
        getConnectTimeMs().set(0);
        getResumeCount().set(0);
        getAcceptCount().set(0);
        getRejectCount().set(0);
        getSkipCount().set(0);
        getPauseCount().set(0);
        getWaitTimeMs().set(0);
        getTaskCount().set(0);
        getThreadCount().set(0);
        getMemoryPeak().set(0);
        getGcCount().set(0);
        getTotalTimeMs().set(0);
        getStopCount().set(0);
        getOpenCount().set(0);
        getCloseCount().set(0);
        getFlushCount().set(0);
        // eventCount and totalCostMs are both zeroed here, so after a clear the mean in toJson
        // restarts from 0.0 instead of dividing an old total by a new count.
        getEventCount().set(0);
        getTotalCostMs().set(0);
        getBytesReceived().set(0);
        getRunTimeMs().set(0);
        getFailureCount().set(0);
        getCacheMissCount().set(0);
        getCacheHitCount().set(0);
        getNetworkErrorCount().set(0);
        getParseErrorCount().set(0);
        getTimeoutCount().set(0);
        getBytesSent().set(0);
        getRetryCount().set(0);
        getFetchCount().set(0);
        getWsCount().set(0);
        getPingCount().set(0);
        getPongCount().set(0);
        getFontCount().set(0);
        getVideoCount().set(0);
        getAudioCount().set(0);
        getXhrCount().set(0);
        getPendingCount().set(0);
        getQueuedCount().set(0);
        getActiveCount().set(0);
        getPeakCount().set(0);
        getDroppedCount().set(0);
        getLoadStartCount().set(0);
        getLoadEndCount().set(0);
        getLoadFailCount().set(0);
        getLoadSkipCount().set(0);
        getScriptCount().set(0);
        getStyleCount().set(0);
        getImageCount().set(0);
        getRedirectCount().set(0);
        getCancelCount().set(0);
        getResetCount().set(0);

}

    public AtomicLong getCacheMissCount() {
        return cacheMissCount;
    }

    public AtomicLong getEventCount() {
        return eventCount;
    }

    public AtomicLong getTotalCostMs() {
        return totalCostMs;
    }

    public AtomicLong getBytesReceived() {
        return bytesReceived;
    }

    public AtomicLong getFailureCount() {
        return failureCount;
    }

    public AtomicLong getCacheHitCount() {
        return cacheHitCount;
    }

    public AtomicLong getNetworkErrorCount() {
        return networkErrorCount;
    }

    public AtomicLong getParseErrorCount() {
        return parseErrorCount;
    }

    public AtomicLong getTimeoutCount() {
        return timeoutCount;
    }

    public AtomicLong getRetryCount() {
        return retryCount;
    }

    public AtomicLong getResetCount() {
        return resetCount;
    }

    public AtomicLong getBytesSent() {
        return bytesSent;
    }

    public AtomicLong getConnectTimeMs() {
        return connectTimeMs;
    }

    public AtomicLong getWriteTimeMs() {
        return writeTimeMs;
    }

    public AtomicLong getDnsTimeMs() {
        return dnsTimeMs;
    }

    public AtomicLong getTlsTimeMs() {
        return tlsTimeMs;
    }

    public AtomicLong getRequestCount() {
        return requestCount;
    }

    public AtomicLong getResponseCount() {
        return responseCount;
    }

    public AtomicLong getSuccessCount() {
        return successCount;
    }


    public AtomicLong getCloseCount() {
        return closeCount;
    }
    public AtomicLong getOpenCount() {
        return openCount;
    }
    public AtomicLong getAcceptCount() {
        return acceptCount;
    }
    public AtomicLong getFlushCount() {
        return flushCount;
    }
    public AtomicLong getRejectCount() {
        return rejectCount;
    }
    public AtomicLong getSkipCount() {
        return skipCount;
    }
    public AtomicLong getResumeCount() {
        return resumeCount;
    }
    public AtomicLong getStartCount() {
        return startCount;
    }
    public AtomicLong getStopCount() {
        return stopCount;
    }
    public AtomicLong getPauseCount() {
        return pauseCount;
    }
    public AtomicLong getWaitTimeMs() {
        return waitTimeMs;
    }
    public AtomicLong getTotalTimeMs() {
        return totalTimeMs;
    }
    public AtomicLong getGcCount() {
        return gcCount;
    }
    public AtomicLong getMemoryPeak() {
        return memoryPeak;
    }
    public AtomicLong getThreadCount() {
        return threadCount;
    }
    public AtomicLong getTaskCount() {
        return taskCount;
    }
    public AtomicLong getFetchCount() {
        return fetchCount;
    }
    public AtomicLong getWsCount() {
        return wsCount;
    }
    public AtomicLong getPingCount() {
        return pingCount;
    }
    public AtomicLong getPongCount() {
        return pongCount;
    }
    public AtomicLong getRunTimeMs() {
        return runTimeMs;
    }
    public AtomicLong getFontCount() {
        return fontCount;
    }
    public AtomicLong getVideoCount() {
        return videoCount;
    }
    public AtomicLong getAudioCount() {
        return audioCount;
    }
    public AtomicLong getXhrCount() {
        return xhrCount;
    }



    /**
     * Adds one cost sample: the total grows by costMs and the count by one. For example, samples
     * of 100 and 300 ms give a total of 400 and a count of 2, which toJson reports as a mean of
     * 200.0. A negative costMs is added as it is.
     */
    public synchronized void recordCost(long costMs) {
        totalCostMs.getAndAdd(costMs);
        eventCount.incrementAndGet();
    }

    /**
     * Builds a fresh JSONObject each call. costMs is written straight into it and is not added to
     * totalCostMs, so passing a value here does not change the recorded mean. Each key comes from
     * StringDecoder.decode.
     */
    public JSONObject toJson(long costMs) {
        JSONObject json = new JSONObject();
        try {
            // Read once so that the mean and the reported count use the same value even if
            // recordCost runs in between.
            long eventCountValue = getEventCount().get();
            // Multiplying by 1.0f forces float division. A total of 1200 over 4 events gives
            // 300.0. With no events the divisor becomes 1, so the entry is the raw total rather
            // than a division by zero.
            json.put(StringDecoder.decode(""), getTotalCostMs().get() * 1.0f / (eventCountValue == 0 ? 1 : eventCountValue));
            json.put(StringDecoder.decode(""), eventCountValue);
            // Read once and reused both as a divisor and as its own entry below, so the two
            // reflect the same reading.
            long queryCount = getCacheMissCount().get();
            json.put(StringDecoder.decode(""), getCacheHitCount().get() * 1.0f / (queryCount == 0 ? 1 : queryCount));
            json.put(StringDecoder.decode(""), queryCount);
            // The caller's argument, reported unchanged next to the stored counters.
            json.put(StringDecoder.decode(""), costMs);
            json.put(StringDecoder.decode(""), readTimeMs.get());
            json.put(StringDecoder.decode(""), getNetworkErrorCount().get());
            json.put(StringDecoder.decode(""), getParseErrorCount().get());
            json.put(StringDecoder.decode(""), getTimeoutCount().get());
            json.put(StringDecoder.decode(""), getBytesSent().get());
            json.put(StringDecoder.decode(""), getBytesReceived().get());
            long connectTimeMsValue = getConnectTimeMs().get();
            json.put(StringDecoder.decode(""), connectTimeMsValue);
            long retryCountValue = getRetryCount().get();
            long writeTimeMsValue = getWriteTimeMs().get();
            json.put(StringDecoder.decode(""), writeTimeMsValue);
            json.put(StringDecoder.decode(""), retryCountValue);
            json.put(StringDecoder.decode(""), getFailureCount().get());
            json.put(StringDecoder.decode(""), getCancelCount().get());
            json.put(StringDecoder.decode(""), getRedirectCount().get());

            json.put(StringDecoder.decode(""), getPendingCount().get());
            json.put(StringDecoder.decode(""), getQueuedCount().get());
            json.put(StringDecoder.decode(""), getActiveCount().get());
            json.put(StringDecoder.decode(""), getPeakCount().get());
            json.put(StringDecoder.decode(""), getDroppedCount().get());
            json.put(StringDecoder.decode(""), getLoadStartCount().get());

            // Both are read into locals because each is used twice, once as a divisor and once as
            // its own entry, so the ratio and the raw value come from the same reading.
            long tlsTimeMsValue = getTlsTimeMs().get();
            long requestCountValue = getRequestCount().get();
            json.put(StringDecoder.decode(""), getResponseCount().get() * 1.0f / (tlsTimeMsValue == 0 ? 1 : tlsTimeMsValue));
            // Float ratio of successes to requests; for example, 3 successes of 4 requests gives
            // 0.75. Zero requests makes the divisor 1, so the entry equals the success count.
            json.put(StringDecoder.decode(""), getSuccessCount().get() * 1.0f / (requestCountValue ==
                    0 ? 1 : requestCountValue));
            json.put(StringDecoder.decode(""), getDnsTimeMs().get());
            json.put(StringDecoder.decode(""), tlsTimeMsValue);
            json.put(StringDecoder.decode(""), requestCountValue);
            // Reports whether the CacheManager singleton says it is initialized at the moment the
            // snapshot is built.
            json.put(StringDecoder.decode(""), CacheManager.getInstance().isInitialized());
            json.put(StringDecoder.decode(""), getWaitTimeMs().get());
            json.put(StringDecoder.decode(""), getRunTimeMs().get());
            json.put(StringDecoder.decode(""), getTotalTimeMs().get());
            json.put(StringDecoder.decode(""), getStartCount().get());
            json.put(StringDecoder.decode(""), getStopCount().get());
            json.put(StringDecoder.decode(""), getPauseCount().get());
            json.put(StringDecoder.decode(""), getResumeCount().get());
            json.put(StringDecoder.decode(""), getSkipCount().get());
            // Size of the TaskScheduler task queue at this instant. It is not a counter of this
            // class, so clear does not affect it.
            json.put(StringDecoder.decode(""), TaskScheduler.instance.getTaskQueue().size());
            json.put(StringDecoder.decode(""), getRejectCount().get());
            json.put(StringDecoder.decode(""), getAcceptCount().get());
            json.put(StringDecoder.decode(""), getFlushCount().get());
            json.put(StringDecoder.decode(""), getOpenCount().get());
            json.put(StringDecoder.decode(""), getCloseCount().get());
            // Static timestamps read from TaskScheduler and copied as they are; clear does not
            // touch them either.
            json.put(StringDecoder.decode(""), TaskScheduler.startTimeMillis);
            json.put(StringDecoder.decode(""), TaskScheduler.lastStartMillis);
            json.put(StringDecoder.decode(""), getResetCount().get());

            // The monitor is optional. When getMonitor returns null, the status, the
            // failed-request info and all detail counters are left out, while every entry above is
            // still present.
            CacheMonitor monitor = CacheManager.getInstance().getMonitor();
            if (monitor!=null) {
                json.put(StringDecoder.decode(""), monitor.getStatus());
                // Info for the latest failed request is added only when one exists, so a report
                // may carry the status without it.
                Request latestFailedRequest = monitor.getLatestFailedRequest();
                if(latestFailedRequest != null) {
                    json.put(StringDecoder.decode(""), latestFailedRequest.getInfo());
                }
                // detailed counters are only reported when the monitor enables them
                if(monitor.isDetailEnabled()){
                    // clear resets these eighteen counters like the rest, but they reach the
                    // report only on this branch, so a report without them does not mean they are
                    // zero.
                    json.put(StringDecoder.decode(""), getLoadEndCount().get());
                    json.put(StringDecoder.decode(""), getLoadFailCount().get());
                    json.put(StringDecoder.decode(""), getLoadSkipCount().get());
                    json.put(StringDecoder.decode(""), getScriptCount().get());
                    json.put(StringDecoder.decode(""), getStyleCount().get());
                    json.put(StringDecoder.decode(""), getImageCount().get());
                    json.put(StringDecoder.decode(""), getFontCount().get());
                    json.put(StringDecoder.decode(""), getVideoCount().get());
                    json.put(StringDecoder.decode(""), getAudioCount().get());
                    json.put(StringDecoder.decode(""), getXhrCount().get());
                    json.put(StringDecoder.decode(""), getFetchCount().get());
                    json.put(StringDecoder.decode(""), getWsCount().get());
                    json.put(StringDecoder.decode(""), getPingCount().get());
                    json.put(StringDecoder.decode(""), getPongCount().get());
                    json.put(StringDecoder.decode(""), getGcCount().get());
                    json.put(StringDecoder.decode(""), getMemoryPeak().get());
                    json.put(StringDecoder.decode(""), getThreadCount().get());
                    json.put(StringDecoder.decode(""), getTaskCount().get());
                }
            }
        } catch (Exception e) {
            // Catching Exception covers a JSONException from put as well as runtime failures in
            // the decoder, CacheManager or TaskScheduler calls. The trace is printed and the
            // object keeps only the entries put before the failure.
            e.printStackTrace();
        }
        // Never returns null. A caller can tell a complete report from a partial one only by the
        // keys present.
        return json;
    }
}
