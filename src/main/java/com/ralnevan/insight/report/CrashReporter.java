/*
 * Builds CrashInfo reports of type ENSURE, either from a Throwable or from a raw stack-trace
 * array, and hands each one to ReportManager and ReportQueue. The public entry points differ in
 * which tag arguments they fill in and in whether they run on TaskExecutor; every Throwable path
 * ends in doReportCrash and every stack path in doReportStack. Both builders take the first stack
 * frame and a text trace, create the CrashInfo, attach optional string parameters through
 * attachParams, then report and enqueue it. Failures are logged or dropped, never thrown to the
 * caller.
 */
package com.ralnevan.insight.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashInfo;
import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.anr.ReportManager;
import com.ralnevan.insight.upload.ReportQueue;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.ThrowableUtils;

import text.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 上报一些错误堆栈, 类型为 {@link CrashType#ENSURE}.
 */
public final class CrashReporter {

    public static void reportCrash(
            final Object target, final Throwable error,
            final String logType, final boolean async, final Map annotation,
            String tag) {
        // Goes through reportCrashDefault, so the caller's tag lands in the type slot and the
        // custom tag is a fixed decoded value.
        reportCrashDefault(target, error, logType, async, annotation, tag);
    }

    /**
     * 上报异常堆栈
     */
    public static void reportEnsure(Throwable error, String logType, boolean async) {
        reportEnsureWithTag(error, logType, async, StringDecoder.decode(""));
    }

    /**
     * 上报异常堆栈，附带tag
     */
    public static void reportEnsureWithTag(Throwable error, String logType, boolean async,@NonNull String tag) {
        // No extra parameters are attached on this path, and the work is still queued on the
        // executor even when async is false; the flag only travels into the CrashInfo.
        reportEnsureAsync(error, logType, async, null, tag);
    }

    /**
     * 异步上报异常堆栈，附带tag和额外参数
     */
    public static void reportEnsureAsync(final Throwable error, final String logType,
                                         final boolean async, final Map<String, String> annotation,@NonNull
                                         final String tag) {
        try {
            // If submitting to the executor throws, the report is dropped with no log.
            TaskExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    reportCrash(null, error, logType, async, annotation, tag);
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public static void reportCrashDefault(
            final Object target, final Throwable error,
            final String logType, final boolean async, final Map<String, String> annotation,@NonNull String tag) {
        doReportCrash(target, error, logType, async, annotation, StringDecoder.decode(""), tag);
    }

    public static void reportCrashAsync(
            final Object target, final Throwable error,
            final String logType, final boolean async, final Map<String, String> annotation,
            final String customTag,@NonNull String type) {
        try {
            TaskExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Unlike reportCrash, the caller chooses both customTag and type here.
                    reportCrashWithParams(target, error, logType, async, annotation, customTag, type);
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * 异步上报调用栈，从index处开始截取
     */
    public static void reportStackEnsure(final StackTraceElement[] elements, final int index, @Nullable final String
            logType, final String customTag, final Map<String, String> params) {
        try {
            TaskExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Delegates to the six-argument overload, with errorTag set to a fixed decoded
                    // value.
                    reportStackEnsure(elements, index, logType, customTag, StringDecoder.decode(""), params);
                }
            });
        } catch (Throwable ignored) {
        }
    }

    public static void reportCrashWithParams(
            final Object target, final Throwable error,
            final String logType, final boolean async, final Map annotation,
            final String customTag,@NonNull String type) {
        doReportCrash(target, error, logType, async, annotation, customTag, type);
    }

    public static void reportStackEnsure(final StackTraceElement[] elements, final int index, @Nullable final String
            logType, final String customTag, final String errorTag, final Map params) {
        doReportStack(elements, index, logType, customTag, errorTag, params);
    }

    /**
     * 上报调用栈，从index处开始截取
     */
    public static void doReportStack(final StackTraceElement[] elements,
                                      final int index, @Nullable final String logType, final String customTag,@NonNull final String errorTag, final Map<String, String>
            params) {
        try {
            // At least two frames must remain from index onward: with 5 elements, index 3 passes
            // because 5 > 4, but index 4 returns without reporting.
            if (elements == null || elements.length <= index + 1) {
                return;
            }
            final StackTraceElement first = elements[index];
            if (first == null) {
                return;
            }
            String stackTrace = stackTraceToString(elements, index);
            if (TextUtils.isEmpty(stackTrace)) {
                return;
            }
            CrashInfo crashInfo = CrashInfo.create(first, stackTrace, logType,
                    Thread.currentThread().getName(), true, customTag, errorTag);
            attachParams(params, crashInfo);
            ReportManager.getInstance().report(CrashType.ENSURE, crashInfo);
            // Uses the untargeted enqueue because this path has no target object.
            ReportQueue.enqueue(crashInfo);
            DebugLog.warn(StringDecoder.decode("") + logType);
        } catch (Throwable t) {
            DebugLog.warn(t);
        }
    }

    public static void doReportCrash(
            final Object target, final Throwable error,
            final String logType, final boolean async, final Map<String, String> annotation,
            final String customTag,@NonNull final String type) {
        if (error == null) {
            return;
        }
        try {
            StackTraceElement[] elements = error.getStackTrace();
            // An empty stack trace throws here; the outer catch logs it, so nothing is reported.
            final StackTraceElement first = elements[0];
            if (first == null) {
                return;
            }
            String stackTrace = ThrowableUtils.getStackTraceString(error);
            if (TextUtils.isEmpty(stackTrace)) {
                return;
            }
            CrashInfo crashInfo = CrashInfo.create(first, stackTrace, logType,
                    Thread.currentThread().getName(), async, customTag, type);
            if (target != null) {
                // A target adds an EventSpec built from it, the error and its frames, and the
                // target is also passed to enqueueFor below.
                crashInfo.put(StringDecoder.decode(""), (Object) EventSpec.build(target, error, elements));
            }
            attachParams(annotation, crashInfo);
            ReportManager.getInstance().report(CrashType.ENSURE, crashInfo);
            ReportQueue.enqueueFor(target, crashInfo);
            DebugLog.warn(StringDecoder.decode("") + logType);
        } catch (Throwable t) {
            DebugLog.warn(t);
        }
    }

    public static void attachParams(Map<String, String> annotation, CrashInfo crashInfo) {
        try {
            JSONObject param = new JSONObject();
            // A null map attaches nothing; if any put fails, the whole parameter object is skipped
            // because it is attached only after the loop.
            if (annotation != null) {
                for (String key : annotation.keySet()) {
                    param.put(key, annotation.get(key));
                }
                crashInfo.put(StringDecoder.decode(""), param);
            }
        } catch (Throwable ignored) {
        }
    }

    @Nullable
    public static String stackTraceToString(StackTraceElement[] elements, int index) {
        // Returns null for a null or empty array; an index at or past the end yields an empty
        // string, which doReportStack also rejects.
        if (elements == null || elements.length <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = index; i < elements.length; i++) {
            ThrowableUtils.appendElement(elements[i], builder);
        }
        return builder.toString();
    }
}
