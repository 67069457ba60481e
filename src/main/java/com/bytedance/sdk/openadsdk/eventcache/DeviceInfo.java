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

    public final boolean rooted;
    public final Context appContext;
    public final String deviceType;

    // Taken from the first event passed to buildReport
    public long cachedTime;
    public int cachedRate;

    public DeviceInfo() {
        rooted = hasRootFiles();
        appContext = AdSdkManager.getContext();
        deviceType = resolveDeviceType();
    }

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

    private String resolveDeviceType() {
        if (DeviceUtils.isTv(appContext)) {
            return i.a.a.a.a.a.a.c.a("");
        }
        if (DeviceUtils.isTablet(appContext)) {
            return i.a.a.a.a.a.a.c.a("");
        }
        return i.a.a.a.a.a.a.c.a("");
    }

    @JProtect
    private String buildRomInfo() {
        StringBuilder builder = new StringBuilder();
        try {
            if (RomUtils.isMiuiRom()) {
                builder.append(i.a.a.a.a.a.a.c.a(""));
            } else if (RomUtils.isOxygenRom()) {
                builder.append(i.a.a.a.a.a.a.c.a(""));
            }else {
                String rom = RomUtils.getRomName();
                if (RomUtils.isEmuiVersion(rom)){
                    builder.append(i.a.a.a.a.a.a.c.a(""));
                }
                if (!TextUtils.isEmpty(rom)){
                    builder.append(rom);
                    builder.append(i.a.a.a.a.a.a.c.a(""));
                }
            }
            builder.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {
        }
        return builder.toString();
    }

    public String getFirstSlotId(List<AdEvent> events) {
        return AdCacheUtils.normalizeId(
                events.size() > 0 && events.get(0) != null && events.get(0).toJson() != null
                        ? events.get(0).toJson().optString(i.a.a.a.a.a.a.c.a(""))
                        : "");
    }

    public List<AdEvent> markAllWithFlag(List<AdEvent> events) {
        List<AdEvent> list = new ArrayList<>();
        for (AdEvent event : events) {
            try {
                JSONObject jsonObject = event.toJson();
                jsonObject.putOpt(i.a.a.a.a.a.a.c.a(""), 1);
                list.add(new AdEvent(event.requestId, jsonObject));
            } catch (Exception e) {
                Logger.e(i.a.a.a.a.a.a.c.a(""), e.getMessage());
            }
        }
        return list;
    }

    private void updateTimingFrom(AdEvent event, boolean inner) {
        if (event == null) {
            return;
        }
        try {
            String timeData =
                    inner ? event.toJson()
                            .optJSONObject(i.a.a.a.a.a.a.c.a(""))
                            .optString(i.a.a.a.a.a.a.c.a(""), "")
                          : event.toJson()
                            .optString(i.a.a.a.a.a.a.c.a(""), "");
            final long time = AdModel.parseTime(timeData);
            final int rate = AdModel.parseRate(timeData);
            cachedTime = time == 0 ? cachedTime : time;
            cachedRate = rate == 0 ? cachedRate : rate;
        } catch (Exception e) {
            Logger.d(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""), e.getMessage());
        }
    }

    private boolean hasRootFiles() {
        try {
            return new File(i.a.a.a.a.a.a.c.a("")).exists() || new File(i.a.a.a.a.a.a.c.a("")).exists();
        } catch (Exception ignored) {
            return false;
        }
    }

    public JSONObject buildReport(List<AdEvent> events, long timeOffset, JSONObject device, boolean sendEvents) {
        JSONObject result = new JSONObject();
        try {
            this.updateTimingFrom(events.get(0), sendEvents);

            result.put(i.a.a.a.a.a.a.c.a(""), device);
            JSONArray array = new JSONArray();
            for (AdEvent event : events) {
                array.put(event.toSafeJson(sendEvents));
            }

            if (sendEvents) {
                result.put(i.a.a.a.a.a.a.c.a(""), array);
                result.put(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
            } else {
                result.put(i.a.a.a.a.a.a.c.a(""), array);
            }

            result.put(i.a.a.a.a.a.a.c.a(""), timeOffset);
            result.put(i.a.a.a.a.a.a.c.a(""), timeOffset / 1000L);
        } catch (JSONException ignored) {
        }
        return result;
    }

    public List<AdEvent> convertEvents(List<AdEvent> events, boolean sendEvents) {
        List<AdEvent> result = new ArrayList<>();
        for (AdEvent event : events) {
            try {
                JSONObject resultJson = new JSONObject();
                JSONObject content = event.toJson();

                resultJson
                        .putOpt(i.a.a.a.a.a.a.c.a(""), content.optString(i.a.a.a.a.a.a.c.a("")));
                long timeMillis = content.optLong(i.a.a.a.a.a.a.c.a(""), System.currentTimeMillis());
                resultJson
                        .putOpt(i.a.a.a.a.a.a.c.a(""), timeMillis)
                        .putOpt(i.a.a.a.a.a.a.c.a(""),
                                RawAdEvent.DATE_FORMAT.format(new Date(timeMillis)));

                JSONObject content2 = new JSONObject();
                Iterator<String> keys = content.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!TextUtils.equals(key, i.a.a.a.a.a.a.c.a(""))) {
                        content2.putOpt(key, content.opt(key));
                    }
                }
                if (sendEvents) {
                    content2.putOpt(i.a.a.a.a.a.a.c.a(""), 3);
                }
                resultJson.putOpt(i.a.a.a.a.a.a.c.a(""), content2);

                result.add(new RawAdEvent(event.requestId, resultJson));
            } catch (Exception e) {
                Logger.e(i.a.a.a.a.a.a.c.a(""), e.getMessage());
            }
        }
        return result;
    }

    @JProtect
    @SuppressLint("HardwareIds")
    public JSONObject buildDeviceInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), AdCacheUtils.getPackageName());
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), AdCacheUtils.getAppVersion());
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), getSimOperator(appContext));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), rooted ? 1 : 0);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), timezoneOffset());
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), NetworkUtils.getNetworkType(appContext));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Build.VERSION.RELEASE);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Build.VERSION.SDK_INT);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), deviceType);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Build.MODEL);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Build.BRAND);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Build.MANUFACTURER);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Locale.getDefault().getLanguage());
            jsonObject.put(i.a.a.a.a.a.a.c.a(""),
                    DisplayUtils.getScreenWidth(appContext)
                            + i.a.a.a.a.a.a.c.a("")
                            + DisplayUtils.getScreenHeight(appContext));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), dpiToDensityName(DisplayUtils.getDensityDpi(appContext)));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), DisplayUtils.getDensityDpi(appContext));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), i.a.a.a.a.a.a.c.a(""));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), DeviceIdHelper.getDeviceId(appContext));
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), buildRomInfo());
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), Build.CPU_ABI);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), cachedRate);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), cachedTime);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), OverseasConfig.getInstance().getValue());
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), DeviceUtils.getDeviceState());
            // Rounded up to one decimal place
            jsonObject.put(i.a.a.a.a.a.a.c.a(""),
                    Math.ceil(DeviceUtils.getDeviceLevel() * 10.0f) / 10.0);
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), DeviceUtils.isDeviceActive() ? 0 : 1);

            final SdkSettings sdkSettings = AdSdkManager.getSettings();
            jsonObject.put(i.a.a.a.a.a.a.c.a(""), ProcessUtils.query(appContext, i.a.a.a.a.a.a.c.a("")));
            if (sdkSettings.isEnabled(i.a.a.a.a.a.a.c.a(""))) {
                jsonObject.put(i.a.a.a.a.a.a.c.a(""), StorageUtils.getTotalSpace());
            }
            if (sdkSettings.isEnabled(i.a.a.a.a.a.a.c.a(""))) {
                jsonObject.put(i.a.a.a.a.a.a.c.a(""), StorageUtils.getFreeSpace());
            }
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    private String getSimOperator(Context context) {
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(i.a.a.a.a.a.a.c.a(""));
            if (tm != null) {
                simOperator = tm.getSimOperator();
            }
        } catch (Throwable ignored) {
        }
        return simOperator;
    }

    private String dpiToDensityName(int dpi) {
        switch (dpi) {
            case 120:
                return i.a.a.a.a.a.a.c.a("");
            case 160:
                return i.a.a.a.a.a.a.c.a("");
            case 240:
                return i.a.a.a.a.a.a.c.a("");
            case 320:
                return i.a.a.a.a.a.a.c.a("");
            case 480:
                return i.a.a.a.a.a.a.c.a("");
            case 640:
                return i.a.a.a.a.a.a.c.a("");
            default:
                return i.a.a.a.a.a.a.c.a("");
        }
    }
}
