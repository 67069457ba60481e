/*
 * Collects CrashInfo records per key object and turns them into stored reports. Records that
 * arrive before CallbackRegistry is ready are parked in cachedQueues, grouped by key and event
 * type; once the registry and LimitChecker config are ready, flush moves the enabled ones into
 * pendingQueues. upload drains pendingQueues in batches, builds a CrashEntity per batch through
 * ReportManager and saves its JSON with ReportStore. enqueueFor handles records only on the
 * scheduler's looper thread, and uploadTask re-runs upload every 30 seconds until uploading is
 * stopped.
 */
package com.ralnevan.insight.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.InsightContext;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashInfo;
import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.anr.ReportManager;
import com.ralnevan.insight.util2.DebugLog;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public final class ReportQueue {

    /**
     * Maps each key object to a ConcurrentLinkedQueue of CrashInfo ready to upload; the map is
     * raw-typed, so entries are cast where read.
     */
    public static final ConcurrentHashMap pendingQueues = new ConcurrentHashMap();
    /**
     * Maps key object to event type to queue. It is a plain HashMap, so its structure is only read
     * or changed while holding the map's own lock.
     */
    public static final HashMap<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>> cachedQueues = new HashMap<>();
    public static volatile ReportQueue instance;
    public final Scheduler scheduler;
    /**
     * Tested and set under the scheduler's lock in upload, so only one drain runs at a time.
     */
    public volatile boolean uploading = false;

    public Runnable uploadTask;

    {
        scheduler = TaskExecutor.getScheduler();
        // Each run flushes cached records when any wait and callbacks are ready, uploads, then
        // posts itself again 30000 ms later. If Npth.isStopUpload() is true the run returns before
        // re-posting, which ends the loop.
        uploadTask = new Runnable() {
            @Override
            public void run() {
                if (Npth.isStopUpload()) {
                    return;
                }
                if (!getCachedQueues().isEmpty() && CallbackRegistry.isReady()) {
                    flush();
                }
                upload();
                scheduler.postDelayed(uploadTask, 30000); // loop
            }
        };
    }

    /**
     * Double-checked locking on the class; instance is volatile, so a thread that sees it non-null
     * also sees a fully built object.
     */
    public static ReportQueue getInstance() {
        if (instance == null) {
            synchronized (ReportQueue.class) {
                if (instance == null) {
                    instance = new ReportQueue();
                }
            }
        }
        return instance;
    }

    public static void enqueue(@NonNull final CrashInfo info) {
        enqueueFor(InsightContext.getDefault(), info);
    }

    /**
     * A null object falls back to InsightContext.getDefault(). On the scheduler thread, a record
     * whose event type is missing, unreadable or disabled for its key is only logged and dropped.
     * An enabled one goes to the pending queue after earlier cached records are flushed, so those
     * keep their place ahead of it.
     */
    public static void enqueueFor(@Nullable final Object object, @NonNull final CrashInfo info) {
        // 保证线程安全
        Handler handler = TaskExecutor.getScheduler().getHandler();
        // Comparing the handler's looper to the current one keeps all queue decisions on the
        // scheduler thread; a null handler also takes the re-post path below.
        if (handler != null && handler.getLooper() == Looper.myLooper()) {
            Object realObject;
            if (object == null) {
                realObject = InsightContext.getDefault();
            } else {
                realObject = object;
            }
            if (!CallbackRegistry.isReady()) {
                DebugLog.debugFormat(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
                addToCache(realObject, info);
                return;
            }
            // check upload
            if (!LimitChecker.hasConfigFor(realObject)) {
                // With no limit config for this key yet, an upload check is requested through
                // UploadScheduler before the event type is tested.
                UploadScheduler.checkUpload();
            }
            flush();
            String eventType = null;
            try {
                eventType = info.getJson().getString(i.a.a.a.a.a.a.c.a(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(eventType) && LimitChecker.isEventEnabled(realObject, eventType)) {
                DebugLog.debugFormat(i.a.a.a.a.a.a.c.a(""),
                        i.a.a.a.a.a.a.c.a("") + eventType + i.a.a.a.a.a.a.c.a(""));
                addToPending(realObject, info);
            } else {
                DebugLog.debugFormat(i.a.a.a.a.a.a.c.a(""),
                        i.a.a.a.a.a.a.c.a("") + eventType + i.a.a.a.a.a.a.c.a(""));
            }
        } else {
            final Object target = object;
            TaskExecutor.getScheduler().post(new Runnable() {
                @Override
                public void run() {
                    enqueueFor(target, info);
                }
            });
        }
    }

    /**
     * Creating the queue under the key's own lock stops two threads from installing different
     * queues for the same key and losing records added to the replaced one.
     */
    public static void addToPending(Object object, CrashInfo info) {
        ConcurrentLinkedQueue pendingQueue;
        boolean pendingQueueBusy;

        synchronized (object) {
            pendingQueue = (ConcurrentLinkedQueue) pendingQueues.get(object);
            if (pendingQueue == null) {
                pendingQueue = new ConcurrentLinkedQueue<CrashInfo>();
                pendingQueues.put(object, pendingQueue);
            }
        }
        pendingQueue.add(info);
        // pendingQueues.size() counts keys that have a queue, not queued records. At 30 or more
        // keys an upload is posted at once instead of waiting for the 30-second loop.
        pendingQueueBusy = pendingQueues.size() >= 30;
        DebugLog.debugPrint(i.a.a.a.a.a.a.c.a("") + pendingQueues.size());
        if (pendingQueueBusy) {
            triggerUpload();
        }
    }

    /**
     * If the event type cannot be read from the record's JSON, the JSONException is printed and
     * the record is not cached.
     */
    public static void addToCache(Object object, CrashInfo info) {
        ConcurrentLinkedQueue queue;
        HashMap typedQueues;
        String EventType;
        try {
            EventType = info.getJson().getString(i.a.a.a.a.a.a.c.a(""));
            synchronized (cachedQueues) {
                typedQueues = cachedQueues.get(object);
                if (typedQueues == null) {
                    typedQueues = new HashMap<Object, ConcurrentLinkedQueue<CrashInfo>>();
                    cachedQueues.put(object, typedQueues);
                }
                queue = (ConcurrentLinkedQueue) typedQueues.get(EventType);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<CrashInfo>();
                    typedQueues.put(EventType, queue);
                }
            }
            queue.add(info);
            // keep at most 100 cached events per type
            if (queue.size() > 100) {
                // With 100 records queued for a type, adding one makes 101 and this poll removes
                // the oldest, leaving the newest 100.
                queue.poll();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public static HashMap getCachedQueues() {
        return cachedQueues;
    }

    public static void flush() {
        flushCachedQueues();
    }

    /**
     * Does nothing until LimitChecker config is ready, so cached records stay parked. Otherwise it
     * swaps out the whole cache under its lock, leaving an empty cache for new arrivals. Each
     * queue whose type is enabled for its key then moves into pendingQueues in order, while queues
     * of disabled types are logged and dropped with the snapshot.
     */
    public static void flushCachedQueues() {
        HashMap<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>> flushQueues;
        if (!LimitChecker.isConfigReady()) {
            DebugLog.debugFormat(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
            return;
        }
        synchronized (cachedQueues) {
            flushQueues = new HashMap<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>>(cachedQueues);
            cachedQueues.clear();
        }
        for (Map.Entry<Object, HashMap<String, ConcurrentLinkedQueue<CrashInfo>>> typedQueuesEntry : flushQueues.entrySet()) {
            HashMap<String, ConcurrentLinkedQueue<CrashInfo>> flushTypeQueues = typedQueuesEntry.getValue();
            for (Map.Entry<String, ConcurrentLinkedQueue<CrashInfo>> flushTypeQueueEntry : flushTypeQueues.entrySet()) {
                String eventType = flushTypeQueueEntry.getKey();
                ConcurrentLinkedQueue<CrashInfo> flushTypeQueue = flushTypeQueueEntry.getValue();
                // The config-ready test is repeated because it can change after the early return;
                // if config is no longer ready, records pass without the per-type check.
                if (flushTypeQueue != null
                        && (!LimitChecker.isConfigReady() || LimitChecker.isEventEnabled(typedQueuesEntry.getKey(), eventType))) {
                    while (!flushTypeQueue.isEmpty()) {
                        try {
                            CrashInfo crashInfo = flushTypeQueue.poll();
                            if (crashInfo != null) {
                                addToPending(typedQueuesEntry.getKey(), crashInfo);
                            } else {
                                break;
                            }
                        } catch (Throwable e) {
                            // A failure while moving one queue stops only that queue; its
                            // remaining records are dropped with the snapshot while other types
                            // continue.
                            break;
                        }
                    }
                } else {
                    DebugLog.debugFormat(i.a.a.a.a.a.a.c.a(""),
                            i.a.a.a.a.a.a.c.a("") + eventType + i.a.a.a.a.a.a.c.a(""));
                }
            }
        }
    }

    /**
     * Posts a single upload to the scheduler when callbacks are ready and uploading is not
     * stopped; a failure to post is ignored.
     */
    public static void triggerUpload() {
        if (CallbackRegistry.isReady() && !Npth.isStopUpload()) {
            try {
                TaskExecutor.getScheduler().post(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().upload();
                    }
                });
            } catch (Throwable e) {
            }
        }
    }

    /**
     * An empty pending map delays the first run by 30000 ms; otherwise the loop starts at once.
     */
    public void scheduleUpload() {
        if (pendingQueues.isEmpty()) {
            scheduler.postDelayed(uploadTask, 30000);
        } else {
            scheduler.post(uploadTask);
        }
    }

    /**
     * The check-and-set of uploading happens under the scheduler's lock, so a second call while a
     * drain runs returns immediately instead of waiting.
     */
    public void upload() {
        synchronized (scheduler) {
            if (uploading) {
                return;
            }
            uploading = true;
        }
        LinkedList<CrashEntity> temp = new LinkedList<CrashEntity>();
        Iterator<Map.Entry<Object, ConcurrentLinkedQueue<CrashInfo>>> iterator =
                pendingQueues.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<Object, ConcurrentLinkedQueue<CrashInfo>> entry = iterator.next();
            ConcurrentLinkedQueue<CrashInfo> pendingQueue = entry.getValue();
            Object object = entry.getKey();
            while (!pendingQueue.isEmpty()) {
                try {
                    // send in batches of at most 30
                    for (int i = 0; i < 30 && !pendingQueue.isEmpty(); i++) {
                        CrashInfo crash = pendingQueue.poll();
                        temp.add(crash);
                    }
                    if (temp.isEmpty()) {
                        break;
                    }
                    // For a queue of 65 records, reports are built from 30, 30 and 5 records in
                    // turn. A null entity means that batch is dropped, since temp is cleared
                    // either way.
                    CrashEntity entity = ReportManager.getInstance()
                            .buildReport(temp, EventSpec.of(object));
                    if (entity != null) {
                        DebugLog.debugPrint(i.a.a.a.a.a.a.c.a(""));
                        ReportStore.getInstance().saveLaunchReport(entity.getJson());
                    }
                    temp.clear();
                } catch (Throwable e) {
                    DebugLog.warn(e);
                }
            }
        }
        // Reset outside the lock; the volatile write makes it visible to the next caller.
        uploading = false;
    }
}
