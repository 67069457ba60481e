/*
 * Rewrites tracking URL lists by replacing macro tokens with runtime values: a timestamp and the
 * device ID, and in the ad-aware variant also the request ID, a mapped ad type, the advertising
 * ID, a fixed decoded value and the URL-encoded user agent. Both list methods return a new list
 * with one entry per input URL, in the same order. When their boolean flag is set they pass each
 * URL to fillRandomMacros as the last step. mapTrackType supplies the ad-type value and has no
 * side effects.
 */
package com.bytedance.sdk.openadsdk.tracking;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import com.com.bytedance.overseas.sdk.config.OverseasConfig;

import text.StringDecoder;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟踪相关 URL 工具类：处理时间戳与设备 ID 宏替换。
 */
public class TrackingUrlUtils {

    /**
     * 处理跟踪 URL 列表，替换时间戳和设备ID宏。
     *
     * 替换内容：
     * - 时间戳宏 → 毫秒时间戳字符串
     * - 设备ID宏 → 设备ID（设备ID非空时）
     *
     * @param list       原始跟踪 URL 列表
     * @param replaceDid 是否额外填充随机数与时间戳宏
     * @return 替换后的新列表（不会为 null）
     */
    public static List<String> processUrls(final List<String> list, final boolean replaceDid) {
        String deviceId = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
        // A null list gives an empty list rather than null.
        if (list == null) return new ArrayList<>();

        List<String> processed = new ArrayList<>();
        for (String url : list) {
            // Either of the two timestamp tokens triggers replacement, and both tokens receive the
            // same millisecond value, so a URL that carries both stays consistent.
            if (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) {
                long ts = System.currentTimeMillis();
                url = url.replace(StringDecoder.decode(""), String.valueOf(ts))
                        .replace(StringDecoder.decode(""), String.valueOf(ts));
            }
            // When the device ID is empty, the device tokens are left in the URL as they are
            // rather than replaced with an empty value.
            if ((url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")))
                && !TextUtils.isEmpty(deviceId)) {
                url = url.replace(StringDecoder.decode(""), deviceId)
                        .replace(StringDecoder.decode(""), deviceId);
            }
            // This runs after the timestamp and device steps, so those replacements are already in
            // the string when the random and time macros are filled.
            if (replaceDid) {
                url = fillRandomMacros(url);
            }
            processed.add(url);
        }
        return processed;
    }

    /**
     * 使用安全随机数与当前时间戳填充 URL 中的宏。
     *
     * @param url 待处理的 URL
     * @return 处理后的 URL
     */
    public static String fillRandomMacros(String url) {
        // Null or empty URLs are returned unchanged.
        if (!TextUtils.isEmpty(url)) {
            try {
                // Each call creates a new SecureRandom. nextLong can be negative, so the inserted
                // value may start with a minus sign.
                SecureRandom random = new SecureRandom();
                url = url.replace(StringDecoder.decode(""), String.valueOf(random.nextLong()));
                // This timestamp is read separately from the one in the list methods, so the two
                // can differ by a few milliseconds.
                url = url.replace(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                // Any exception is logged, and the URL is returned with whatever replacements
                // succeeded before it.
                Logger.e(StringDecoder.decode(""), e.getMessage());
            }
        }
        return url;
    }

    /**
     * Starts with the same two steps as processUrls, then fills ad-specific macros. Each step runs
     * only when its token is present in the URL.
     */
    public static List<String> processUrlsWithAd(final List<String> list, final boolean replaceDid, AdModel ad) {
        String deviceId = DeviceIdHelper.getDeviceId(AdSdkManager.getContext());
        if (list == null) return new ArrayList<>();
        List<String> processed = new ArrayList<>();
        for (String url : list) {
            if (url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode(""))) {
                long ts = System.currentTimeMillis();
                url = url.replace(StringDecoder.decode(""), String.valueOf(ts));
                url = url.replace(StringDecoder.decode(""), String.valueOf(ts));
            }
            if ((url.contains(StringDecoder.decode("")) || url.contains(StringDecoder.decode("")))
                    && !TextUtils.isEmpty(deviceId)) {
                url = url.replace(StringDecoder.decode(""), deviceId);
                url = url.replace(StringDecoder.decode(""), deviceId);
            }
            // The request-ID token stays unreplaced when the ad is null or its request ID is
            // empty.
            if (url.contains(StringDecoder.decode("")) && ad != null
                    && !TextUtils.isEmpty(ad.getRequestId())) {
                url = url.replace(StringDecoder.decode(""), ad.getRequestId());
            }
            if (url.contains(StringDecoder.decode("")) && ad != null) {
                // Unknown ad types turn the token into the text -1; for example type 7 gives -1
                // and type 15 gives 5.
                url = url.replace(StringDecoder.decode(""), String.valueOf(mapTrackType(ad.getAdType())));
            }
            if (url.contains(StringDecoder.decode(""))) {
                url = url.replace(StringDecoder.decode(""), OverseasConfig.getInstance().getAdvertisingId());
            }
            if (url.contains(StringDecoder.decode(""))) {
                url = url.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            if (url.contains(StringDecoder.decode(""))) {
                // URLEncoder.encode without a charset uses the platform default encoding, and
                // spaces in the user agent become plus signs.
                url = url.replace(StringDecoder.decode(""), URLEncoder.encode(AdCacheUtils.getUserAgent()));
            }

            if (replaceDid) {
                url = fillRandomMacros(url);
            }
            processed.add(url);
        }
        return processed;
    }

    /**
     * 将广告类型映射为 tracking 宏的取值。
     * <p>
     * 定义：
     * type 2 -> 2
     * type 3 -> 3
     * type 4 -> 4
     * type 5 / 15 -> 5
     *
     * @param type 广告类型
     * @return 映射后的宏数值；无法识别时返回 -1
     */
    public static int mapTrackType(int type) {
        // Types 5 and 15 collapse to the same value, so the macro cannot tell them apart.
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
            case 15:
                return 5;
            default:
                // Any other input, including 0 and negative types, returns -1.
                return -1;
        }
    }
}
