/*
 * Builds monitoring records as StatsBuilder objects and passes them to the SDK stats dispatcher
 * inside LogStatsProvider callbacks. A few methods set the extra field on a caller's builder and
 * upload it directly. Most go through sendWithSampling, which looks up a per-tag rate in settings
 * and uploads only a random share of calls. The payload work (JSON building, directory walks,
 * device-ID lookups) sits in getLogStats, so that work is deferred to the dispatcher's call rather
 * than done on the caller's thread. One lazily created singleton serves the instance methods.
 */
package com.bytedance.sdk.openadsdk.log;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.MainHandler;
import com.bytedance.sdk.openadsdk.core.settings.SettingsManager;
import com.bytedance.sdk.openadsdk.stats.model.LogStats;
import com.bytedance.sdk.openadsdk.stats.model.RequestStats;
import com.bytedance.sdk.openadsdk.stats.model.StatsBuilder;

import text.StringDecoder;

import java.io.File;

import org.json.JSONObject;

public class LogReporter {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * a half-built instance.
     */
    public static volatile LogReporter instance;

    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    public void reportLog(StatsBuilder statsBuilder)
    {
        // A null builder is dropped without a report.
        if (isNullLog(statsBuilder)) {
            return;
        }
        // This overwrites the extra field on the caller's own builder, and the provider hands that
        // same object back.
        statsBuilder.setExtra(StringDecoder.decode(""));
        AdSdkManager.getStatsDispatcher().upload(new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                return statsBuilder;
            }
        });
    }

    public void reportLogDeferred(StatsBuilder statsBuilder) {
        if (isNullLog(statsBuilder)) {
            return;
        }
        // Same flow as reportLog, with no sampling.
        statsBuilder.setExtra(StringDecoder.decode(""));
        AdSdkManager.getStatsDispatcher().upload(new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                return statsBuilder;
            }
        });
    }

    /**
     * 本地缓存数据累积到一定大小时上报各文件的大小
     */
    public static void reportCacheSize() {
        // Sampled with the normal timeout. The getLogStats callback sums each top-level entry of
        // the cache root recursively and records each size under the entry's name.
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject jsonObject = new JSONObject();
                long total = 0;
                File rootDir = new File(CacheDirFactory.getRootDir());
                if (rootDir.exists() && rootDir.isDirectory()) {
                    File[] files = rootDir.listFiles();
                    for (File file : files) {
                        long size = calculateSize(file);
                        total += size;
                        jsonObject.put(file.getName(), size);
                    }
                }
                // 500 * 1024 * 1024 is 524,288,000 bytes, which fits in an int. Below that total
                // the provider returns null instead of a record.
                if (total < 500 * 1024 * 1024) {
                    return null;
                }
                return StatsBuilder.create().setExtra(StringDecoder.decode(""))
                        .setReportUrl(jsonObject.toString());
            }
        });
    }

    /**
     * 上报一个任意值的监控.
     */
    public void reportValue(final String value) {
        // If the put fails, the record is still built, carrying an empty JSON object.
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {

            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), value);
                } catch (Throwable ignored) {
                }
                return StatsBuilder.create().setExtra(StringDecoder.decode("")).setReportUrl(jsonObject.toString());
            }
        });
    }

    public void reportEvent() {
        // Unlike the other sampled reports, this one asks the dispatcher for the long timeout.
        sendWithSampling(StringDecoder.decode(""), true, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                return StatsBuilder.create().setExtra(StringDecoder.decode(""));
            }
        });
    }

    /**
     * 上报kv数据，第一个参数是tag，第二个是value
     */
    public static void reportKeyValue(final String tag, final String value) {
        // Skips sampling and uploads on every call where both strings are non-empty. Any Throwable
        // is logged by message instead of reaching the caller.
        try {
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(value)) {
                return;
            }
            final StatsBuilder statsBuilder = StatsBuilder.create().setExtra(tag).setReportUrl(value);
            AdSdkManager.getStatsDispatcher().upload(new LogStatsProvider() {
                @Override
                public LogStats getLogStats() throws Exception {
                    return statsBuilder;
                }
            }, false);
        } catch (Throwable throwable) {
            Logger.error(StringDecoder.decode(""), throwable.getMessage());
        }
    }

    /**
     * 直接上报
     */
    public void reportLogNow(StatsBuilder statsBuilder) {
        if (isNullLog(statsBuilder)) {
            return;
        }
        // Set on the caller's builder, as in reportLog, before the unsampled upload.
        statsBuilder.setExtra(StringDecoder.decode(""));
        AdSdkManager.getStatsDispatcher().upload(new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                return statsBuilder;
            }
        });
    }

    /**
     * 上报一个字符串监控.
     */
    public void reportMessage(final String message) {
        // Same shape as reportValue, with the message as the single field.
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), message);
                } catch (Throwable ignored) {
                }
                return StatsBuilder.create().setExtra(StringDecoder.decode("")).setReportUrl(jsonObject.toString());
            }
        });
    }

    /**
     * 上报一个json格式三元组监控.
     */
    public void reportTriple(final String key, final int value, final String desc) {
        // All three values share one try, so a failed put leaves out that field and the fields
        // after it.
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), key);
                    jsonObject.put(StringDecoder.decode(""), value);
                    jsonObject.put(StringDecoder.decode(""), desc);
                } catch (Throwable ignored) {
                }
                return StatsBuilder.create().setExtra(StringDecoder.decode("")).setReportUrl(jsonObject.toString());
            }
        });
    }

    /**
     * 上报一个时长
     */
    public void reportDuration(final long start, final long end) {
        // The difference is taken at call time and sent as the tag string. Start and end go into
        // the JSON as given.
        final long diff = end - start;
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                // Set to 1 when MainHandler.initialized reads false at the time getLogStats runs,
                // not at the time reportDuration was called.
                int main_thread = !MainHandler.initialized.get() ? 1 : 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode(""), start);
                    jsonObject.put(StringDecoder.decode(""), end);
                    jsonObject.put(StringDecoder.decode(""), main_thread);
                } catch (Throwable ignored) {
                }
                return StatsBuilder.create().setExtra(StringDecoder.decode("")).setTag(String.valueOf(diff))
                        .setReportUrl(jsonObject.toString());
            }
        });
    }

    /**
     * 上报一个json格式监控点, 注意量控.
     *
     * @param key 事件名称
     * @param json 需要上报的数据
     */
    public void reportJson(final String key, final JSONObject json) {
        // The key serves both as the sampling tag and as the record's extra field.
        if (key == null || json == null) {
            return;
        }
        sendWithSampling(key, false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                return StatsBuilder.create().setExtra(key).setReportUrl(json.toString());
            }
        });
    }

    /**
     * 上报kv数据，第一个参数是tag，第二个是value,控流上报
     */
    public void reportStringPair(final String tag, final String value) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(value)) {
            return;
        }
        // Works like reportKeyValue, but this version goes through sampling.
        sendWithSampling(tag, false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                return StatsBuilder.create().setExtra(tag).setReportUrl(value);
            }
        });
    }

    /**
     * 上报设备信息.
     */
    public void reportDeviceInfo(final JSONObject info) {
        if (info == null) {
            return;
        }
        // The report goes out only when this field holds a non-empty String. Any other type, or an
        // empty value, drops the whole report.
        Object obj = info.opt(StringDecoder.decode(""));
        if (obj instanceof String && !TextUtils.isEmpty((String) obj)) {
            sendWithSampling(StringDecoder.decode(""), true, new LogStatsProvider() {
                @Override
                public LogStats getLogStats() throws Exception {
                    try {
                        // These puts change the caller's JSONObject in place, and it is then
                        // serialised as the payload, together with a fixed 272.
                        info.put(StringDecoder.decode(""), 272);
                        info.put(StringDecoder.decode(""), DeviceIdHelper.getDeviceInfo(AdSdkManager.getContext()));
                        String aid = "";
                        try {
                            // getDeviceId is called twice. If it throws, the Throwable is logged
                            // and aid stays "".
                            if (DeviceIdHelper.getDeviceId(AdSdkManager.getContext()) != null) {
                                aid = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
                            }
                        } catch (Throwable throwable) {
                            Logger.log(StringDecoder.decode(""), throwable.getMessage());
                        }
                        info.put(StringDecoder.decode(""), aid);
                        info.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        info.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (Throwable throwable) {
                        Logger.log(StringDecoder.decode(""), throwable.getMessage());
                    }
                    return StatsBuilder.create().setExtra(StringDecoder.decode("")).setReportUrl(info.toString());
                }
            });
        }
    }

    /**
     * Returns the byte length for a file. For a directory it returns the recursive sum over its
     * children, so a tree with files of 10 and 20 bytes in subfolders gives 30.
     */
    public static long calculateSize(File file) {
        if (file.isFile()) {
            return file.length();
        } else {
            long size = 0;
            File[] files = file.listFiles();
            for (File child : files) {
                size += calculateSize(child);
            }
            return size;
        }
    }

    public static void sendWithSampling(final String tag, boolean longTimeout, LogStatsProvider providerCallback) {
        // The rate is read and logged before the empty-tag check, so settings are queried even for
        // tags that are rejected.
        int rate = SettingsManager.getSettings().getSampleRate(tag);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""), tag, "  ", rate);
        // A rate of 0 turns the tag off.
        if (TextUtils.isEmpty(tag) || rate == 0 || providerCallback == null) {
            return;
        }
        // 按配置的百分比采样上报
        boolean allowed = rate == 100;
        if (!allowed) {
            // Math.random()*100+1 lies in [1,101), so the cast gives an integer from 1 to 100.
            // With rate 30, values 1 to 30 pass, which is about 30% of calls. Any rate above 100
            // always passes, and a negative rate never passes.
            int hashRate = (int) (Math.random() * 100 + 1);
            allowed = hashRate <= rate;
        }
        if (allowed) {
            AdSdkManager.getStatsDispatcher().upload(providerCallback, longTimeout);
        }
    }

    private boolean isNullLog(StatsBuilder statsBuilder) {
        if (statsBuilder == null) {
            return true;
        }

        return false;
    }

    public static void reportTiming(final long start, final long end, final String method,
                                    final int type) {
        // A start of 0 is treated as unset, and nothing is reported.
        if (start == 0) {
            return;
        }
        // All three spans are fixed at call time on the elapsedRealtime clock, so start and end
        // must come from it too. With start 1000, end 1300 and now 1500, the spans are
        // request2Return 500, return2Render 200 and render 300.
        final long now = SystemClock.elapsedRealtime();
        final long request2Return = now - start;
        final long return2Render = now - end;
        final long render = end - start;
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Override
            public LogStats getLogStats() throws Exception {
                // These puts are not wrapped in a try, so a JSONException leaves getLogStats,
                // which declares throws Exception.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), request2Return);
                jsonObject.put(StringDecoder.decode(""), return2Render);
                jsonObject.put(StringDecoder.decode(""), render);
                jsonObject.put(StringDecoder.decode(""), method);
                jsonObject.put(StringDecoder.decode(""), type);
                StatsBuilder statsBuilder = StatsBuilder.create().setExtra(StringDecoder.decode(""))
                        .setReportUrl(jsonObject.toString());
                return statsBuilder;
            }
        });
    }

    public static void reportRecord(final RequestStats record) {
        sendWithSampling(StringDecoder.decode(""), false, new LogStatsProvider() {
            @Nullable
            @Override
            public LogStats getLogStats() throws Exception {
                // record.toString() runs when getLogStats runs, so any change to the record made
                // before then shows up in the report.
                StatsBuilder statsBuilder = StatsBuilder.create().setExtra(StringDecoder.decode(""))
                        .setReportUrl(record.toString());
                return statsBuilder;
            }
        });
    }

}
