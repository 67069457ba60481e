/*
 * Sends tracking requests to URLs on the monitor's executor and keeps each pending request in a
 * TaskStore until it succeeds or runs out of retries. preload creates a record for each URL with
 * five retries and runs a SendTask for it. sendPendingTasks loads all stored records on the
 * executor and queues a SendTask for each one. SendTask.run stores a new record on its first
 * attempt, expands placeholders in the URL and sends it; it then deletes the record on success, on
 * response code 8848, or when retries reach zero, and otherwise saves the lowered count.
 */
package com.bytedance.sdk.component.dispatch2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.task2.HttpConnection;
import com.bytedance.sdk.component.task2.HttpResponse;
import com.bytedance.sdk.component.task2.PriorityTask;
import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class TaskDispatcher implements TaskScheduler {

    public final Context context;
    public final TaskStore store;

    /**
     * context may be null; getContext then falls back to CacheManager's context.
     */
    public TaskDispatcher(Context applicationContext, TaskStore store) {
        this.context = applicationContext;
        this.store = store;
    }

    // Prefers the strong SecureRandom where the platform offers it.
    public static Random newRandom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                return new SecureRandom();
            }
        }
        return new SecureRandom();
    }

    public Context getContext() {
        if (this.context == null) {
            CacheManager manager = CacheManager.getInstance();
            return manager.getContext();
        }
        return this.context;
    }

    /**
     * Does nothing unless the monitor, the manager context and the executor all exist and tracking
     * is enabled, or when urls is null or empty. Each URL gets its own task id built from a random
     * UUID, a separator and the current millis.
     */
    @Override
    public void preload(String event, List<String> urls, boolean needReplace, Map<String, String> params) {
        CacheManager monitorManager = CacheManager.getInstance();
        CacheMonitor cacheMonitor = monitorManager.getMonitor();
        if (cacheMonitor == null) return;
        CacheManager contextManager = CacheManager.getInstance();
        if (contextManager.getContext() == null) return;
        if (cacheMonitor.getExecutor() == null) return;
        if (!cacheMonitor.isTrackEnabled()) {
            return;
        }

        if (urls == null || urls.size() == 0) {
            return;
        }

        for (String url : urls) {
            String taskId = UUID.randomUUID().toString() + StringDecoder.decode("") + System.currentTimeMillis();
            // Five is the starting retry count. SendTask.run treats exactly 5 as a first attempt
            // and inserts the record into the store at that point.
            TaskRecord taskRecord = new TaskRecord(taskId, url, needReplace, 5);
            // event becomes the replacement for event placeholders in the URL, and params are sent
            // as a JSON header.
            SendTask sendTask = new SendTask(taskRecord, event, params);
            cacheMonitor.getExecutor().execute(sendTask);
        }
    }

    /**
     * The store read happens inside the PriorityTask run on the executor, not on the calling
     * thread.
     */
    @Override
    public void sendPendingTasks(String event) {
        CacheManager monitorManager = CacheManager.getInstance();
        CacheMonitor cacheMonitor = monitorManager.getMonitor();
        if (cacheMonitor == null) return;
        CacheManager contextManager = CacheManager.getInstance();
        if (contextManager.getContext() == null) return;
        if (!cacheMonitor.isTrackEnabled()) {
            return;
        }
        PriorityTask priorityTask = new PriorityTask(StringDecoder.decode("")) {

            @Override
            public void run() {
                List<TaskRecord> records = store.loadAll();
                enqueueTasks(records, event);
            }
        };

        // set task priority
        priorityTask.setPriority(1);
        // Priority 1 is below PriorityTask's default of 5, so comparePriority ranks this loader
        // after tasks left at the default. With no executor, the loader is dropped and no error is
        // raised.
        if (cacheMonitor.getExecutor() != null) {
            cacheMonitor.getExecutor().execute(priorityTask);
        }
    }

    /**
     * Stored records are queued with no params, so resends carry no JSON header. A record is
     * skipped if the monitor or executor is missing when the loop reaches it.
     */
    private void enqueueTasks(List<TaskRecord> records, String event) {
        if (records == null || records.size() == 0) {
            return;
        }
        CacheManager manager = CacheManager.getInstance();
        CacheMonitor cacheMonitor = manager.getMonitor();
        for (TaskRecord record : records) {
            if (cacheMonitor != null && cacheMonitor.getExecutor() != null) {
                SendTask sendTask = new SendTask(record, event, null);
                cacheMonitor.getExecutor().execute(sendTask);
            }
        }
    }

    /**
     * Task Entity
     */
    @SuppressLint("StaticFieldLeak")
    public class SendTask extends PriorityTask {
        public final TaskRecord record;
        /**
         * The event passed to preload or sendPendingTasks, substituted into event placeholders in
         * the URL.
         */
        public final String replacement;
        public final Map<String, String> params;

        private SendTask(TaskRecord record, String replacement, Map<String, String> params) {
            super(StringDecoder.decode(""));
            this.record = record;
            this.replacement = replacement;
            this.params = params;
        }

        /**
         * Replaces two time placeholders with one shared current-millis value, then two event
         * placeholders with replacement. When replacement is empty, the event placeholders are
         * left in the text.
         */
        private String resolvePlaceholders(String in) {
            if (TextUtils.isEmpty(in)) return in;
            String clean = in;

            if (clean.contains(StringDecoder.decode(""))
                    || clean.contains(StringDecoder.decode(""))) {
                long now = System.currentTimeMillis();
                clean = clean.replace(StringDecoder.decode(""), String.valueOf(now))
                        .replace(StringDecoder.decode(""), String.valueOf(now));
            }

            if (clean.contains(StringDecoder.decode(""))
                    || clean.contains(StringDecoder.decode(""))) {
                if (!TextUtils.isEmpty(replacement)) {
                    clean = clean.replace(StringDecoder.decode(""), replacement)
                            .replace(StringDecoder.decode(""), replacement);
                }
            }
            return clean;
        }

        /**
         * True only for a non-empty string that starts with one of two decoded prefixes.
         */
        public boolean isHttpUrl(String url) {
            return !TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode(""))
                    || url.startsWith(StringDecoder.decode("")));
        }

        /**
         * Replaces one placeholder with a new random long from a fresh newRandom instance and
         * another with the current millis. An exception leaves the text with whatever replacements
         * were made before it.
         */
        public String fillDynamicValues(String urlOrBody) {
            if (TextUtils.isEmpty(urlOrBody)) return urlOrBody;
            String result = urlOrBody;
            try {
                Random random = newRandom();
                result = result.replace(StringDecoder.decode(""),
                        String.valueOf(random.nextLong()));
                result = result.replace(StringDecoder.decode(""),
                        String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void run() {
            CacheManager monitorManager = CacheManager.getInstance();
            CacheMonitor cacheMonitor = monitorManager.getMonitor();
            if (cacheMonitor == null) return;
            CacheManager contextManager = CacheManager.getInstance();
            if (contextManager.getContext() == null) return;
            if (!cacheMonitor.isTrackEnabled()) {
                return;
            }

            // Returns before any store write, so the store is left as it is for such a record.
            if (!isHttpUrl(record.getUrl())) {
                return;
            }

            // A count of 0 means no attempts are left, so the record is removed without sending.
            if (record.getRetryCount() == 0) {
                store.delete(record);
                return;
            }

            HttpResponse response = null;
            long sendTime;
            String url;
            HttpConnection connection;

            try {
                cacheMonitor.prepare();

                // First record in db , after network request success,
                // remove it. Or it will be retrieve and send to network
                // again.
                if (record.getRetryCount() == 5) {
                    store.insert(record);
                }

                // Returns after the insert, so a first attempt stays stored with its count
                // unchanged for sendPendingTasks to pick up.
                if (!cacheMonitor.canSend(getContext())) {
                    return;
                }

                sendTime = System.currentTimeMillis();
                url = record.getUrl();
                // Placeholders are expanded only in URL mode 0. fillDynamicValues runs after
                // resolvePlaceholders, and only for records that asked for replacement.
                if (cacheMonitor.getUrlMode() == 0) {
                    url = resolvePlaceholders(record.getUrl());
                    if (record.needsReplace()) {
                        url = fillDynamicValues(url);
                    }
                }

                connection = cacheMonitor.createConnection();
                if (connection == null) {
                    return;
                }

                // Custom header and body params
                String ua = cacheMonitor.getUserAgent();
                connection.addHeader(StringDecoder.decode(""), ua);
                connection.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));

                // Params become one JSON object sent as a header value.
                if (null != params) {
                    JSONObject requestBody = new JSONObject();
                    Set<Map.Entry<String, String>> entrySet = params.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        requestBody.put(entry.getKey(), entry.getValue());
                    }

                    connection.addHeader(StringDecoder.decode(""), requestBody.toString());
                }
                connection.setUrl(url);
            } catch (Throwable e) {
                return;
            }

            try {
                // If execute throws, response stays null, onRequestResult is not called, and the
                // attempt is handled as a failure below.
                response = connection.execute();
                cacheMonitor.onRequestResult(response.isSuccess());
            } catch (Throwable e) {
                // A missing response is handled as a failed attempt below.
            }

            try {
                if (response != null && response.isSuccess()) {
                    store.delete(record);
                    LogHelper.logInfoTagged(StringDecoder.decode(""),
                            StringDecoder.decode("") + record.getUrl());
                    // Success is reported with code 200 whatever code the response carried.
                    cacheMonitor.onTrackResult(true, 200, null, url, System.currentTimeMillis() - sendTime);
                } else {
                    // Code 8848 removes the record at once instead of retrying.
                    if (response != null && response.getCode() == 8848) {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + response.getMessage());
                        store.delete(record);
                    } else {
                        LogHelper.logInfoTagged(StringDecoder.decode(""),
                                StringDecoder.decode("") + record.getUrl());
                        // A record at 5 that fails drops to 4 and is updated. After four more
                        // failures it reaches 0 and is deleted, so it is sent at most five times.
                        record.setRetryCount(record.getRetryCount() - 1);

                        if (record.getRetryCount() == 0) {
                            store.delete(record);
                            LogHelper.logInfoTagged(StringDecoder.decode(""),
                                    StringDecoder.decode("") + record.getUrl());
                        } else {
                            store.update(record);
                        }
                    }

                    // A null response is reported as code 0 with no message.
                    if (response != null) {
                        cacheMonitor.onTrackResult(false, response.getCode(), response.getMessage(), url, System.currentTimeMillis() - sendTime);
                    } else {
                        cacheMonitor.onTrackResult(false, 0, null, url, System.currentTimeMillis() - sendTime);
                    }
                }
            } catch (Throwable e) {
                // Ignored; the record stays in the store for a later attempt.
            }
        }
    }

}
