/*
 * Queues ad events on one background HandlerThread and reports them from a cached thread pool.
 * postEvent wraps the ad, the event name and a copy of the extras in a DispatchTask, sent as
 * message 100. The handler reads two SdkStateManager flags and either runs the task at once or
 * re-posts it after a delay until a time limit passes. Either way, the task finally calls
 * AdEventLogger.reportMap on a pool thread.
 */
package com.bytedance.sdk.openadsdk.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.SdkStateManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

import text.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 事件上报调度器
 */
public class StatsDispatcher {

    public static volatile StatsDispatcher instance;

    public final Executor executor;
    public final Handler handler;
    public DispatchConfig config;
    public Map<String, Object> extras;
    public HandlerThread handlerThread;

    public StatsDispatcher() {
        this.executor = Executors.newCachedThreadPool();
        this.config = DispatchConfig.create();
        initHandlerThread();
        // The handler runs on the background looper, so dispatchTask and scheduleTask run on that
        // single thread. Messages other than 100, or whose obj is not a DispatchTask, are dropped
        // but still reported as handled.
        this.handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 100) {
                    DispatchTask obj = null;
                    if (msg.obj != null && (msg.obj instanceof DispatchTask)) {
                        obj = (DispatchTask) msg.obj;
                    }
                    if (obj != null) {
                        dispatchTask(obj);
                    }
                }
                return true;
            }
        });
    }

    private void initHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread(StringDecoder.decode(""), Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
        }
    }

    private void dispatchTask(DispatchTask task) {
        if (task == null) return;

        boolean isReportStatsClosed = SdkStateManager.getInstance().isReportStatsClosed();
        boolean isDetailReportStatsClosed = SdkStateManager.getInstance().isDetailReportStatsClosed(true);

        // The task waits only while general reporting is open and detailed reporting is closed. In
        // every other case it runs now, with both flags written into its params and fallback set
        // to true.
        if (!isReportStatsClosed && isDetailReportStatsClosed) {
            // 延迟重试
            scheduleTask(task);
        } else {
            // 直接执行
            if (task.params == null) {
                task.params = new HashMap<>();
            }
            task.params.put(StringDecoder.decode(""), isReportStatsClosed);
            task.params.put(StringDecoder.decode(""), isDetailReportStatsClosed);
            DispatchTask fallbackTask = task.withFallback(true);
            execute(fallbackTask);
        }

    }

    private void execute(DispatchTask task) {
        if (task == null) return;
        executor.execute(task);
    }

    /**
     * Double-checked locking on the volatile field creates the dispatcher, its thread and its pool
     * only once.
     */
    public static StatsDispatcher getInstance() {
        if (instance == null) {
            synchronized (StatsDispatcher.class) {
                if (instance == null) {
                    instance = new StatsDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * The extras stay on the instance and apply to every later postEvent until they are replaced;
     * the method returns the singleton.
     */
    public StatsDispatcher withExtras(Map<String, Object> extras) {
        this.extras = extras;
        return getInstance();
    }

    public void postEvent(AdModel adModel, String eventName) {
        final Message message = handler.obtainMessage();
        message.what = 100;
        // Each task gets its own shallow copy of extras, so later withExtras calls and params
        // added in dispatchTask leave the shared map untouched.
        message.obj = DispatchTask.of(adModel, eventName, extras != null ? new HashMap<>(extras) : null);
        message.sendToTarget();
    }

    private void scheduleTask(DispatchTask task) {
        if (task == null) return;
        task.incrementAttempts();

        int attempts = task.getAttempts();
        // With a 300 ms delay and a 6000 ms limit, attempts 1 to 20 re-post the task, about 6 s in
        // all. Attempt 21 gives 6300 > 6000, so the task runs with fallback false and without the
        // two state flags in its params.
        if (attempts * config.delay > config.limit) {
            // 等待超时，直接执行
            DispatchTask fallbackTask = task.withFallback(false);
            execute(fallbackTask);
            return;
        }

        final Message message = handler.obtainMessage();
        message.what = 100;
        message.obj = task;
        handler.sendMessageDelayed(message, config.delay);
    }

    public static class DispatchConfig {

        // 延迟（ms）
        public int delay = 300;
        // 最长等待（ms）
        public int limit = 6000;

        public static DispatchConfig create() {
            return new DispatchConfig();
        }
    }

    public static class DispatchTask implements Serializable, Runnable {

        public AdModel adModel;
        public String eventName;
        public Map<String, Object> params;
        /**
         * Only scheduleTask counts attempts. The atomic types let the handler thread write these
         * fields, which a pool thread later reads.
         */
        public final AtomicInteger attempts = new AtomicInteger(0);
        public final AtomicBoolean fallbackFlag = new AtomicBoolean(false);

        public DispatchTask(AdModel adModel, String eventName, Map<String, Object> params) {
            this.adModel = adModel;
            this.eventName = eventName;
            this.params = params;
        }

        public static DispatchTask of(AdModel adModel, String eventName, Map<String, Object> params) {
            return new DispatchTask(adModel, eventName, params);
        }

        public void incrementAttempts() {
            attempts.incrementAndGet();
        }

        @Override
        public void run() {
            if (adModel != null && !TextUtils.isEmpty(eventName)) {
                // The label sent with the event depends on fallbackFlag: true after the state
                // flags were read, false after the wait timed out.
                String flag = StringDecoder.decode(fallbackFlag.get() ? "" : "");
                if (params == null) {
                    params = new HashMap<>();
                }

                // This entry is added only for a status code of 0, and it is true when the ad is
                // not flagged.
                if (adModel != null && adModel.getStatusCode() == 0) {
                    params.put(StringDecoder.decode(""), adModel != null && !adModel.isFlagged());
                }
                params.put(StringDecoder.decode(""), SdkStateManager.getInstance().getReportStatus());

                AdEventLogger.reportMap(eventName, adModel, flag, params);
            } else {
                // Without an ad or an event name, nothing is reported and only a log line is
                // written.
                Logger.log(StringDecoder.decode(""));
            }
        }

        public DispatchTask withFallback(boolean flag) {
            fallbackFlag.set(flag);
            return this;
        }

        public int getAttempts() {
            return attempts.get();
        }
    }
}
