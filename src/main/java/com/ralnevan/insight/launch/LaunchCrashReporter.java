/*
 * Builds a launch-crash report when a crash callback fires. It creates a directory named after the
 * process under the base dir, then passes a step listener to `ReportManager.report`. The
 * listener's `onStep` fills the `CrashEntity` by step number: 0 for stack and timing, 1 for thread
 * and process data plus notifying crash callbacks, 2 for device id and message-queue snapshots, 3
 * for thread stacks, 4 for memory info and 5 for the process name. `onStepDone` may write a
 * snapshot file after each step. Once `report` returns, the time elapsed since the crash is added
 * to the entity.
 */
package com.ralnevan.insight.launch;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.anr.AnrTracker;
import com.ralnevan.insight.anr.MessageQueueAccessor;
import com.ralnevan.insight.cleanup.FileMarker;
import com.ralnevan.insight.crash.CrashCallback;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.runtime.LimitChecker;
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

public class LaunchCrashReporter implements CrashCallback {
    public Context context;

    public LaunchCrashReporter(@NonNull Context context) {

        this.context = context;
    }

    /**
     * Every throwable is accepted, so this reporter runs for every crash it is given.
     */
    @Override
    public boolean accept(Throwable crash) {
        return true;
    }

    @Override
    public void onCrash(final long crashTime, final Thread thread, final Throwable throwable, final String processName, final File crashDir, final String eventType, final boolean uiThread) {
        reportLaunchCrash(crashTime, thread, throwable, processName, crashDir, eventType, uiThread);
    }

    /**
     * Synchronized on the reporter, so crashes arriving on several threads are processed one at a
     * time.
     */
    private synchronized void reportLaunchCrash(final long crashTime, final Thread thread, final Throwable throwable, final String processName, final File crashDir, final String eventType, final boolean uiThread) {
        File crashFile = new File(PathUtils.getBaseDir(context), processName);
        // The directory name is registered with the crash handler before the directory is created.
        CrashHandler.getInstance().addMarker(crashFile.getName());
        crashFile.mkdirs();
        FileUtils.markNativeCrashFile(crashFile);
       // Computed once, this decides where memory info goes: step 2 for OOM crashes, step 4 for
       // the rest, so each report gets it in exactly one of them.
       final  boolean isOOM =  ThrowableUtils.hasOutOfMemoryCause(throwable);

        CrashCollector.StepListener singleInfoListener = new CrashCollector.StepListener() {
            public long mCostTimeMs = 0;

            @Override
            public CrashEntity onStep(int step, CrashEntity crashEntity) {
                // Holds the uptime at the start of the latest step; it is overwritten on every
                // call.
                mCostTimeMs = SystemClock.uptimeMillis();
                switch (step) {
                    case 0: {
                        crashEntity.put(StringDecoder.decode(""),
                                (Object) ThrowableUtils.getStackTraceString(throwable));
                        crashEntity.put(StringDecoder.decode(""),
                               (Object) StringDecoder.decode(""));
                        crashEntity.put(StringDecoder.decode(""), isOOM);
                        crashEntity.put(StringDecoder.decode(""), crashTime);
                        crashEntity.put(StringDecoder.decode(""), ActivityStateTracker.getScenario());
                        crashEntity.put(StringDecoder.decode("") , ActivityStateTracker.getLaunchTime());

                        // With no event type, the two event fields and the UI-thread flag are all
                        // left out.
                        if (eventType == null) {
                            break;
                        }
                        crashEntity.put(StringDecoder.decode(""), (Object) eventType);
                        crashEntity.put(StringDecoder.decode(""), eventType);
                        // The UI-thread flag is written only when true, as the string form of the
                        // boolean.
                        if (uiThread) {
                            crashEntity.put(StringDecoder.decode(""), String.valueOf(uiThread));
                        }
                        break;
                    }
                    case 1:
                        crashEntity.put(StringDecoder.decode(""), crashTime);
                        crashEntity.put(StringDecoder.decode(""),
                                ProcessUtils.isMainProcess(context));
                        crashEntity.put(StringDecoder.decode(""), CrashType.JAVA);
                        // An empty string stands in when no thread was passed.
                        crashEntity.put(StringDecoder.decode(""), thread != null ? (Object) thread.getName() : "");
                        crashEntity.put(StringDecoder.decode(""), android.os.Process.myTid());

                        crashEntity.put(StringDecoder.decode(""),
                                Npth.hasCrashWhenJavaCrash() ? StringDecoder.decode("") : StringDecoder.decode(""));

                        crashEntity.put(StringDecoder.decode(""),
                                   NativeImpl.isStarted() ? StringDecoder.decode("") : StringDecoder.decode(""));

                        // Callbacks are notified after the thread and process fields above are
                        // set, so they can read them from the entity.
                        CrashHandler.getInstance().notifyCallbacks(thread, throwable, true, crashEntity);
                        break;
                    case 2: {

                        if (isOOM) {
                            ProcessUtils.addMemoryInfo(context, crashEntity.getJson());
                        }
                        crashEntity.put(StringDecoder.decode(""), (Object) DeviceId.getDeviceId(context));

                        JSONArray historyMessages = AnrTracker.getInstance().getHistoryMessages();
                        // A single `nowTime` is used for both the pending-message snapshot and the
                        // queue dump, so both are measured from the same instant; at most 100
                        // queued messages are dumped.
                        final long nowTime = SystemClock.uptimeMillis();
                        JSONObject pendingMessages = AnrTracker.getInstance().getCurrentMessage(nowTime).toJson();
                        JSONArray superMessages = MessageQueueAccessor.dumpMessages(100, nowTime);

                        crashEntity.put(StringDecoder.decode(""), (Object) historyMessages);
                        crashEntity.put(StringDecoder.decode(""), pendingMessages);
                        crashEntity.put(StringDecoder.decode(""), (Object) superMessages);

                        crashEntity.put(StringDecoder.decode(""), String.valueOf(LimitChecker.getStatus()));
                        crashEntity.put(StringDecoder.decode(""), String.valueOf(FileMarker.tryStart()));

                        break;
                    }
                    case 3: {
                        // Looks up stacks by the name of the thread running this code, which may
                        // not be the crashing `thread`; nothing is stored when the lookup returns
                        // null.
                        JSONObject currentThread = ThrowableUtils.getThreadStacks(Thread.currentThread().getName());
                        if (currentThread != null) {
                            crashEntity.put(StringDecoder.decode(""), currentThread);

                        }
                        JSONArray xcStack = StackSampler.getStacks(ApmInsight.getSessionId());
                        crashEntity.put(StringDecoder.decode("") , (Object) xcStack);
                        break;
                    }
                    case 4: {
                          // Non-OOM crashes get memory info here; OOM crashes already got it in
                          // step 2.
                          if(!isOOM)
                          ProcessUtils.addMemoryInfo(context,crashEntity.getJson());

                           break;
                    }
                    case 5:
                        crashEntity.put(StringDecoder.decode(""), (Object) processName);
                        break;
                    default:
                        break;
                }
                return crashEntity;
            }

            @Override
            public CrashEntity onStepDone(int step, CrashEntity crashEntity, boolean done) {
                // A snapshot is written only when the feature switch for this step is off; the
                // file sits in the crash directory and its name ends with the step number.
                if (!FeatureSwitch.isEnabled(FeatureSwitch.stepFlag(step))) {
                    try {
                        File stepFile = new File(crashFile, crashFile.getName() + StringDecoder.decode("") + step);
                        FileUtils.writeString(stepFile, crashEntity.getJson().toString(), false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return crashEntity;
            }

            @Override
            public void onStepError(Throwable throwable) {
            }

        };
        // Runs the steps for a LAUNCH-type report and returns the filled entity, which the lines
        // below extend.
        CrashEntity crashEntity = ReportManager.getInstance().report(CrashType.LAUNCH, null, singleInfoListener, true);

        // Assumes `crashTime` is wall-clock milliseconds. For example, a crash at 1000 with the
        // clock now at 3500 gives 2500, stored as an extra, and 2 as whole seconds by integer
        // division.
        long costMillis = System.currentTimeMillis() - crashTime;
        try {
            crashEntity.put(StringDecoder.decode(""), StringDecoder.decode(""));

            crashEntity.putExtra(StringDecoder.decode(""), String.valueOf(costMillis));
            crashEntity.put(StringDecoder.decode(""), String.valueOf(costMillis / 1000));
        } catch (Throwable throwable1) {
            // Any failure while adding the timing fields is reported to the logger, not rethrown.
            ApmLogger.getInstance().reportError(StringDecoder.decode(""), throwable1);
        }

        if (FeatureSwitch.isEnabled(4)) {
            return;
        }

        if (!Npth.isStopUpload() && !FeatureSwitch.isEnabled(2048)) {
            return;
        }

    }


}
