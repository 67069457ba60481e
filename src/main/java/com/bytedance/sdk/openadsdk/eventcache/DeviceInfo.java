/*
 * Collects device and environment attributes into JSON and turns lists of ad events into upload
 * payloads. The constructor captures root status, the SDK context and a device category once,
 * while buildDeviceInfo reads these along with live system values on every call. buildReport first
 * copies timing values from its first event into cachedTime and cachedRate, which buildDeviceInfo
 * then writes out. Calling buildReport before buildDeviceInfo therefore makes the device JSON
 * carry that batch's timing. markAllWithFlag and convertEvents return new lists, and any event
 * whose conversion throws is logged and left out.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.SdkSettings;
import com.bytedance.sdk.openadsdk.report.AdEvent;
import com.bytedance.sdk.openadsdk.report.RawAdEvent;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.utils.RomUtils;
import com.bytedance.sdk.openadsdk.utils.StorageUtils;
import com.com.bytedance.overseas.sdk.config.OverseasConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报设备信息数据
 */
public class DeviceInfo {

    /**
     * Fixed at construction, so a root state that changes later is not reflected in reports from
     * this instance.
     */
    public final boolean rooted;
    public final Context appContext;
    public final String deviceType;

    // Taken from the first event passed to buildReport
    public long cachedTime;
    /**
     * Zero means no value has been parsed yet, because updateTimingFrom never overwrites a stored
     * value with zero.
     */
    public int cachedRate;

    public DeviceInfo() {
        rooted = hasRootFiles();
        // Must be assigned before resolveDeviceType runs on the next line, since that method reads
        // appContext and would otherwise see null.
        appContext = AdSdkManager.getContext();
        deviceType = resolveDeviceType();
    }

    /**
     * Uses the raw offset, which ignores daylight saving, and integer division truncates toward
     * zero: +5:30 gives 5 and -3:30 gives -3. The result is clamped to the range -12..12, so an
     * offset of +14 hours is reported as 12.
     */
    private int timezoneOffset() {
        int i1 = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        if (i1 < -12) {
            i1 = -12;
        }
        if (i1 > 12) {
            i1 = 12;
        }
        return i1;
    }

    /**
     * The TV check runs first, so a device that matches both the TV and tablet checks gets the TV
     * value; anything else gets the default.
     */
    private String resolveDeviceType() {
        if (DeviceUtils.isTv(appContext)) {
            return text.StringDecoder.decode("");
        }
        if (DeviceUtils.isTablet(appContext)) {
            return text.StringDecoder.decode("");
        }
        return text.StringDecoder.decode("");
    }

    /**
     * Appends a fixed marker for MIUI or Oxygen ROMs. Otherwise it appends an EMUI marker when the
     * ROM name matches, then the name and a separator if the name is non-empty. It always ends
     * with the build's incremental version. If anything throws, the text appended so far is
     * returned.
     */
    @JProtect
    private String buildRomInfo() {
        StringBuilder builder = new StringBuilder();
        try {
            if (RomUtils.isMiuiRom()) {
                builder.append(text.StringDecoder.decode(""));
            } else if (RomUtils.isOxygenRom()) {
                builder.append(text.StringDecoder.decode(""));
            }else {
                String rom = RomUtils.getRomName();
                if (RomUtils.isEmuiVersion(rom)){
                    builder.append(text.StringDecoder.decode(""));
                }
                if (!TextUtils.isEmpty(rom)){
                    builder.append(rom);
                    builder.append(text.StringDecoder.decode(""));
                }
            }
            builder.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {
        }
        return builder.toString();
    }

    /**
     * Reads one key from the first event's JSON and normalizes it. An empty list, a null first
     * event or a null JSON falls back to normalizing the empty string. toJson is called twice
     * here.
     */
    public String getFirstSlotId(List<AdEvent> events) {
        return AdCacheUtils.normalizeId(
                events.size() > 0 && events.get(0) != null && events.get(0).toJson() != null
                        ? events.get(0).toJson().optString(text.StringDecoder.decode(""))
                        : "");
    }

    /**
     * Copies each event with a flag value of 1 under a fixed key and keeps its requestId. An event
     * that throws, including a null entry, is logged and dropped, so the result can be shorter
     * than the input.
     */
    public List<AdEvent> markAllWithFlag(List<AdEvent> events) {
        List<AdEvent> list = new ArrayList<>();
        for (AdEvent event : events) {
            try {
                JSONObject jsonObject = event.toJson();
                jsonObject.putOpt(text.StringDecoder.decode(""), 1);
                list.add(new AdEvent(event.requestId, jsonObject));
            } catch (Exception e) {
                Logger.e(text.StringDecoder.decode(""), e.getMessage());
            }
        }
        return list;
    }

    /**
     * With inner set, the time string is read from a nested object; otherwise it is read from the
     * top level. If the nested object is absent, the resulting exception is caught and logged, and
     * the cached values stay unchanged. A zero parse result keeps the old value, so an event with
     * time 0 and rate 5 updates only cachedRate.
     */
    private void updateTimingFrom(AdEvent event, boolean inner) {
        if (event == null) {
            return;
        }
        try {
            String timeData =
                    inner ? event.toJson()
                            .optJSONObject(text.StringDecoder.decode(""))
                            .optString(text.StringDecoder.decode(""), "")
                          : event.toJson()
                            .optString(text.StringDecoder.decode(""), "");
            final long time = AdModel.parseTime(timeData);
            final int rate = AdModel.parseRate(timeData);
            cachedTime = time == 0 ? cachedTime : time;
            cachedRate = rate == 0 ? cachedRate : rate;
        } catch (Exception e) {
            Logger.d(text.StringDecoder.decode(""), text.StringDecoder.decode(""), e.getMessage());
        }
    }

    /**
     * Returns true if either of two fixed paths exists; an exception, such as a security denial,
     * yields false.
     */
    private boolean hasRootFiles() {
        try {
            return new File(text.StringDecoder.decode("")).exists() || new File(text.StringDecoder.decode("")).exists();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Precondition: events must be non-empty, because get(0) throws outside the caught
     * JSONException. A JSONException stops filling and returns the partial object. sendEvents
     * chooses the key for the event array and adds one extra constant field. timeOffset is stored
     * both as-is and divided by 1000 with truncation: 1234567 becomes 1234.
     */
    public JSONObject buildReport(List<AdEvent> events, long timeOffset, JSONObject device, boolean sendEvents) {
        JSONObject result = new JSONObject();
        try {
            // Runs first so that cachedTime and cachedRate reflect this batch before the caller
            // builds device info.
            this.updateTimingFrom(events.get(0), sendEvents);

            result.put(text.StringDecoder.decode(""), device);
            JSONArray array = new JSONArray();
            for (AdEvent event : events) {
                array.put(event.toSafeJson(sendEvents));
            }

            if (sendEvents) {
                result.put(text.StringDecoder.decode(""), array);
                result.put(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            } else {
                result.put(text.StringDecoder.decode(""), array);
            }

            result.put(text.StringDecoder.decode(""), timeOffset);
            result.put(text.StringDecoder.decode(""), timeOffset / 1000L);
        } catch (JSONException ignored) {
        }
        return result;
    }

    /**
     * Builds a new record per event. The record holds one copied string field, a timestamp in
     * millis and formatted form, and a nested copy of the content minus one excluded key;
     * sendEvents adds the value 3 to that copy. Each record is wrapped as a RawAdEvent with the
     * original requestId.
     */
    public List<AdEvent> convertEvents(List<AdEvent> events, boolean sendEvents) {
        List<AdEvent> result = new ArrayList<>();
        for (AdEvent event : events) {
            try {
                JSONObject resultJson = new JSONObject();
                JSONObject content = event.toJson();

                resultJson
                        .putOpt(text.StringDecoder.decode(""), content.optString(text.StringDecoder.decode("")));
                // Falls back to the current time when the content has no timestamp. The same value
                // feeds both the numeric and the formatted field, so the two always agree.
                long timeMillis = content.optLong(text.StringDecoder.decode(""), System.currentTimeMillis());
                resultJson
                        .putOpt(text.StringDecoder.decode(""), timeMillis)
                        .putOpt(text.StringDecoder.decode(""),
                                RawAdEvent.DATE_FORMAT.format(new Date(timeMillis)));

                JSONObject content2 = new JSONObject();
                Iterator<String> keys = content.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // TextUtils.equals is null-safe, so a null key is copied rather than throwing.
                    if (!TextUtils.equals(key, text.StringDecoder.decode(""))) {
                        content2.putOpt(key, content.opt(key));
                    }
                }
                if (sendEvents) {
                    content2.putOpt(text.StringDecoder.decode(""), 3);
                }
                resultJson.putOpt(text.StringDecoder.decode(""), content2);

                result.add(new RawAdEvent(event.requestId, resultJson));
            } catch (Exception e) {
                Logger.e(text.StringDecoder.decode(""), e.getMessage());
            }
        }
        return result;
    }

    /**
     * Fields are filled in order, and any exception stops the filling and returns what was added
     * so far, so a failing call loses every field after it.
     */
    @JProtect
    @SuppressLint("HardwareIds")
    public JSONObject buildDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(text.StringDecoder.decode(""), AdCacheUtils.getPackageName());
            jsonObject.put(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            jsonObject.put(text.StringDecoder.decode(""), AdCacheUtils.getAppVersion());
            jsonObject.put(text.StringDecoder.decode(""), getSimOperator(appContext));
            jsonObject.put(text.StringDecoder.decode(""), rooted ? 1 : 0);
            jsonObject.put(text.StringDecoder.decode(""), timezoneOffset());
            jsonObject.put(text.StringDecoder.decode(""), NetworkUtils.getNetworkType(appContext));
            jsonObject.put(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            jsonObject.put(text.StringDecoder.decode(""), Build.VERSION.RELEASE);
            jsonObject.put(text.StringDecoder.decode(""), Build.VERSION.SDK_INT);
            jsonObject.put(text.StringDecoder.decode(""), deviceType);
            jsonObject.put(text.StringDecoder.decode(""), Build.MODEL);
            jsonObject.put(text.StringDecoder.decode(""), Build.BRAND);
            jsonObject.put(text.StringDecoder.decode(""), Build.MANUFACTURER);
            jsonObject.put(text.StringDecoder.decode(""), Locale.getDefault().getLanguage());
            jsonObject.put(text.StringDecoder.decode(""),
                    DisplayUtils.getScreenWidth(appContext)
                            + text.StringDecoder.decode("")
                            + DisplayUtils.getScreenHeight(appContext));
            jsonObject.put(text.StringDecoder.decode(""), dpiToDensityName(DisplayUtils.getDensityDpi(appContext)));
            jsonObject.put(text.StringDecoder.decode(""), DisplayUtils.getDensityDpi(appContext));
            jsonObject.put(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            jsonObject.put(text.StringDecoder.decode(""), DeviceIdHelper.getDeviceId(appContext));
            jsonObject.put(text.StringDecoder.decode(""), buildRomInfo());
            jsonObject.put(text.StringDecoder.decode(""), Build.CPU_ABI);
            // Both stay 0 until updateTimingFrom has parsed a non-zero value from an event.
            jsonObject.put(text.StringDecoder.decode(""), cachedRate);
            jsonObject.put(text.StringDecoder.decode(""), cachedTime);
            jsonObject.put(text.StringDecoder.decode(""), OverseasConfig.getInstance().getValue());
            jsonObject.put(text.StringDecoder.decode(""), DeviceUtils.getDeviceState());
            // Rounded up to one decimal place
            jsonObject.put(text.StringDecoder.decode(""),
                    Math.ceil(DeviceUtils.getDeviceLevel() * 10.0f) / 10.0);
            // Inverted: an active device is reported as 0 and an inactive one as 1.
            jsonObject.put(text.StringDecoder.decode(""), DeviceUtils.isDeviceActive() ? 0 : 1);

            final SdkSettings sdkSettings = AdSdkManager.getSettings();
            jsonObject.put(text.StringDecoder.decode(""), ProcessUtils.getString(appContext, text.StringDecoder.decode("")));
            // Each storage field is added only when its settings flag is enabled; otherwise the
            // key is absent from the JSON, not zero.
            if (sdkSettings.isEnabled(text.StringDecoder.decode(""))) {
                jsonObject.put(text.StringDecoder.decode(""), StorageUtils.getTotalSpace());
            }
            if (sdkSettings.isEnabled(text.StringDecoder.decode(""))) {
                jsonObject.put(text.StringDecoder.decode(""), StorageUtils.getFreeSpace());
            }
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    /**
     * Returns the empty string when the service is unavailable or any throwable occurs.
     */
    private String getSimOperator(Context context) {
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(text.StringDecoder.decode(""));
            if (tm != null) {
                simOperator = tm.getSimOperator();
            }
        } catch (Throwable ignored) {
        }
        return simOperator;
    }

    /**
     * Only exact matches for the six listed dpi values get their own name; values such as 420 or
     * 560 fall to the default.
     */
    private String dpiToDensityName(int dpi) {
        switch (dpi) {
            case 120:
                return text.StringDecoder.decode("");
            case 160:
                return text.StringDecoder.decode("");
            case 240:
                return text.StringDecoder.decode("");
            case 320:
                return text.StringDecoder.decode("");
            case 480:
                return text.StringDecoder.decode("");
            case 640:
                return text.StringDecoder.decode("");
            default:
                return text.StringDecoder.decode("");
        }
    }
}
