/*
 * Produces ANR reports for the current process from two sources. One is the ActivityManager error
 * state, polled through collectAnr. The other is text read by a FileObserver when a watched file
 * is written, which is held in pendingAnr until the next poll. All state is static and shared by
 * every caller. collectAnr allows at most one report per five seconds, drops a report identical to
 * the previous one, and sets recovered to show which source the last result came from.
 */
package com.ralnevan.insight.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.FileObserver;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.FileSource;
import com.ralnevan.insight.util2.FeatureSwitch;
import com.ralnevan.insight.util2.ProcessUtils;
import com.ralnevan.insight.util2.ThrowableUtils;

import org.json.JSONObject;

import text.StringDecoder;

public class AnrMonitor {
    /**
     * Uptime in milliseconds of the last returned report; -1 until the first one.
     */
    public static long lastAnrTime = -1;
    public static String pendingAnr;
    public static boolean recovered;
    public static ActivityManager.ProcessErrorStateInfo lastErrorInfo;

    public static String collectAnr(Context context, int retry) {
        if (FeatureSwitch.isEnabled(256)) {
            recovered = false;
            return StringDecoder.decode("");
        }
        // Example: a report at uptime 10000 blocks every call until 15000. At 13000 the difference
        // is 3000, which is below 5000, so null is returned.
        if (SystemClock.uptimeMillis() - lastAnrTime < 5000) {
            return null;
        }
        try {
            ActivityManager.ProcessErrorStateInfo crashingApp =
                    ProcessUtils.findCrashedProcess(context, retry);
            // Only an error state whose pid is this process counts; an entry for another process
            // falls through to the pending file text.
            if (crashingApp != null && Process.myPid() == crashingApp.pid) {
                boolean sameAnr = lastErrorInfo != null
                        && AnrInfoFormatter.isSameAnr(lastErrorInfo, crashingApp);
                if (sameAnr) {
                    return null;
                }
                lastErrorInfo = crashingApp;

                // A live error state wins over file text, so any pending text is dropped, and
                // recovered false marks that this result came from ActivityManager.
                pendingAnr = null;
                lastAnrTime = SystemClock.uptimeMillis();
                recovered = false;
                return AnrInfoFormatter.formatAnrInfo(crashingApp);
            }
        } catch (Throwable ignore) {
        }
        // Reached when no matching error state was found or the lookup threw. File text is
        // returned once and then cleared.
        String pending = pendingAnr;
        if (pending != null) {
            recovered = true;
            setPendingAnr(null);
            lastAnrTime = SystemClock.uptimeMillis();
            return pending;
        }
        return null;
    }

    public static String setPendingAnr(String pendingAnr) {
        AnrMonitor.pendingAnr = pendingAnr;
        return pendingAnr;
    }

    public static FileObserver fileObserver;

    public static JSONObject buildMainThreadStack(boolean restricted) {
        try {
            Thread mainThread = Looper.getMainLooper().getThread();
            StackTraceElement[] trace = mainThread.getStackTrace();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), 1);
            json.put(StringDecoder.decode(""), ThrowableUtils.elementsToString(trace));
            return json;
        } catch (Throwable e) {
            ApmLogger.getInstance()
                    .logError(StringDecoder.decode(""), e);
            return null;
        }
    }

    public static void watchAnrFile(final String filepath, final FileSource source) {
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }

        // Only one observer is kept; the old one was stopped above. Events fire after a write is
        // closed or a file is moved into the path. The callback runs on the observer's own thread
        // and stores whatever source.read returns as the pending text.
        fileObserver = new FileObserver(filepath, FileObserver.CLOSE_WRITE
                | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, @Nullable String path) {
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                try {
                    AnrMonitor.setPendingAnr(source.read(filepath, path));
                } catch (Throwable t) {
                    ApmLogger.getInstance()
                            .logError(StringDecoder.decode(""), t);
                }
            }
        };
        fileObserver.startWatching();
    }

    public static boolean isRecovered() {
        return recovered;
    }

    /**
     * Lets the next error state identical to the last one be reported again.
     */
    public static void clearLastError() {
        AnrMonitor.lastErrorInfo = null;
    }
}
