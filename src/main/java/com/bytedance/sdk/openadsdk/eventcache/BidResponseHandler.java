/*
 * Sends batches of cached events to the server and hands per-batch results back to the cache
 * layer. process looks only at the type byte of the first entry. Type 0 batches are grouped on a
 * JSON field by groupByKey, turned into AdEvent lists and sent one group at a time through
 * requestBid on a delayed task. Type 1 batches become one LogEntry list, sent in a single
 * fetchBids call. Both paths wrap each response in a DispatchResult, pass the collected
 * ResponseItems to the callback and record attempts and outcomes in StatsReporter. The request
 * manager is fetched lazily from AdSdkManager and kept in adapter.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.task.BatchProcessor;
import com.bytedance.sdk.component.task.ResultCallback;
import com.bytedance.sdk.component.dispatch.DispatchResult;
import com.bytedance.sdk.component.dispatch.ResponseItem;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdRequestManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.AdSettingsStore;
import com.bytedance.sdk.openadsdk.core.settings.SettingsFlags;
import com.bytedance.sdk.openadsdk.log.stats.model.LogEntry;
import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.BidResponse;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidResponseHandler implements BatchProcessor {

    /**
     * Stored after the first successful lookup. Until AdSdkManager supplies a manager it stays
     * null, and fetchBids and requestBid return null.
     */
    public AdRequestManager<AdEvent> adapter;
    /**
     * Builds the device info, the converted event lists and the report JSON for requestBid; one
     * instance serves every call.
     */
    public final DeviceInfo requestBuilder = new DeviceInfo();

    @Override
    public void process(final List<CacheEntry> entries, @Nullable final ResultCallback callback) {
        if (entries == null || entries.isEmpty()) return;

        CacheEntry first = entries.get(0);
        if (first == null) return;
        // The first entry's type decides the path for the whole list, and a null first entry ends
        // processing without calling the callback.
        byte apiType = first.getType();
        // Filled on the background task and handed to the callback after the work for the batch is
        // done.
        final List<ResponseItem> results = new ArrayList<>();

        if (apiType == 0) {
            // The work runs on a task posted with a delay of 10, so process returns before any
            // request is made.
            ThreadUtils.postDelayed(new PriorityRunnable(text.StringDecoder.decode("")) {
                @Override
                public void run() {
                    Iterator<Map.Entry<String, List<CacheEntry>>> iterator = null;
                    try {
                        iterator = groupByKey(entries).entrySet().iterator();
                    } catch (Throwable e) {
                        Logger.error(text.StringDecoder.decode(""), e.getMessage());
                    }
                    // If grouping threw, the callback still gets the empty results, so the caller
                    // is answered even though nothing was sent.
                    if (iterator == null) {
                        if (callback != null) {
                            callback.onResult(results);
                        }
                        return;
                    }
                    while (iterator.hasNext()) {
                        try {
                            // One attempt is counted per group before sending, so groups whose
                            // request throws or returns null are included.
                            StatsReporter.recordOther(StatsReporter.bannerStatsRetry);
                            Map.Entry<String, List<CacheEntry>> next = iterator.next();
                            List<CacheEntry> itemList = next.getValue();
                            List<AdEvent> eventList = new ArrayList<>();
                            for (CacheEntry item : itemList) {
                                JSONObject jsonObject = item.getJson();
                                AdEvent event = new AdEvent(item.getKey(), jsonObject);
                                eventList.add(event);
                            }
                            BidResponse response = requestBid(eventList);
                            // A null response, for example when there is no request manager, adds
                            // no ResponseItem, so that group's entries have no result in the list.
                            if (callback != null && response != null) {
                                boolean retryable = response.retryable;
                                // The server's flag is OR-ed with isRetryable, so it can be raised
                                // here but never cleared.
                                if (isRetryable(eventList, response)) {
                                    retryable = true;
                                }
                                DispatchResult disResult = new DispatchResult(response.id, response.statusCode, response.message, retryable, "");
                                // Each result carries the group's original CacheEntry list rather
                                // than the AdEvents, so outcomes map back to stored entries.
                                ResponseItem item = new ResponseItem(disResult, itemList);
                                results.add(item);
                                // Example: status 200 records a success; a 404 on a non-empty
                                // group records a failure because it was made retryable; a 500 the
                                // server marks non-retryable records nothing.
                                if (response.statusCode == 200) {
                                    StatsReporter.recordCount(StatsReporter.bannerStatsRetry, true);
                                } else if (retryable) {
                                    StatsReporter.recordCount(StatsReporter.bannerStatsRetry, false);
                                }
                            }
                        } catch (Throwable e) {
                            // An error in one group is logged and the loop goes on, so the
                            // remaining groups are still sent.
                            Logger.error(text.StringDecoder.decode(""), e.getMessage());
                        }
                    }
                    if (callback != null) {
                        callback.onResult(results);
                    }
                }
            }, 10);

        } else if (apiType == 1) {
            // Type 1 batches are not grouped; all entries go out in one request.
            List<LogEntry> eventList = new ArrayList<>();
            for (CacheEntry item : entries) {
                JSONObject jsonObject = item.getJson();
                LogEntry event = new LogEntry(item.getKey(), jsonObject);
                eventList.add(event);
            }
            StatsReporter.recordOther(StatsReporter.splashStatsRetry);
            if (eventList.size() > 0) {
                final List<LogEntry> finalEventList = eventList;
                ThreadUtils.postDelayed(new PriorityRunnable(text.StringDecoder.decode("")) {
                    @Override
                    public void run() {
                        BidResponse response = fetchBids(finalEventList);
                        // The callback runs only when a response came back. Its single
                        // ResponseItem covers every entry in the batch and uses the server's
                        // retryable flag without the 4xx rule.
                        if (callback != null && response != null) {
                            DispatchResult disResult = new DispatchResult(response.id, response.statusCode, response.message, response.retryable, "");
                            ResponseItem item = new ResponseItem(disResult, entries);
                            results.add(item);
                            callback.onResult(results);
                            if (response.statusCode == 200) {
                                StatsReporter.recordCount(StatsReporter.splashStatsRetry, true);
                            } else if (response.retryable) {
                                StatsReporter.recordCount(StatsReporter.splashStatsRetry, false);
                            }
                        }
                    }
                }, 5);
            }
        }
    }

    /**
     * Buckets entries by one string field of their JSON and keeps input order within each bucket.
     * Entries without JSON are dropped, and optString puts every entry that lacks the field into a
     * shared bucket. Because this is a HashMap, the order of the groups is not defined.
     */
    private HashMap<String, List<CacheEntry>> groupByKey(List<CacheEntry> entries) {
        HashMap<String, List<CacheEntry>> map = new HashMap<>();
        List<CacheEntry> data = new ArrayList<>();
        for (int idx = 0; idx < entries.size(); idx++) {
            CacheEntry htCacheEntry = entries.get(idx);
            JSONObject jsonObject = htCacheEntry.getJson();
            if (jsonObject != null) {
                String type = jsonObject.optString(text.StringDecoder.decode(""));
                List<CacheEntry> list;
                if (map.containsKey(type)) {
                    list = map.get(type);
                } else {
                    list = new ArrayList<>();
                    map.put(type, list);
                }
                list.add(htCacheEntry);
            }
        }
        return map;
    }

    /**
     * Sends the data of all log entries as one JSON array together with a timestamp in seconds and
     * a hash of that timestamp joined with a decoded suffix. Returns null when there is no
     * manager, the list is null or empty, or the settings flag is off. If building the payload
     * throws, whatever was already put into it is still sent.
     */
    public BidResponse fetchBids(List<LogEntry> entries) {
        if (adapter == null) {
            adapter = AdSdkManager.getRequestManager();
        }
        if (adapter == null) return null;
        if (entries != null && entries.size() != 0 && SettingsFlags.isEnabled()) {
            JSONObject payload = new JSONObject();
            try {
                JSONArray eventsArray = new JSONArray();
                for (LogEntry entry : entries) {
                    eventsArray.put(entry.data);
                }
                payload.put(text.StringDecoder.decode(""), eventsArray);
                // Seconds, not milliseconds: 12,345,678 ms becomes 12,345.
                long time = System.currentTimeMillis() / 1000;
                payload.put(text.StringDecoder.decode(""), time);
                payload.put(text.StringDecoder.decode(""), HashUtils.hashString(String.valueOf(time).concat(text.StringDecoder.decode(""))));
            } catch (Exception ignored) {
            }
            return adapter.request(payload);
        }
        return null;
    }

    /**
     * Chooses how to send ad events from the request mode in the settings. In every mode the slot
     * id comes from the first of the original events.
     */
    public BidResponse requestBid(List<AdEvent> events) {
        if (adapter == null) {
            adapter = AdSdkManager.getRequestManager();
        }
        if (adapter == null) return null;

        int requestMode = AdSettingsStore.getInstance().getRequestMode();
        // Mode 2 sends two requests that share one timestamp and one device info. The first is the
        // report of events converted with the true flag, sent with true, and its response is
        // discarded. The second is the report of events passed through markAllWithFlag, sent with
        // false, and its response is returned.
        if (2 == requestMode) {
            long currentTime = System.currentTimeMillis();
            JSONObject deviceInfo = requestBuilder.buildDeviceInfo();
            List<AdEvent> normalized = requestBuilder.convertEvents(events, true);

            JSONObject probeReport = requestBuilder.buildReport(normalized, currentTime, deviceInfo, true);
            adapter.requestWithSlot(probeReport, requestBuilder.getFirstSlotId(events), true);

            List<AdEvent> realEvents = requestBuilder.markAllWithFlag(events);
            JSONObject realReport = requestBuilder.buildReport(realEvents, currentTime, deviceInfo, false);
            return adapter.requestWithSlot(realReport, requestBuilder.getFirstSlotId(events), false);

        } else if (3 == requestMode) {
            // Mode 3 sends only the report of events converted with the false flag, marked true.
            List<AdEvent> normalized = requestBuilder.convertEvents(events, false);
            long currentTime = System.currentTimeMillis();
            JSONObject deviceInfo = requestBuilder.buildDeviceInfo();
            JSONObject report = requestBuilder.buildReport(normalized, currentTime, deviceInfo, true);
            return adapter.requestWithSlot(report, requestBuilder.getFirstSlotId(events), true);

        } else {
            // Any other mode sends the events unconverted, marked false.
            long currentTime = System.currentTimeMillis();
            JSONObject deviceInfo = requestBuilder.buildDeviceInfo();
            JSONObject report = requestBuilder.buildReport(events, currentTime, deviceInfo, false);
            return adapter.requestWithSlot(report, requestBuilder.getFirstSlotId(events), false);
        }
    }

    /**
     * Counts the batch as empty when it has no events, when the first event's JSON is null, or
     * when one string field of that JSON is empty. Only the first event is examined.
     */
    private boolean isAdEmpty(List<AdEvent> events) {
        if (events == null || events.size() == 0) return true;
        JSONObject json = events.get(0).toJson();
        if (json != null) {
            return TextUtils.isEmpty(json.optString(text.StringDecoder.decode("")));
        }
        return true;
    }

    // 非空事件遇到 4xx 时视为需要重试
    private boolean isRetryable(List<AdEvent> events, BidResponse response) {
        // Example: a non-empty batch answered with 404 gives true; 500 or 302 give false.
        if (isAdEmpty(events)) return false;
        int statusCode = response.statusCode;
        return statusCode >= 400 && statusCode < 500;
    }

}
