/*
 * Runs a dedicated looper thread that takes cache entries from a shared priority queue, saves each
 * one through a cache strategy, reloads the eligible records and sends them in batches, then turns
 * each send's result code into back-off state. Handler message 1 runs a blocking poll loop on this
 * thread. Messages 11 (delayed flush of held entries) and 2 or 3 (back-off retries) are handled
 * only after that loop stops, so several paths clear the running flag to let them through.
 * StubCacheEntry items in the queue carry a state number instead of data and steer which records
 * are loaded. Results arrive on processor or executor threads and meet the looper thread through
 * the shared lock, the pending task counter and the flags on TaskScheduler.instance.
 */
package com.bytedance.sdk.component.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.cache.ListenerRegistry;
import com.bytedance.sdk.component.cache.core.RequestConfig;
import com.bytedance.sdk.component.cache.ResultListener;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.cache2.StubCacheEntry;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.logging.ReportHelper;
import com.bytedance.sdk.component.cache.strategy.CompositeCache;
import com.bytedance.sdk.component.cache.strategy.AbstractCache;
import com.bytedance.sdk.component.task.BatchProcessor;
import com.bytedance.sdk.component.task.ResultCallback;
import com.bytedance.sdk.component.cache.core.task.scheduler.SchedulerEvents;
import com.bytedance.sdk.component.task.TaskScheduler;
import com.bytedance.sdk.component.task2.PriorityTask;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description：请求分配线程
 */

public class RequestDispatcher extends HandlerThread implements Handler.Callback {

    /**
     * Refreshed from CacheManager on every dispatchWithProcessor call; when non-null, batches go
     * through it or a per-group listener instead of the executor path.
     */
    public BatchProcessor currentProcessor;
    /**
     * Created in onLooperPrepared, so it is null until the thread's looper is ready;
     * scheduleMessage, scheduleDelayed and submitRequest check for that, while other methods call
     * it directly and so need the looper to be prepared first.
     */
    public volatile Handler handler;
    /**
     * Shared with the code that built this dispatcher; holds real entries and StubCacheEntry state
     * markers, and is polled only by runQueueLoop and drainQueue.
     */
    public final PriorityBlockingQueue<CacheEntry> requestQueue;
    /**
     * While true, runQueueLoop keeps the looper thread busy; clearing it ends the loop after the
     * current item so queued handler messages can run, and scheduleMessage sends message 1 only
     * while it is false.
     */
    public volatile boolean running = true;
    /**
     * Guards applyResultCode, and is the monitor that waitAndRecheck waits on in state 2 until
     * applyResultCode notifies it.
     */
    public final Object lock = new Object();

    /**
     * Static, so shared by all instances; appendPending overwrites it with the monitor's
     * configured size whenever a request config exists.
     */
    public static int maxBatchSize = 10;
    /**
     * Default delay before message 11 flushes held entries; a delay configured on the monitor
     * takes precedence in appendPending.
     */
    public static int batchDelayMillis = 200;

    public AbstractCache requestStrategy;

    /**
     * Time of the last 30-second back-off scheduled for result 509; zero means none, and a later
     * 509 within 30 seconds schedules nothing.
     */
    public volatile long lastAlertTimeMillis = 0L;
    /**
     * The same throttle for results -2 and 0, with a 15-second window.
     */
    public volatile long lastWarnTimeMillis = 0L;
    /**
     * Counts 60-second polls in a row that returned nothing; any stub or real entry resets it to
     * zero.
     */
    public final AtomicInteger consecutiveEmptyCount = new AtomicInteger(0);
    public final long waitTimeoutMillis = 5000L;
    /**
     * Five seconds in nanoseconds, compared with the measured wait in waitAndRecheck.
     */
    public final long maxWaitNanos = 5000000000L;

    /**
     * Batches sent but not yet answered: raised per group or per executor task and lowered when
     * its callback or response handling ends; isBatchFull stops the loop only when it is zero.
     */
    public final AtomicInteger pendingTaskCount = new AtomicInteger(0);
    /**
     * Single entries held back by appendPending so they leave together; flushed by message 11, by
     * reaching maxBatchSize, or by flushPending before any batch that is sent at once.
     */
    public final List<CacheEntry> pendingRequests = new ArrayList<>();
    /**
     * State number passed to the cache strategy: stub markers set it to their own number (1 from
     * resets, 2 after results, 6 as a wake-up), empty polls set 1, and dispatchSingle sets 4, 5 or
     * 7.
     */
    public volatile int currentState;
    /**
     * Multiplier source for the delay of message 2; reset when a -1 or 200 result ends back-off.
     */
    public final AtomicInteger normalRetryCount = new AtomicInteger(0);
    /**
     * Multiplier source for the delay of message 3, reset together with the normal count.
     */
    public final AtomicInteger failoverRetryCount = new AtomicInteger(0);

    /**
     * These values match the mode numbers for which scheduleMessage records statistics.
     */
    public final int modeNormal = 1;
    public final int modeRetry = 2;
    public final int modeFailover = 3;

    /**
     * Static accessor used by the executor task in executeAsync to read the state when that task
     * runs.
     */
    public static int getCurrentState(RequestDispatcher dispatcher) {
        return dispatcher.currentState;
    }

    /**
     * Accessor used by the result callbacks in dispatchByType to lower the in-flight count.
     */
    public static AtomicInteger getPendingTaskCount(RequestDispatcher dispatcher) {
        return dispatcher.pendingTaskCount;
    }

    /**
     * The queue is kept by reference, so entries the caller adds reach runQueueLoop directly; the
     * cache strategy starts as a CompositeCache.
     */
    public RequestDispatcher(PriorityBlockingQueue<CacheEntry> driverQueue) {
        super(StringDecoder.decode(""));
        this.requestQueue = driverQueue;
        this.requestStrategy = new CompositeCache();
    }


    /**
     * Called from resetAndRetry before it queues state 1: if the thread has died, a worker is
     * started through TaskScheduler; if it is alive but its loop has stopped, a state 6 marker is
     * queued, which also asks scheduleMessage to send message 1.
     */
    private void verifyThreadState() {
        if (!isAlive()) {
            LogHelper.logInfo(StringDecoder.decode(""));
            TaskScheduler.instance.startWorker();
        } else if (!isRunning()) {
            LogHelper.logInfo(StringDecoder.decode(""));
            enqueueStateChange(6);
        }
    }

    /**
     * Blocks the looper thread for as long as running is true, so no other handler message is
     * handled meanwhile. Each turn waits up to 60 seconds: a stub steers the state, a real entry
     * is saved and then dispatched, and an empty poll counts toward stopping.
     */
    private void runQueueLoop() {
        while (isRunning()) {
            try {
                CacheStats.record(SchedulerEvents.getLoopEvent(), 1);
                CacheEntry taskPoll = requestQueue.poll(60000L, TimeUnit.MILLISECONDS);
                // The size is read after the poll, so zero means the polled item was the last one;
                // processQueueItem relies on this.
                int size = requestQueue.size();
                LogHelper.logInfo(StringDecoder.decode("") + size);
                if (taskPoll instanceof StubCacheEntry) {
                    processQueueItem(taskPoll, size);
                } else if (taskPoll != null) {
                    dispatchSingle(taskPoll);
                    dispatchRequest(taskPoll);
                } else {
                    // Example: the fourth empty poll in a row, with no batch in flight and neither
                    // back-off flag set, stops the loop; with a batch still in flight it keeps
                    // polling quietly, and each of the first three empty polls retries in state 1.
                    int recordcount = consecutiveEmptyCount.incrementAndGet();
                    CacheStats.record(SchedulerEvents.getEmptyPollEvent(), 1);
                    if (isBatchFull(recordcount)) {
                        stopDispatching();
                        return;
                    } else if (recordcount >= 4) {
                        continue;
                    } else {
                        LogHelper.logInfo(StringDecoder.decode("") + recordcount);
                        currentState = 1;
                        dispatchRequest(null);
                    }
                }
            } catch (Throwable error) {
                // Any error is logged and counted, and the loop goes on while running is still
                // true.
                error.printStackTrace();
                LogHelper.logError(StringDecoder.decode("") + error.getMessage());
                CacheStats.record(SchedulerEvents.getLoopErrorEvent(), 1);
            }
        }
    }

    /**
     * Clears running and stops the worker through TaskScheduler; the caller returns right after,
     * so polling resumes only when message 1 is sent again.
     */
    private void stopDispatching() {
        CacheStats.record(SchedulerEvents.getStopEvent(), 1);
        setRunning(false);
        TaskScheduler.instance.stopWorker();
        LogHelper.logWarn(StringDecoder.decode(""));
    }

    /**
     * Acts only when at least 100 items are queued: it takes up to 100, saves each real entry
     * through dispatchSingle and drops any stubs, so a state 2 dispatch finds the backlog in the
     * strategy. With fewer than 100 items nothing is taken.
     */
    private void drainQueue() {
        if (requestQueue.size() >= 100) {
            for (int i = 0; i < 100; i++) {
                CacheEntry entry = requestQueue.poll();
                if (entry instanceof StubCacheEntry) {
                    LogHelper.logInfo(StringDecoder.decode(""));
                } else {
                    if (entry != null) {
                        dispatchSingle(entry);
                    } else {
                        LogHelper.logError(StringDecoder.decode(""));
                    }
                }
            }
        }
    }

    private boolean isInRetryState() {
        // True only while TaskScheduler reports started and the state is 2, 4, 5, 6 or 7, so state
        // 1 never counts.
        return TaskScheduler.instance.isStarted && (currentState == 4 || currentState == 7 || currentState == 6 || currentState == 5 || currentState == 2);
    }

    private void handleEmptyQueue() {
        try {
            // If the queue is empty, a flush (message 11) is waiting and the loop is running, it
            // clears running so the loop exits and the looper can deliver that flush; otherwise it
            // only logs.
            if (requestQueue.size() == 0 && handler.hasMessages(11) && isRunning()) {
                setRunning(false);
                LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            LogHelper.logError(e.getMessage());
        }
    }

    /**
     * Schedules the next loop run and, in state 2, waits up to 5 seconds for a result
     * before queueing a state change.
     */
    private void waitAndRecheck() {
        // A pending flush means the loop should give way to it; with no flush pending,
        // scheduleMessage restarts the loop, which it does only when running is false.
        if (handler.hasMessages(11)) {
            handleEmptyQueue();
        } else {
            scheduleMessage(1);
        }
        LogHelper.logInfo(StringDecoder.decode("") + currentState);
        CacheStats.record(SchedulerEvents.getWaitEvent(), 1);
        if (currentState == 2) {
            CacheStats.record(SchedulerEvents.getWaitStartEvent(), 1);
            synchronized (lock) {
                try {
                    long startTime = System.nanoTime();
                    // lock.wait releases the monitor, so applyResultCode can take the lock on a
                    // result thread and notify this wait while the state is still 2.
                    lock.wait(5000L);
                    long waitTime = System.nanoTime() - startTime;
                    LogHelper.logInfo(new StringBuilder().append(StringDecoder.decode("")).append(waitTime).append(StringDecoder.decode("")).append(startTime).append(StringDecoder.decode("")).append(TaskScheduler.instance.isStarted || TaskScheduler.instance.isStopping).toString());
                    // Waking at least 50 ms before the 5-second limit with no back-off flag set
                    // counts as a real result and queues state 2 again. Example: woken after 1.2 s
                    // with both flags false queues state 2; woken after 4.97 s falls into the
                    // timeout branch; woken early while a flag is set ends without queueing.
                    if ((waitTime < maxWaitNanos && 5000000000L - waitTime >= 50000000L) && !TaskScheduler.instance.isStarted && !TaskScheduler.instance.isStopping) {
                        LogHelper.logWarn(StringDecoder.decode(""));
                        CacheStats.record(SchedulerEvents.getRecheckEvent(), 1);
                        enqueueStateChange(2);
                    } else if (waitTime >= maxWaitNanos || 5000000000L - waitTime < 50000000L) {
                        LogHelper.logError(StringDecoder.decode(""));
                        CacheStats.record(SchedulerEvents.getWaitTimeoutEvent(), 1);
                    } else {
                        CacheStats.record(SchedulerEvents.getWaitAbortEvent(), 1);
                        LogHelper.logError(StringDecoder.decode(""));
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged; nothing is queued.
                    LogHelper.logError(StringDecoder.decode("") + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int action = msg.what;
        switch (action) {
            case 1:
                try {
                    LogHelper.logInfo(StringDecoder.decode(""));
                    CacheStats.record(SchedulerEvents.getStartEvent(), 1);
                    setRunning(true);
                    runQueueLoop();
                } catch (Throwable error) {
                    LogHelper.logError(StringDecoder.decode("") + error.getMessage());
                }
                break;
            case 2:
            case 3:
                try {
                    LogHelper.logInfo(StringDecoder.decode(""));
                    resetAndRetry();
                } catch (Throwable error) {
                    LogHelper.logError(StringDecoder.decode("") + error.getMessage());
                }
                break;
            case 11:
                try {
                    LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The list is copied and cleared before the send, so entries added afterwards
                    // start a new batch and are not sent twice.
                    List<CacheEntry> pendingRequests = new ArrayList<>(this.pendingRequests);
                    this.pendingRequests.clear();
                    dispatchWithProcessor(pendingRequests, false, StringDecoder.decode(""));
                    waitAndRecheck();
                } catch (Throwable error) {
                    LogHelper.logError(StringDecoder.decode("") + error.getMessage());
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onLooperPrepared() {
        // Runs once on the new thread before any message is handled; only here is handler created,
        // so scheduling calls made earlier find it null. It registers the handler with
        // TaskScheduler and sends message 1 to start polling.
        super.onLooperPrepared();
        handler = new Handler(getLooper(), this);
        TaskScheduler.instance.setMainHandler(handler);
        handler.sendEmptyMessage(1);
        LogHelper.logInfo(StringDecoder.decode(""));
    }

    public static void dispatchTo(RequestDispatcher dispatcher, List<CacheEntry> batchList, boolean async, long start, int state) {
        // Entry point for the executor task in executeAsync; forwards to handleResponse.
        dispatcher.handleResponse(batchList, async, start, state);
    }

    /**
     * set default batch delayed time
     * @param delayedMillis
     */
    public static void setBatchDelayMillis(int delayedMillis) {
        // Static, so it affects every instance; appendPending uses the monitor's configured delay
        // instead whenever one exists.
        batchDelayMillis = delayedMillis;
        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + delayedMillis);
    }

    public static void deliverResult(RequestDispatcher dispatcher, boolean async, DispatchResult rawRes, List<CacheEntry> batchList, long start) {
        // Entry point for the processor callbacks in dispatchByType; forwards to reportResult.
        dispatcher.reportResult(async, rawRes, batchList, start);
    }

    /**
     * set default batch number
     * @param batchSize
     */
    public static void setMaxBatchSize(int batchSize) {
        // Static; appendPending overwrites it from the monitor config when one exists, so this
        // value holds only without a config.
        maxBatchSize = batchSize;
        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + batchSize);
    }

    private void resetAndRetry() {
        // Handles the delayed retry messages 2 and 3: it makes sure the loop can run, then queues
        // a state 1 marker, which also asks for message 1.
        LogHelper.logInfo(StringDecoder.decode(""));
        verifyThreadState();
        CacheStats.record(SchedulerEvents.getResetEvent(), 1);
        enqueueStateChange(1);
    }

    private void scheduleMessage(int mode) {
        // Sends message 1 only when the loop is not running, the handler exists and no message 1
        // is already waiting, so repeated calls queue at most one. The mode only picks the
        // statistic: 1 for loop restarts, 2 for new entries, 3 for state markers.
        if (!isRunning()) {
            if (handler == null) {
                return;
            }
            CacheStats.record(SchedulerEvents.getScheduleEvent(), 1);
            if (!handler.hasMessages(1)) {
                if (mode == 1) {
                    CacheStats.record(SchedulerEvents.getNormalScheduleEvent(), 1);
                } else if (mode == 2) {
                    CacheStats.record(SchedulerEvents.getRetryScheduleEvent(), 1);
                } else if (mode == 3) {
                    CacheStats.record(SchedulerEvents.getFailoverScheduleEvent(), 1);
                }
                handler.sendEmptyMessage(1);
            }
        } else {
            CacheStats.record(SchedulerEvents.getSkipScheduleEvent(), 1);
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    public void enqueueStateChange(int state) {
        // Adds a StubCacheEntry carrying the state to the queue and asks for the loop to run.
        // Except for state 6, nothing is queued when canProceed refuses the state, so 6 always
        // reaches the queue as a wake-up. Errors are logged and swallowed.
        try {
            boolean canSend = canProceed(state, TaskScheduler.instance.isStarted);
            LogHelper.logWarn(StringDecoder.decode("") + canSend + " " + state);
            if (!canSend && state != 6) {
                return;
            }
            StubCacheEntry entry = new StubCacheEntry();
            entry.setStatusCode(state);
            requestQueue.add(entry);
            scheduleMessage(3);
        } catch (Throwable e) {
            LogHelper.logError(e.getMessage());
        }
    }

    private void dispatchRequest(CacheEntry req) {
        // Loads the records eligible for currentState from the strategy and sends them, repeating
        // while canProceed allows, for at most seven rounds: tryTimes reaches 7 after the seventh
        // and the check for more than 6 breaks. req goes only to the event log. Nothing is sent
        // while ReportHelper reports idle and the cache manager is initialized.
        if (ReportHelper.isStatusIdle() && CacheManager.getInstance().isInitialized()) {
            LogHelper.logWarn(StringDecoder.decode(""));
        } else {
            // In back-off states this defers to queued items; if a retry (message 2) is already
            // scheduled it stops the loop so that retry can run; otherwise back-off is abandoned,
            // and its flag, timestamps and counters are reset before sending.
            if (isInRetryState()) {
                LogHelper.logWarn(StringDecoder.decode("") + ReportHelper.statusName(currentState));
                CacheStats.record(SchedulerEvents.getPendingEvent(), 1);
                if (requestQueue.size() != 0) {
                    return;
                }
                if (handler.hasMessages(2)) {
                    setRunning(false);
                    return;
                } else {
                    TaskScheduler.instance.isStarted = false;
                    lastWarnTimeMillis = 0L;
                    lastAlertTimeMillis = 0L;
                    normalRetryCount.set(0);
                    failoverRetryCount.set(0);
                }
            }
            int tryTimes = 0;
            while (true) {
                boolean canSend = canProceed(currentState, TaskScheduler.instance.isStarted);
                ReportHelper.logEvent(canSend, currentState, req);
                CacheStats.record(SchedulerEvents.getCallbackEvent(), 1);
                if (canSend) {
                    // -1 and null are passed as the strategy's other load arguments; a null result
                    // is handled like an empty queue.
                    List<CacheEntry> filterRequests = (List<CacheEntry>) requestStrategy.loadRecords(currentState, -1, null);
                    if (filterRequests != null) {
                        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + filterRequests.size() + StringDecoder.decode("") + tryTimes);
                        dispatchBatch(filterRequests);
                    } else {
                        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                        handleEmptyQueue();
                    }
                } else {
                    handleEmptyQueue();
                }
                tryTimes += 1;
                LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + tryTimes + StringDecoder.decode("") + canSend);
                if (!canSend || tryTimes > 6) {
                    break;
                }
            }
        }
    }

    public boolean canProceed(int state, boolean isStarted) {
        // Refuses when the cache manager has no monitor or the monitor rejects the current
        // context; otherwise the strategy's clearExpired result for this state and started flag
        // decides.
        CacheMonitor clientMonitor = CacheManager.getInstance().getMonitor();
        if (clientMonitor == null || !clientMonitor.accepts(CacheManager.getInstance().getContext())) {
            LogHelper.logError(StringDecoder.decode(""));
            return false;
        }
        return requestStrategy.clearExpired(state, isStarted);
    }

    public void submitRequest(CacheEntry req, boolean immediate) {
        // Immediate requests skip the queue and the strategy: they are started from the calling
        // thread as a one-entry async batch, whose result reportResult ignores, and they need the
        // handler to exist. Other requests are queued and the loop is woken. Null requests are
        // dropped.
        if (req == null) {
            return;
        }
        LogHelper.logInfo(StringDecoder.decode("") + immediate + StringDecoder.decode("") + running + StringDecoder.decode("") + (int) req.getType());
        if (immediate) {
            if (handler != null) {
                List<CacheEntry> requests = new ArrayList<>(1);
                requests.add(req);
                dispatchWithProcessor(requests, true, StringDecoder.decode(""));
            } else {
                LogHelper.logError(StringDecoder.decode(""));
            }
        } else {
            requestQueue.add(req);
            scheduleMessage(2);
        }
    }

    private void processQueueItem(CacheEntry rawReq, int queueSize) {
        // Handles a stub. When it was the last queued item, its state becomes currentState and
        // records load for it, except for state 6. When more items follow, only states 1 and 2
        // act, and state 2 first moves up to 100 queued entries into the strategy; any other state
        // is dropped.
        consecutiveEmptyCount.set(0);
        LogHelper.logInfo(StringDecoder.decode(""));
        if (queueSize == 0) {
            currentState = ((StubCacheEntry) rawReq).getStatusCode();
            if (currentState == 6) {
                return;
            }
            CacheStats.record(SchedulerEvents.getNormalProcessEvent(), 1);
            dispatchRequest(rawReq);
        } else {
            StubCacheEntry stubReq = (StubCacheEntry) rawReq;
            if (stubReq.getStatusCode() == 1) {
                currentState = 1;
                dispatchRequest(rawReq);
            } else if (stubReq.getStatusCode() == 2) {
                LogHelper.logInfo(StringDecoder.decode("") + queueSize);
                drainQueue();
                LogHelper.logInfo(StringDecoder.decode("") + queueSize);
                currentState = 2;
                dispatchRequest(rawReq);
            }
        }
    }

    private boolean isBatchFull(int recordcount) {
        // True from the fourth empty poll in a row, and only when no batch is in flight and
        // neither back-off flag is set.
        return recordcount >= 4 && pendingTaskCount.get() == 0 && !TaskScheduler.instance.isStarted && !TaskScheduler.instance.isStopping;
    }

    private void appendPending(List<CacheEntry> cacheReqs) {
        // Holds single entries that may wait. Example with maxBatchSize 10: the tenth entry sends
        // all ten at once; with three held and the queue empty, the loop stops and message 11
        // flushes those three after the delay (200 ms by default); with items still queued it
        // waits for them.
        pendingRequests.addAll(cacheReqs);
        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + pendingRequests.size());
        CacheMonitor clientMonitor = CacheManager.getInstance().getMonitor();
        if (clientMonitor != null && clientMonitor.getRequest() != null) {
            maxBatchSize = clientMonitor.getRequest().getMaxBatchSize();
        }
        if (pendingRequests.size() >= maxBatchSize) {
            // A scheduled flush is cancelled because this batch already includes the held entries.
            if (handler.hasMessages(11)) {
                handler.removeMessages(11);
            }
            List<CacheEntry> pendingRequests = new ArrayList<>(this.pendingRequests);
            this.pendingRequests.clear();
            dispatchWithProcessor(pendingRequests, false, StringDecoder.decode(""));
            waitAndRecheck();
            LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + maxBatchSize);
        } else if (requestQueue.size() == 0) {
            // Stopping the loop lets the delayed message 11 be handled; old flush and start
            // messages are removed so that only this new delay counts.
            setRunning(false);
            if (handler.hasMessages(11)) {
                handler.removeMessages(11);
            }
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            long batchDelay = batchDelayMillis;
            if (clientMonitor != null && clientMonitor.getRequest() != null) {
                batchDelay = clientMonitor.getRequest().getDelayMillis();
            }
            handler.sendEmptyMessageDelayed(11, batchDelay);
            LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode("") + batchDelay);
        } else {
            LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode("") + running + "" + pendingRequests.size());
        }
    }

    private void dispatchSingle(CacheEntry rawReq) {
        // Saves a real entry to the strategy under a state chosen by the back-off flags: 5 while
        // started, 7 while stopping, 4 otherwise.
        consecutiveEmptyCount.set(0);
        if (TaskScheduler.instance.isStarted) {
            currentState = 5;
        } else if (TaskScheduler.instance.isStopping) {
            currentState = 7;
        } else {
            currentState = 4;
        }
        CacheStats.record(SchedulerEvents.getSubmitEvent(), 1);
        requestStrategy.saveRecord(rawReq, currentState);
        ReportHelper.logEntry(rawReq);
    }

    private void flushWithReason(List<CacheEntry> batchList, String reason) {
        // Held entries are sent before the new batch so they stay ahead of it, and each send is
        // followed by waitAndRecheck.
        flushPending(reason);
        dispatchWithProcessor(batchList, false, reason);
        waitAndRecheck();
    }

    private void dispatchBatch(List<CacheEntry> batchList) {
        // A batch of several entries, or any batch while ReportHelper reports blocked, is sent at
        // once. A single entry is sent at once when its kind is 1 or its type is 1, 2 or 3; a type
        // 0, kind 2 entry is held in pendingRequests unless its sub-kind is 3. Any other single
        // entry, or a null one, is only logged and not sent.
        if (batchList.size() != 0) {
            ReportHelper.recordBatchTiming(batchList, requestQueue.size());
            if (batchList.size() > 1 || ReportHelper.isStatusBlocked()) {
                LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                flushWithReason(batchList, StringDecoder.decode(""));
            } else {
                // 获取第一个请求
                CacheEntry rawReq = batchList.get(0);
                if (rawReq != null) {
                    if (rawReq.getKind() == 1) {
                        flushWithReason(batchList, StringDecoder.decode(""));
                        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else if (rawReq.getType() == 0 && rawReq.getKind() == 2) {
                        if (rawReq.getSubKind() == 3) {
                            flushWithReason(batchList, StringDecoder.decode(""));
                        } else {
                            appendPending(batchList);
                        }
                    } else if (rawReq.getType() == 1) {
                        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                        flushWithReason(batchList, StringDecoder.decode(""));
                    } else if (rawReq.getType() == 3) {
                        flushWithReason(batchList, StringDecoder.decode(""));
                    } else if (rawReq.getType() == 2) {
                        LogHelper.logDebugTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                        flushWithReason(batchList, StringDecoder.decode(""));
                    } else {
                        LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        } else {
            handleEmptyQueue();
            LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private void dispatchByType(final List<CacheEntry> reqs, final boolean async, final long start) {
        // Groups the batch by group id (null entries go to group 0) and hands each group to the
        // listener registered for that id, or to currentProcessor for group 0 or an id with no
        // listener. The in-flight count rises by one per group, one up front plus keys.size() - 1,
        // so three groups add three, and each group's callback removes one before it delivers
        // results.
        pendingTaskCount.incrementAndGet();
        CacheStats.record(SchedulerEvents.getBatchEvent(), 1);
        try {
            Map<Integer, List<CacheEntry>> groupMap = new HashMap<>();
            for (CacheEntry req : reqs) {
                int domain = 0;
                if (req != null) {
                    domain = req.getGroupId();
                }
                if (groupMap.get(domain) == null) {
                    groupMap.put(domain, new ArrayList<CacheEntry>());
                }
                groupMap.get(domain).add(req);
            }

            Set<Integer> keys = groupMap.keySet();
            pendingTaskCount.addAndGet(keys.size() - 1); // one pending task per group
            for (final Integer domain : keys) {
                if (domain != 0 && CacheManager.getInstance().getListeners() != null && CacheManager.getInstance().getListeners().get(domain) != null) {
                    CacheManager.getInstance().getListeners().get(domain).process(groupMap.get(domain), new ResultCallback() {
                        @Override
                        public void onResult(List<ResponseItem> results) {
                            try {
                                getPendingTaskCount(RequestDispatcher.this).decrementAndGet();
                                if (results != null && results.size() != 0) {
                                    int resCount = results.size();
                                    for (int i = 0; i < resCount; i++) {
                                        // Each non-null item carries its own result and entries,
                                        // so one group can produce several reports.
                                        if (results.get(i) != null) {
                                            DispatchResult dispatchResult = results.get(i).getResult();
                                            List<CacheEntry> batchRes = results.get(i).getEntries();
                                            deliverResult(RequestDispatcher.this, async, dispatchResult, batchRes, start);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    currentProcessor.process(groupMap.get(domain), new ResultCallback() {
                        @Override
                        public void onResult(List<ResponseItem> results) {
                            try {
                                getPendingTaskCount(RequestDispatcher.this).decrementAndGet();
                                if (results != null && results.size() != 0) {
                                    int resCount = results.size();
                                    for (int i = 0; i < resCount; i++) {
                                        if (results.get(i) != null) {
                                            DispatchResult dispatchResult = results.get(i).getResult();
                                            List<CacheEntry> batchRes = results.get(i).getEntries();
                                            deliverResult(RequestDispatcher.this, async, dispatchResult, batchRes, start);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception error) {
            LogHelper.logError(StringDecoder.decode("") + error.getMessage());
            CacheStats.record(SchedulerEvents.getLoopErrorEvent(), 1);
            pendingTaskCount.decrementAndGet();
        }
    }

    private void flushPending(String desc) {
        // Cancels any delayed flush and sends whatever is held, with the reason added to the batch
        // label, then runs waitAndRecheck; with nothing held it returns after the cancel.
        if (handler.hasMessages(11)) {
            handler.removeMessages(11);
            LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (pendingRequests.size() == 0) {
            LogHelper.logInfoTagged(StringDecoder.decode(""), StringDecoder.decode("") + desc);
            return;
        }
        List<CacheEntry> pendingRequests = new ArrayList<>(this.pendingRequests);
        this.pendingRequests.clear();
        dispatchWithProcessor(pendingRequests, false, StringDecoder.decode("") + desc);
        waitAndRecheck();
        LogHelper.logWarnTagged(StringDecoder.decode(""), StringDecoder.decode("") + pendingRequests.size());
    }

    private void dispatchWithProcessor(List<CacheEntry> batchList, boolean async, String reason) {
        // The start time taken here is carried through to result reporting. The processor is
        // looked up on every call, so setting one in CacheManager moves later batches from the
        // executor path to dispatchByType.
        long start = System.currentTimeMillis();
        ReportHelper.logBatch(batchList, currentState, reason);
        currentProcessor = CacheManager.getInstance().getListener();
        if (currentProcessor != null) {
            dispatchByType(batchList, async, start);
        } else {
            executeAsync(batchList, async, start);
        }
    }

    private void executeAsync(final List<CacheEntry> batchList, final boolean async, final long start) {
        // Uses the monitor's urgent executor when the first entry has kind 1 and the normal one
        // otherwise; without a monitor or an executor the batch is not sent and nothing is
        // counted. The count rises before execute, so the batch counts as in flight while it waits
        // in the executor.
        CacheMonitor clientMonitor = CacheManager.getInstance().getMonitor();
        if (clientMonitor != null) {
            Executor executor = clientMonitor.getNormalExecutor();
            if (batchList.get(0).getKind() == 1) {
                executor = clientMonitor.getUrgentExecutor();
            }
            if (executor == null) {
                return;
            }
            pendingTaskCount.incrementAndGet();
            executor.execute(new PriorityTask(StringDecoder.decode("")) {
                @Override
                public void run() {
                    // The state is read when the task runs, not when it was queued.
                    dispatchTo(RequestDispatcher.this, batchList, async, start, getCurrentState(RequestDispatcher.this));
                }
            });
        }
    }

    private void handleResponse(List<CacheEntry> batchList, boolean async, long start, int currentState) {
        // Runs on an executor thread, and the first entry's type decides for the whole batch. Type
        // 0 batches go through sendBatch and may notify listeners; other types are wrapped as one
        // JSON object holding an array of each entry's data and sent through sendJson.
        try {
            CacheEntry rawReq = batchList.get(0);
            CacheStats.record(SchedulerEvents.getBatchEvent(), 1);
            DispatchResult rawRes;
            if (rawReq.getType() == 0) {
                rawRes = CacheManager.getFactory().sendBatch(batchList);
                notifyListeners(rawRes, batchList);
                if (rawRes != null) {
                    // 记录请求耗时
                    ReportHelper.recordBatchTiming(batchList, rawRes.duration);
                }
            } else {
                JSONObject data = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    for (CacheEntry rawReq1 : batchList) {
                        array.put(rawReq1.getData());
                    }
                    data.put(StringDecoder.decode(""), array);
                } catch (Exception e) {
                    // A JSON error is only logged; the object is still sent with whatever it
                    // holds.
                    LogHelper.logError(StringDecoder.decode("") + e.getMessage());
                }
                rawRes = CacheManager.getFactory().sendJson(data);
            }
            // This batch stops counting as in flight before its result is applied.
            pendingTaskCount.decrementAndGet();
            reportResult(async, rawRes, batchList, start);
        } catch (Throwable error) {
            LogHelper.logError(StringDecoder.decode("") + error.getMessage());
            CacheStats.record(SchedulerEvents.getLoopErrorEvent(), 1);
            pendingTaskCount.decrementAndGet();
        }
    }

    private void notifyListeners(DispatchResult rawRes, List<CacheEntry> batchList) {
        // Only successful results notify, and only for kind 1 entries; each registered listener
        // gets the entry's payload and nested value, so N kind 1 entries and M listeners make N
        // times M calls.
        if (rawRes == null || !rawRes.success) {
            return;
        }
        List<ResultListener> observerList = ListenerRegistry.getListeners();
        if (batchList == null || observerList == null || observerList.size() == 0) {
            return;
        }
        for (CacheEntry req : batchList) {
            if (req.getKind() == 1) {
                String reportName = ReportHelper.getPayload(req);
                String extra = ReportHelper.extractNestedValue(req);
                for (ResultListener observer : observerList) {
                    if (observer != null) {
                        observer.onResult(reportName, extra);
                    }
                }
            }
        }
    }

    // Maps the raw response code to the code handled by applyResultCode.
    private void reportResult(boolean async, DispatchResult rawRes, List<CacheEntry> batchList, long start) {
        // Async sends, such as immediate submits, and missing results change no state.
        if (async || rawRes == null) {
            return;
        }
        int code = rawRes.code;
        int resultCode = -2;
        if (rawRes.isDownFailure) {
            code = -1;
        } else if (code < 0) {
            code = -2;
        }
        if (code == 510 || code == 511) {
            code = -2;
        }
        // A failed result keeps its code only below 500 or from 509 to 513, and anything else
        // becomes -2. Examples: a failed 503 gives -2, 509 stays 509, 510 was already made -2, a
        // successful 200 stays 200, and a failed 600 gives -2.
        if (rawRes.success || (code < 500 || code >= 509) && code <= 513) {
            resultCode = code;
        }
        if (batchList != null) {
            LogHelper.logInfo(StringDecoder.decode("") + resultCode + StringDecoder.decode("") + batchList.size() + StringDecoder.decode("") + pendingTaskCount.get());
        }
        applyResultCode(resultCode, batchList, start);
    }

    private void applyResultCode(int resultCode, List<CacheEntry> batchList, long start) {
        // Runs on whichever thread delivered the result, under lock so that back-off changes and
        // the notify for waitAndRecheck stay ordered. Before any back-off change, the strategy
        // removes the batch's records according to the code and the monitor's request config is
        // told the outcome.
        synchronized (lock) {
            if (batchList == null || handler == null) {
                return;
            }
            ReportHelper.recordResponse(resultCode, batchList, start);
            requestStrategy.removeRecords(resultCode, batchList);
            CacheMonitor clientMonitor = CacheManager.getInstance().getMonitor();
            if (clientMonitor != null) {
                RequestConfig requestConfig = clientMonitor.getRequest();
                if (requestConfig != null) {
                    requestConfig.onBatchResult(resultCode, batchList);
                }
            }
            // 509 schedules message 2 after 30s; -2 and 0 schedule message 3 after 15s;
            // -1 and 200 clear the back-off state
            if (resultCode == 509) {
                TaskScheduler.instance.isStarted = true;
                TaskScheduler.instance.isStopping = false;
                LogHelper.logInfo(StringDecoder.decode(""));
                // If a retry is already scheduled, or one was scheduled less than 30 s ago, this
                // returns early and skips the notify at the end, so a state 2 wait runs to its
                // timeout.
                if (handler.hasMessages(2)) {
                    LogHelper.logInfo(StringDecoder.decode(""));
                    return;
                }
                if (System.currentTimeMillis() - lastAlertTimeMillis < 30000L) {
                    LogHelper.logInfo(StringDecoder.decode(""));
                    return;
                }
                lastAlertTimeMillis = System.currentTimeMillis();
                LogHelper.logInfo(StringDecoder.decode(""));
                if (handler.hasMessages(3)) {
                    handler.removeMessages(3);
                }
                scheduleDelayed(2, 30000L);
            } else if (resultCode == -1 || resultCode == 200) {
                // Success acts only while back-off is active: it cancels both retries, resets the
                // timestamps and counters, and queues a state 2 marker.
                if (TaskScheduler.instance.isStarted || TaskScheduler.instance.isStopping) {
                    TaskScheduler.instance.isStarted = false;
                    TaskScheduler.instance.isStopping = false;
                    if (handler.hasMessages(2)) {
                        handler.removeMessages(2);
                    }
                    if (handler.hasMessages(3)) {
                        handler.removeMessages(3);
                    }
                    lastWarnTimeMillis = 0L;
                    lastAlertTimeMillis = 0L;
                    normalRetryCount.set(0);
                    failoverRetryCount.set(0);
                    LogHelper.logInfo(StringDecoder.decode(""));
                    CacheStats.record(SchedulerEvents.getFailoverEvent(), 1);
                    enqueueStateChange(2);
                }
            } else if (resultCode == -2 || resultCode == 0) {
                TaskScheduler.instance.isStarted = false;
                TaskScheduler.instance.isStopping = true;
                // The same early returns as for 509, with a 15-second window; otherwise a pending
                // 509 retry is replaced by the shorter retry of message 3.
                if (handler.hasMessages(3)) {
                    LogHelper.logInfo(StringDecoder.decode(""));
                    return;
                }
                if (System.currentTimeMillis() - lastWarnTimeMillis < 15000L) {
                    LogHelper.logInfo(StringDecoder.decode(""));
                    return;
                }
                lastWarnTimeMillis = System.currentTimeMillis();
                if (handler.hasMessages(2)) {
                    handler.removeMessages(2);
                }
                scheduleDelayed(3, 15000L);
            }
            // Other codes change no back-off state and come straight to this notify.
            if (currentState == 2) {
                LogHelper.logInfo(StringDecoder.decode(""));
                lock.notify();
            }
        }
        LogHelper.logDebug(StringDecoder.decode("") + running + StringDecoder.decode("") + requestQueue.size() + " " + currentState);
    }

    public void scheduleDelayed(int mode, long delayMillis) {
        // The delay grows with the retry count and wraps every four tries: count n gives ((n - 1)
        // % 4 + 1) times the delay, so with 30 s the retries come after 30, 60, 90, 120 and then
        // 30 s again. Only modes 2 and 3 send; any other mode just logs.
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = mode;
            if (mode == 2) {
                int limit = normalRetryCount.incrementAndGet();
                long delay = (long) ((limit - 1) % 4 + 1) * delayMillis;
                LogHelper.logInfo(StringDecoder.decode("") + mode + StringDecoder.decode("") + limit + StringDecoder.decode("") + delay);
                handler.sendMessageDelayed(msg, delay);
            } else if (mode == 3) {
                int limit = failoverRetryCount.incrementAndGet();
                LogHelper.logInfo(StringDecoder.decode("") + mode + StringDecoder.decode("") + limit);
                long delay = (long) ((limit - 1) % 4 + 1) * delayMillis;
                handler.sendMessageDelayed(msg, delay);
            } else {
                LogHelper.logError(StringDecoder.decode(""));
            }
        } else {
            LogHelper.logError(StringDecoder.decode(""));
        }
    }
}
