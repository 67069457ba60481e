/*
 * Keeps the current FetchConfig for one setting type and replaces it from a server JSON response,
 * from a string stored in SharedPreferences, or from a value read back through EventReporter.
 * handleResponse can merge matching entries of a response array into the config object and parses
 * the result with parseConfig. In its finally block it writes the resulting JSON string to that
 * type's preferences file and reports it, and loadConfig and reloadConfig later parse that stored
 * string back. parseConfig is the single conversion step and returns null on any parse failure, so
 * the callers keep their previous config.
 */
package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.util.EventReporter;
import com.bytedance.sdk.component.network.util.Logger;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置管理类 负责配置的加载、保存和更新
 *
 */
public class ConfigManager {
    /**
     * Static, so a single lock serializes the preference write and the report for every instance
     * and type.
     */
    public static final Object LOCK = new Object();
    /**
     * Replaced as a whole object and never changed field by field here; it starts as a default
     * FetchConfig, and no path in this class sets it to null.
     */
    public FetchConfig config;
    public Context context;
    /**
     * Selects the setting object from CacheManager, which supplies the preferences file name, and
     * is also passed to EventReporter.
     */
    public int type;
    /**
     * When false, handleResponse and loadConfig return at once; reloadConfig does not check it.
     */
    public boolean enabled = true;

    public ConfigManager(Context context, boolean enabled, int type) {
        this.context = context;
        this.enabled = enabled;
        this.type = type;
        this.config = new FetchConfig();
    }

    /**
     * 处理配置响应
     * @param responseObject 配置响应JSON数据
     */
    public void handleResponse(JSONObject responseObject) {
        if (!enabled) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // Notifies the type's setting before any parsing, so this happens even when the response
        // later fails.
        CacheManager.getInstance().getSetting(type).onConfigUpdate();
        // Stays empty unless parsing succeeds, so a failed or empty response overwrites the stored
        // config with an empty string.
        String record = "";
        boolean mergeEnabled = false;
        try {
            mergeEnabled = responseObject.optInt(StringDecoder.decode(""), 0) > 0;
            JSONArray itemList = responseObject.optJSONArray(StringDecoder.decode(""));
            JSONObject mergedConfig = null;

            // 收集匹配的条目并合并为一个配置对象
            if (CacheManager.getInstance().getSetting(type).isConditionMergeEnabled() && mergeEnabled && itemList != null) {
                List<JSONObject> matchedConfigs = new ArrayList<>();
                int ilen = itemList.length();
                for (int i = 0; i < ilen; i++) {
                    // Every array element must hold a nested object; if one is missing,
                    // getJSONObject throws, the whole handling aborts into the catch, and config
                    // resets to defaults.
                    JSONObject itemConfig = ((JSONObject) itemList.get(i)).getJSONObject(StringDecoder.decode(""));
                    String groupValue = itemConfig.optString(StringDecoder.decode(""), "");
                    // Only entries whose group string equals the decoded value contribute to the
                    // merge.
                    if (groupValue.equals(StringDecoder.decode(""))) {
                        matchedConfigs.add(itemConfig.getJSONObject(StringDecoder.decode("")));
                    }
                }
                if (!matchedConfigs.isEmpty()) {
                    mergedConfig = new JSONObject();
                    // Keys are copied in list order, so a later matched entry overwrites the same
                    // key from an earlier one, and all values become strings. For example, {a:1}
                    // then {a:2,b:3} yield {a:"2",b:"3"}.
                    for (JSONObject partConfig : matchedConfigs) {
                        Iterator<String> keys = partConfig.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = partConfig.getString(key);
                            mergedConfig.put(key, value);
                        }
                    }
                }
            }
            JSONObject jsonConfig = responseObject.optJSONObject(StringDecoder.decode(""));
            if (jsonConfig == null && mergedConfig == null) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                // With no top-level object, the merged result alone is wrapped under one key; when
                // both exist, the merged result replaces any value under that key in the existing
                // object.
                if (jsonConfig == null) {
                    jsonConfig = new JSONObject();
                    jsonConfig.put(StringDecoder.decode(""), mergedConfig);
                } else {
                    if (mergedConfig != null) {
                        jsonConfig.put(StringDecoder.decode(""), mergedConfig);
                    }
                }
            }
            // 解析配置（jsonConfig 为空时解析返回 null）
            FetchConfig newConfig = parseConfig(jsonConfig);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                    (newConfig == null ? StringDecoder.decode("") : newConfig.toString()));

            // A null parse leaves the previous config in place and record empty.
            if (newConfig != null) {
                this.config = newConfig;
                record = jsonConfig.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any exception resets to defaults rather than keeping the previous config.
            config = new FetchConfig();
        } finally {
            // 保存配置
            synchronized (LOCK) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        CacheManager.getInstance().getSetting(type).getSpName(),
                        Context.MODE_PRIVATE
                );
                sharedPreferences
                        .edit()
                        .putString(StringDecoder.decode(""), record)
                        .apply();
                // Uses slot 1, the same slot that reloadConfig reads back.
                EventReporter.reportEvent(context, 1, record, type);
            }
        }
    }

    /**
     * 重新加载配置
     */
    public void reloadConfig() {
        try {
            // Reads the value handleResponse reported under slot 1 for this type; an empty value
            // keeps the current config.
            String record = EventReporter.readEventValue(context, 1, type);
            if (TextUtils.isEmpty(record)) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            // A malformed string throws here and is only logged, leaving config unchanged.
            JSONObject jsonConfig = new JSONObject(record);
            FetchConfig newConfig = parseConfig(jsonConfig);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                    (newConfig == null ? StringDecoder.decode("") : newConfig.toString()));

            if (newConfig != null) {
                this.config = newConfig;
            }
        } catch (Throwable e) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
    }

    /**
     * 获取配置对象
     * @return 配置对象
     */
    public FetchConfig getConfig() {
        return config;
    }

    /**
     * 解析配置JSON
     * @param jsonConfig JSON配置
     * @return 解析后的配置对象
     */
    private FetchConfig parseConfig(JSONObject jsonConfig) {
        // A null jsonConfig, or a key holding the wrong type, throws inside the try and ends in a
        // null return.
        try {
            // Starts from FetchConfig defaults, so absent optional keys keep those defaults.
            FetchConfig builder = new FetchConfig();
            if (jsonConfig.has(StringDecoder.decode(""))) {
                // Any non-zero integer means true; a non-numeric value throws and makes the whole
                // parse return null.
                builder.enabled = jsonConfig.getInt(StringDecoder.decode("")) != 0;
            }
            if (jsonConfig.has(StringDecoder.decode(""))) {
                builder.reportEnabled = jsonConfig.getInt(StringDecoder.decode("")) != 0;
            }
            if (jsonConfig.has(StringDecoder.decode(""))) {
                // Only the array's strings are used, each mapped to 0, with empty names skipped
                // and duplicates collapsed. A present but empty array gives an empty map, while an
                // absent key gives null, so the two cases stay distinct.
                JSONArray intParamList = jsonConfig.getJSONArray(StringDecoder.decode(""));
                HashMap<String, Integer> intParams = new HashMap<String, Integer>();
                if (intParamList.length() > 0) {
                    int length = intParamList.length();
                    for (int i = 0; i < length; i++) {
                        String key = intParamList.getString(i);
                        if (!TextUtils.isEmpty(key)) {
                            intParams.put(key, 0);
                        }
                    }
                }
                builder.intParams = intParams;
            } else {
                builder.intParams = null;
            }
            if (jsonConfig.has(StringDecoder.decode(""))) {
                JSONObject stringParamList = jsonConfig.getJSONObject(StringDecoder.decode(""));
                Map<String, String> stringParams = new HashMap<String, String>();
                if (stringParamList.length() > 0) {
                    Iterator<String> keys = stringParamList.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = stringParamList.getString(key);
                        // Entries whose key or value is empty are dropped rather than stored.
                        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                            continue;
                        }
                        stringParams.put(key, value);
                    }
                }
                builder.stringParams = stringParams;
            } else {
                builder.stringParams = null;
            }
            // optInt falls back to the current default when a key is missing or not convertible,
            // so these lines never abort the parse.
            builder.maxRetry = jsonConfig.optInt(StringDecoder.decode(""), builder.maxRetry);
            builder.minInterval = jsonConfig.optInt(StringDecoder.decode(""), builder.minInterval);
            builder.batchSize = jsonConfig.optInt(StringDecoder.decode(""), builder.batchSize);
            builder.timeout = jsonConfig.optInt(StringDecoder.decode(""), builder.timeout);
            builder.threadCount = jsonConfig.optInt(StringDecoder.decode(""), builder.threadCount);
            builder.sampleRate = jsonConfig.optInt(StringDecoder.decode(""), builder.sampleRate);
            builder.maxSize = jsonConfig.optInt(StringDecoder.decode(""), builder.maxSize);
            builder.ttl = jsonConfig.optInt(StringDecoder.decode(""), builder.ttl);
            builder.tag = jsonConfig.optString(StringDecoder.decode(""), builder.tag);
            return builder;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加载配置
     */
    public void loadConfig() {
        // Unlike reloadConfig, this respects the enabled switch.
        if (!enabled) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                CacheManager.getInstance().getSetting(type).getSpName(),
                Context.MODE_PRIVATE
        );
        // Null when nothing has been saved yet, and empty when handleResponse stored a failed
        // response; both cases keep the current config.
        String cacheConfig = sharedPreferences.getString(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(cacheConfig)) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            try {
                JSONObject jsonConfig = new JSONObject(cacheConfig);
                FetchConfig newConfig = parseConfig(jsonConfig);

                // A failed parse keeps whatever config was already held, usually the constructor's
                // defaults.
                if (newConfig != null) {
                    this.config = newConfig;
                }

                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") +
                        (newConfig == null ? StringDecoder.decode("") : newConfig.toString()));
            } catch (Throwable e) {
                e.printStackTrace();
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
        }
    }
}
