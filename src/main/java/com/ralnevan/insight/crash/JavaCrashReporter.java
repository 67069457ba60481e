/*
 * Handles a Java crash by creating a marked per-crash directory under the base directory and
 * running ReportManager's step-by-step JAVA report through an anonymous StepListener. onStep fills
 * one shared CrashEntity according to the step index. Step 0 adds the stack trace and crash
 * metadata, step 1 adds thread and native state and notifies CrashHandler callbacks, step 2 adds
 * message-queue and app state, step 3 adds thread stacks and samples, and step 5 adds the path.
 * Memory info goes in at step 2 or step 4. After each step, onStepDone writes the entity's JSON to
 * a file in the crash directory unless that step's feature switch is on. When report returns, the
 * time elapsed since the crash is added to the resulting entity.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.AnrTracker;
import com.ralnevan.insight.anr.MessageQueueAccessor;
import com.ralnevan.insight.config.CrashConfig;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.AppState;
import com.ralnevan.insight.runtime.StackSampler;
import com.ralnevan.insight.runtime.anr.ActivityStateTracker;
import com.ralnevan.insight.runtime.anr.CrashCollector;
import com.ralnevan.insight.runtime.anr.ReportManager;
import com.ralnevan.insight.util2.FeatureSwitch;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ProcessUtils;
import com.ralnevan.insight.util2.ThrowableUtils;
import text.StringDecoder;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class JavaCrashReporter implements CrashCallback {

    public Context context;

    public JavaCrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(Throwable th) {
        // Returns true for every throwable, so this callback handles any Java crash passed to it.
        return true;
    }

    public static int getVersion() {
        return 6;
    }

    @Override
    public void onCrash(final long crashTime, final Thread crashThread, final Throwable throwable, final String path, final File logFile, final String extraHeaderInfo, final boolean logOverSize) {

        // The crash path is resolved against PathUtils.getBaseDir, and its last segment is
        // registered as a CrashHandler marker before the directory is created.
        File file = new File(PathUtils.getBaseDir(this.context), path);
        CrashHandler crashHandler = CrashHandler.getInstance();
        String dirName = file.getName();
        crashHandler.addMarker(dirName);
        file.mkdirs();
        FileUtils.markNativeCrashFile(file);
        // Computed once so that steps 2 and 4 agree and memory info is collected exactly once.
        // With an OutOfMemoryError in the cause chain it is added at step 2, otherwise at step 4.
        final boolean hasOutOfMemoryCause = ThrowableUtils.hasOutOfMemoryCause(throwable);
        // The returned entity is the one amended with elapsed-time fields after reporting
        // finishes.
        CrashEntity reportCrash = ReportManager.getInstance().report(CrashType.JAVA, null, new CrashCollector.StepListener() {

            public long stepStartTime = 0;

            @Override
            public CrashEntity onStep(int i, CrashEntity crashEntity) {
                this.stepStartTime = SystemClock.uptimeMillis();
                // Dispatches on the step index: 0 falls through to the block at the end, 1 is
                // handled here, 2 falls to the message-queue block, 3 to 5 go to the inner branch,
                // and any other index returns the entity unchanged.
                if (i != 0) {
                    if (i == 1) {
                        // A null crash thread is recorded as an empty name rather than failing.
                        crashEntity.put(StringDecoder.decode(""), crashThread != null ? (Object) crashThread.getName() : "");
                        crashEntity.put(StringDecoder.decode(""), Integer.valueOf(Process.myTid()));
                        crashEntity.put(StringDecoder.decode(""), Npth.hasCrashWhenJavaCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        String nativeImplState;
                        if (NativeImpl.isLoaded()) {
                            nativeImplState = StringDecoder.decode("");
                        } else {
                            nativeImplState = StringDecoder.decode("");
                        }
                        crashEntity.put(StringDecoder.decode(""), nativeImplState);
                        // Callbacks run after the thread and native fields are set, so they can
                        // read or extend them in the same entity.
                        CrashHandler.getInstance().notifyCallbacks(crashThread, throwable, false, crashEntity);
                        return crashEntity;
                    } else if (i != 2) {
                        if (i == 3) {
                            JSONObject threadStacks = ThrowableUtils.getThreadStacks(Thread.currentThread().getName());
                            // When no stacks are returned, the field is left out.
                            if (threadStacks != null) {
                                crashEntity.put(StringDecoder.decode(""), threadStacks);
                            }
                            JSONArray sample = StackSampler.sample(ApmInsight.getThreads());
                            crashEntity.put(StringDecoder.decode(""), (Object) sample);
                        } else if (i != 4) {
                            if (i == 5) {
                                crashEntity.put(StringDecoder.decode(""), (Object) path);
                            }
                        } else if (!hasOutOfMemoryCause) {
                            // Skipped for OOM crashes because step 2 already added memory info.
                            ProcessUtils.addMemoryInfo(JavaCrashReporter.getContext(JavaCrashReporter.this), crashEntity.getJson());
                        }
                        return crashEntity;
                    }
                    if (hasOutOfMemoryCause) {
                        ProcessUtils.addMemoryInfo(JavaCrashReporter.getContext(JavaCrashReporter.this), crashEntity.getJson());
                    }
                    JSONArray historyMessages = AnrTracker.getInstance().getHistoryMessages();
                    // A single uptime reading is taken so that the current message and the
                    // pending-queue dump share one reference time; the dump is capped at 100
                    // messages.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    JSONObject currentMessage = AnrTracker.getInstance().getCurrentMessage(uptimeMillis).toJson();
                    JSONArray pendingMessages = MessageQueueAccessor.dumpMessages(100, uptimeMillis);
                    crashEntity.put(StringDecoder.decode(""), (Object) historyMessages);
                    crashEntity.put(StringDecoder.decode(""), currentMessage);
                    crashEntity.put(StringDecoder.decode(""), (Object) pendingMessages);
                    crashEntity.put(StringDecoder.decode(""), String.valueOf(AppState.getState()));
                    crashEntity.put(StringDecoder.decode(""), String.valueOf(CrashConfig.isEnabled()));
                    return crashEntity;
                }
                // Step 0 records the stack trace, the OOM flag, the crash time, and the activity
                // scenario and launch time.
                crashEntity.put(StringDecoder.decode(""), (Object) ThrowableUtils.getStackTraceString(throwable));
                crashEntity.put(StringDecoder.decode(""), Boolean.valueOf(hasOutOfMemoryCause));
                crashEntity.put(StringDecoder.decode(""), Integer.valueOf(1));
                crashEntity.put(StringDecoder.decode(""), Long.valueOf(crashTime));
                crashEntity.put(StringDecoder.decode(""), Integer.valueOf(ActivityStateTracker.getScenario()));
                crashEntity.put(StringDecoder.decode(""), Long.valueOf(ActivityStateTracker.getLaunchTime()));
                // Header info is stored under two fields; the over-size flag is written only when
                // it is true and header info is present.
                if (extraHeaderInfo != null) {
                    crashEntity.put(StringDecoder.decode(""), (Object) extraHeaderInfo);
                    crashEntity.put(StringDecoder.decode(""), extraHeaderInfo);
                    if (logOverSize) {
                        crashEntity.put(StringDecoder.decode(""), String.valueOf(logOverSize));
                    }
                }
                return crashEntity;
            }

            @Override
            public CrashEntity onStepDone(int i, CrashEntity crashEntity, boolean z) {
                // An enabled switch for this step suppresses its file, but the entity still passes
                // on to later steps.
                if (FeatureSwitch.isEnabled(FeatureSwitch.toFlag(i))) {
                    return crashEntity;
                }
                try {
                    // The file name is the directory name, a separator and the step index, so each
                    // step gets its own file. An IOException is only printed, so the report
                    // continues.
                    FileUtils.writeString(new File(file, file.getName() + StringDecoder.decode("") + i), crashEntity.getJson().toString(), false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return crashEntity;
            }

            @Override
            public void onStepError(Throwable th) {
            }
        }, true);
        // This is wall-clock time since the crash. It is stored both in milliseconds and in whole
        // seconds by integer division, so 2500 ms gives "2500" and "2".
        long elapsedMillis = System.currentTimeMillis() - crashTime;
        // Failures while amending the entity are logged rather than thrown out of the crash path.
        try {
            reportCrash.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportCrash.putString(StringDecoder.decode(""), String.valueOf(elapsedMillis));
            reportCrash.put(StringDecoder.decode(""), String.valueOf(elapsedMillis / 1000));
        } catch (Throwable th) {
            ApmLogger.getInstance().error(StringDecoder.decode(""), th);
        }
        if (!FeatureSwitch.isEnabled(4)) {
            FeatureSwitch.isEnabled(2048);
        }
    }

    /**
     * Static accessor that the anonymous listener uses to reach the reporter's context.
     */
    public static Context getContext(JavaCrashReporter reporter) {
        return reporter.context;
    }
}
