/*
 * Expands macro placeholders in a list of tracking URLs. The setters fill macroValues by MacroKey
 * and return the builder so calls can be chained. build then replaces every MacroKey in each
 * non-empty URL, using "" for keys never set. The constructor seeds c_3 with a random number once,
 * so every URL from every build call of one instance shares that value.
 */
package com.bytedance.sdk.openadsdk.core.tracking.url;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.tracking.loader.AppInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TrackingUrlBuilder {

    @NonNull
    public final List<String> urls;
    @NonNull
    public final Map<MacroKey, String> macroValues;

    /**
     * The list is stored as given and read again on each build call.
     */
    public TrackingUrlBuilder(@NonNull List<String> urls) {
        this.urls = urls;
        macroValues = new HashMap<>();
        macroValues.put(MacroKey.c_3, randomNumber());
    }

    @NonNull
    private String randomNumber() {
        // Math.random lies in [0, 1), so the rounded value runs from 0 to 100000000.
        long random = Math.round(Math.random() * 100000000);
        return String.format(Locale.US, text.StringDecoder.decode(""), random);
    }

    @NonNull
    public List<String> build() {
        List<String> activeUrls = new ArrayList<>();
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // Replace every macro placeholder with its value, or with an empty string if unset
            for (MacroKey key : MacroKey.values()) {
                String value = macroValues.get(key);
                if (value == null) {
                    value = "";
                }
                // replaceAll reads the assembled pattern as a regular expression and the value as
                // a replacement string, so '$' or '\' in a macro value has special meaning.
                url = url.replaceAll(text.StringDecoder.decode("") + key.name() + text.StringDecoder.decode(""), value);
            }
            activeUrls.add(url);
        }
        return activeUrls;
    }

    /**
     * Splits milliseconds into hours, minute of hour, second of minute and millisecond parts, e.g.
     * 3723045 gives 1, 2, 3 and 45.
     */
    @NonNull
    private String formatDuration(long time) {
        return String.format(
            Locale.getDefault(),
            text.StringDecoder.decode(""),
            TimeUnit.MILLISECONDS.toHours(time),
            TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1),
            time %= 1000
        );
    }

    /**
     * A null appInfo leaves any earlier value of macro a unchanged.
     */
    @NonNull
    public TrackingUrlBuilder setAppInfo(@Nullable AppInfo appInfo) {
        if (appInfo != null) {
            macroValues.put(MacroKey.a, appInfo.getMacroValue());
        }
        return this;
    }

    /**
     * A negative duration is ignored, keeping any earlier value of macro b.
     */
    @NonNull
    public TrackingUrlBuilder setDuration(@Nullable long duration) {
        if (duration >= 0) {
            String str = formatDuration(duration);
            if (!TextUtils.isEmpty(str)) {
                macroValues.put(MacroKey.b, str);
            }
        }
        return this;
    }

    /**
     * If encoding throws, the raw param is stored instead. A null or empty param leaves macro d
     * unchanged.
     */
    @NonNull
    public TrackingUrlBuilder setEncodedParam(@Nullable String param) {
        if (!TextUtils.isEmpty(param)) {
            try {
                param = URLEncoder.encode(param, text.StringDecoder.decode(""));
            } catch (Throwable ignored) {
            }
            macroValues.put(MacroKey.d, param);
        }
        return this;
    }
}
