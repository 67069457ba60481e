/*
 * Reports a Dart crash stack asynchronously. The two shorter entry points pass nulls into
 * reportDartCrashWithAllParams. On the default TaskExecutor it builds a CrashEntity from the stack
 * and start time, passes it through ReportManager as a DART crash, and merges each non-null map
 * into a nested JSON object. It then saves the JSON through ReportStore and hands the save result
 * to the callback.
 */
package com.ralnevan.insight.dart;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ResultCallback;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.anr.ReportManager;
import com.ralnevan.insight.upload.ReportStore;

import text.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class DartReporter {
    public static void reportDartCrash(final String stack) {
        reportDartCrashWithParams(stack, null, null, null);
    }

    public static void reportDartCrashWithParams(final String stack, @Nullable final Map<? extends String, ? extends String> params,
                                                 @Nullable final Map<String, String> headerParams, @Nullable final ResultCallback callback) {
        reportDartCrashWithAllParams(stack, params, headerParams, null, callback);
    }

    public static void reportDartCrashWithAllParams(final String stack, @Nullable final Map<? extends String, ? extends String> params,
                                                    @Nullable final Map<String, String> headerParams, @Nullable final Map<String, String> customParams, @Nullable final ResultCallback callback) {
        // Taken on the caller's thread, so the report carries the time it was requested, not the
        // time the task ran.
        final long startTime = System.currentTimeMillis();
        try {
            // If posting throws, the exception is swallowed, nothing runs, and the callback is
            // never called.
            TaskExecutor.getDefault().post(new Runnable() {
                @Override
                public void run() {
                    boolean result = false;
                    try {
                        Context context = ApmInsight.getContext();
                        CrashEntity entity = CrashEntity.create(startTime, context, stack);
                        // All later merges and the save use the entity returned here, not the one
                        // built above.
                        CrashEntity riskImageEntity = ReportManager.getInstance().report(CrashType.DART, entity);

                        if (params != null) {
                            JSONObject crash = riskImageEntity.getJson().optJSONObject(StringDecoder.decode(""));
                            // optJSONObject returns null when the key is absent or not an object,
                            // so a new object is filled and then put under the key.
                            if (crash == null) {
                                crash = new JSONObject();
                            }
                            CrashEntity.putAll(crash, params);
                            riskImageEntity.put(StringDecoder.decode(""), crash);
                        }

                        if (headerParams != null) {
                            JSONObject event = riskImageEntity.getJson().optJSONObject(StringDecoder.decode(""));
                            if (event == null) {
                                event = new JSONObject();
                            }
                            CrashEntity.putAll(event, headerParams);
                            riskImageEntity.put(StringDecoder.decode(""), event);
                        }

                        // Unlike the two blocks above, a new object is attached before it is
                        // filled. An existing one is filled in place, since optJSONObject returns
                        // the stored instance.
                        if (customParams != null) {
                            JSONObject custom = riskImageEntity.getJson().optJSONObject(StringDecoder.decode(""));
                            if (custom == null) {
                                custom = new JSONObject();
                                riskImageEntity.put(StringDecoder.decode(""), custom);
                            }
                            CrashEntity.putAll(custom, customParams);
                        }

                        result = ReportStore.getInstance().saveJavaReport(startTime, riskImageEntity.getJson());
                    } catch (Throwable ignored) {
                    }
                    // Any failure above leaves result false, and the callback still runs on the
                    // executor thread with that value. Exceptions thrown by the callback are
                    // swallowed.
                    if (callback != null) {
                        try {
                            callback.onResult(result);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }
}
