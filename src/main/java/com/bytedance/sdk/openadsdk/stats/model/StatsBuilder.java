/*
 * Builds one JSON log event. Callers set fields through chained setters that return T, so a
 * subclass keeps its own type along the chain. toJson() merges those fields with device data from
 * buildDeviceInfo(), app state from AdSdkManager and ConfigManager, and values from AdCacheUtils.
 * Optional strings are written only when non-empty, and sequence only when positive. reportUrl is
 * read as JSON object text, gets the OS API level added, and is written back as a string. Failures
 * are swallowed or logged, so toJson() still returns an object even if it is only partly filled.
 */
package com.bytedance.sdk.openadsdk.stats.model;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.com.bytedance.overseas.sdk.config.OverseasConfig;
import text.StringDecoder;

import org.json.JSONObject;

/**
 * 日志base对象
 */
public class StatsBuilder<T extends StatsBuilder> implements LogStats {
    public String eventTag;
    public String networkType;
    /**
     * Final, so no setter can change it; getUuid() turns an empty value into "".
     */
    public final String uuid = StringDecoder.decode("");
    /**
     * Fixed in whole seconds when the object is created, not when toJson() runs. For example,
     * 12,345 ms becomes 12.
     */
    public long timestamp = System.currentTimeMillis() / 1000;
    public String pageName;
    public int status = 0;
    public String adType;
    public String sessionTag;
    public String tag;
    public String reportUrl;
    public String extra;
    /**
     * The default 0 is left out of the JSON, because toJson() writes sequence only when it is
     * greater than 0.
     */
    public int sequence = 0;

    /**
     * The type argument is StatsBuilder itself, so every setter on this instance returns
     * StatsBuilder and chains without casts.
     */
    public static StatsBuilder<StatsBuilder> create() {
        return new StatsBuilder<>();
    }

    @JProtect
    private JSONObject buildDeviceInfo() {
        // The first entry is a constant 1. A throw from any later lookup leaves the remaining keys
        // out, but the object built so far is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), 1);
            jsonObject.put(StringDecoder.decode(""), Build.MODEL);
            jsonObject.put(StringDecoder.decode(""), Build.MANUFACTURER);
            jsonObject.put(StringDecoder.decode(""), AdCacheUtils.getDeviceValue());
            jsonObject.put(StringDecoder.decode(""), AdCacheUtils.getDeviceDetail());
            jsonObject.put(StringDecoder.decode(""), OverseasConfig.getInstance().getValue());
        } catch (Throwable thr) {
            // 忽略
        }
        return jsonObject;
    }

    @JProtect
    @Override
    public JSONObject toJson() {
        JSONObject stat = new JSONObject();
        try {
            stat.put(StringDecoder.decode(""), getUuid());
            stat.put(StringDecoder.decode(""), AdCacheUtils.getStatsValue());
            stat.put(StringDecoder.decode(""), getTimestamp());
            stat.put(StringDecoder.decode(""), ContextUtils.getState(AdSdkManager.getContext()));
            // A null or empty user value is written as "", so this key is present in every event
            // that gets this far.
            stat.put(StringDecoder.decode(""), TextUtils.isEmpty(ConfigManager.getInstance().getUserData()) ? "" : ConfigManager.getInstance().getUserData());
            stat.put(StringDecoder.decode(""), buildDeviceInfo());

            if (!TextUtils.isEmpty(getExtra())) {
                stat.put(StringDecoder.decode(""), getExtra());
            }
            stat.put(StringDecoder.decode(""), getStatus());
            if (!TextUtils.isEmpty(getAdType())) {
                stat.put(StringDecoder.decode(""), getAdType());
            }
            if (!TextUtils.isEmpty(getEventTag())) {
                stat.put(StringDecoder.decode(""), getEventTag());
            }
            if (!TextUtils.isEmpty(getNetworkType())) {
                stat.put(StringDecoder.decode(""), getNetworkType());
            }
            if (getSequence() > 0) {
                stat.put(StringDecoder.decode(""), getSequence());
            }
            if (!TextUtils.isEmpty(getPageName())) {
                stat.put(StringDecoder.decode(""), getPageName());
            }
            if (!TextUtils.isEmpty(getSessionTag())) {
                stat.put(StringDecoder.decode(""), getSessionTag());
            }
            // Empty reportUrl gives a new object that holds only the API level. Valid JSON object
            // text gives that object with the API level added. Text that does not parse leaves
            // reportUrlJson null, and the raw string is written unchanged further down.
            String reportUrl = getReportUrl();
            JSONObject reportUrlJson = null;
            if (TextUtils.isEmpty(reportUrl)) {
                reportUrlJson = new JSONObject();
            } else {
                try {
                    reportUrlJson = new JSONObject(reportUrl);
                } catch (Exception e) {
                    // 解析失败时保留原始字符串
                }
            }
            // This inner try keeps the keys already added if writing reportUrl fails. The tag is
            // written inside the same try, though, so such a failure also drops the tag.
            try {
                if (reportUrlJson != null) {
                    reportUrlJson.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);

                    stat.put(StringDecoder.decode(""), reportUrlJson.toString());
                } else if (!TextUtils.isEmpty(reportUrl)) {
                    stat.put(StringDecoder.decode(""), reportUrl);
                }
                if (!TextUtils.isEmpty(getTag())) {
                    stat.put(StringDecoder.decode(""), getTag());
                }
            } catch (Throwable thr) {
                Logger.e(StringDecoder.decode(""), thr.getMessage());
            }
        } catch (Throwable thr) {
            Logger.e(StringDecoder.decode(""), thr.getMessage());
        }

        return stat;
    }

    public String getExtra() {
        return extra;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getUuid() {
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSequence() {
        return sequence;
    }

    public String getPageName() {
        return pageName;
    }

    public int getStatus() {
        return status;
    }

    public String getAdType() {
        return adType;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Setters store the value without checks and return this instance cast to T, so calls can be
     * chained.
     */
    public T setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
        return self();
    }

    public T setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return self();
    }

    public T setNetworkType(String networkType) {
        this.networkType = networkType;
        return self();
    }

    public T setPageName(String pageName) {
        this.pageName = pageName;
        return self();
    }

    public T setAdType(String adType) {
        this.adType = adType;
        return self();
    }

    public T setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
        return self();
    }

    public T setTag(String tag) {
        this.tag = tag;
        return self();
    }

    public T setStatus(int status) {
        this.status = status;
        return self();
    }

    public T setExtra(String extra) {
        this.extra = extra;
        return self();
    }

    public T setSequence(int sequence) {
        this.sequence = sequence;
        return self();
    }

    /**
     * An unchecked cast that succeeds only when the runtime object is an instance of T. Otherwise
     * the ClassCastException appears where the caller uses the returned value.
     */
    private T self() {
        return (T) this;
    }
}
