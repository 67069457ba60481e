/*
 * Base for collectors that fill a CrashEntity in a fixed sequence of numbered steps. collect runs
 * each step in turn, lets an optional StepListener act before and after it, and records each
 * step's elapsed uptime in the entity. runStep maps steps to base info, process info plus user
 * data, platform data, extra info and storage info, and step 3 does nothing here. Subclasses can
 * change the step count, the boolean hooks and buildReport, which runs once at the end. The
 * tracker, battery monitor and common params given at construction feed the fill steps.
 */
package com.ralnevan.insight.runtime.anr;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICommonParams;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.util2.FdCounter;
import com.ralnevan.insight.util2.ProcessUtils;
import com.ralnevan.insight.util2.StorageUtils;
import com.ralnevan.insight.util2.ThrowableUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import text.StringDecoder;

public abstract  class CrashCollector {

    public CrashType crashType;
    public Context context;
    public ICommonParams commonParams;
    public ActivityStateTracker activityTracker;
    public BatteryMonitor batteryMonitor;


    public CrashCollector(CrashType crashType, Context context,
                             ActivityStateTracker tracker, BatteryMonitor batteryMonitor) {
        this.crashType = crashType;
        this.context = context;
        this.activityTracker = tracker;
        this.batteryMonitor = batteryMonitor;
        // Reads the config at construction, so ApmInsight's config manager must be ready before
        // any collector is built.
        this.commonParams = ApmInsight.getConfigManager().getCommonParams();
    }


    /**
     * Listener called around each step. onStep and onStepDone can return a different entity, which
     * becomes the working entity for what follows, and onStepError receives failures from any
     * stage.
     */
    public interface StepListener {
        CrashEntity onStep(int step, CrashEntity crashEntity);
        CrashEntity onStepDone(int step, CrashEntity crashEntity, boolean isLastCollector);
        void onStepError(Throwable t);
    }

    /**
     * Number of steps collect runs; runStep handles steps 0 to 5.
     */
    public int getStepCount() {
        return 6;
    }

    public CrashEntity collect(CrashEntity crashEntity, @Nullable StepListener listener, boolean isLastCollector) {
        int stepCount = getStepCount();
        if (crashEntity == null) {
            crashEntity = new CrashEntity();
        }

        // Working entity the steps write into. Without a listener it stays the same object as
        // crashEntity, so steps write straight into the result.
        CrashEntity dockerEntity = crashEntity;
        for (int i = 0; i < stepCount; i++) {
            long cs = SystemClock.uptimeMillis();

            if (listener != null) {
                try {
                    dockerEntity = listener.onStep(i, dockerEntity);
                } catch (Throwable t) {
                    listener.onStepError(t);
                }
            }

            try {
                // A failing step leaves the working entity unchanged, and the error is reported
                // only when a listener exists.
                dockerEntity = runStep(i, dockerEntity);
            } catch (Throwable t) {
                if (listener != null) {
                    listener.onStepError(t);
                }
            }

            if (listener != null) {
                try {
                    // The last-step flag passed here is per step (i == stepCount - 1), separate
                    // from isLastCollector.
                    dockerEntity = listener.onStepDone(i, dockerEntity, i == stepCount - 1);
                } catch (Throwable t) {
                    listener.onStepError(t);
                }

                // For the last collector, each step's output is folded into the result and a fresh
                // working entity starts the next step. After step 0 the working entity itself
                // becomes the result; later steps are merged in through their JSON.
                if (isLastCollector) {
                    if (i != 0) {
                        crashEntity.merge(dockerEntity.getJson());
                    } else {
                        crashEntity = dockerEntity;
                    }
                    dockerEntity = new CrashEntity();
                }

            }

            // The timing key is a prefix plus the step index, and the value is elapsed
            // milliseconds as a string. For example, a step started at uptime 1000 and finished at
            // 1012 stores "12".
            crashEntity.putString(StringDecoder.decode("")+ String.valueOf(i), String.valueOf(SystemClock.uptimeMillis() - cs));
        }
        return buildReport(crashEntity);
    }

    public boolean needsExtraInfo() {
        return false;
    }

    /**
     * The default returns the entity unchanged.
     */
    public CrashEntity buildReport(CrashEntity crashEntity) {
        return crashEntity;
    }

    public CrashEntity fillBaseInfo(CrashEntity entity) {
        entity.setStartTimes(ApmInsight.getAppStartTime(), ApmInsight.getInitTime());
        if (ApmInsight.isDebugMode()) {
            entity.put(StringDecoder.decode(""), 1);
        }
        // If reading plugin info throws, the stack trace text becomes the only map key, with value
        // 0, so the failure still shows in the report.
        try {
            entity.setPluginInfo(commonParams.getPluginInfo());
        } catch (Throwable t) {
            try {
                Map<String, Integer> map = new HashMap<String, Integer>();
                map.put(StringDecoder.decode("")
                        + ThrowableUtils.getStackTraceString(t), 0);
                entity.setPluginInfo(map);
            } catch (Throwable ignored) {
            }
        }
        entity.addData(ApmInsight.getExtraParams());

        entity.put(StringDecoder.decode(""), (Object) ProcessUtils.getProcessName(ApmInsight.getContext()));
        return entity;
    }

    /**
     * Gates attaching the activity tracker in fillProcessInfo.
     */
    public boolean shouldAttachBattery() {
        return true;
    }

    public CrashEntity fillProcessInfo(CrashEntity entity) {
        if (!ProcessUtils.isMainProcess(ApmInsight.getContext())) {
            entity.put(StringDecoder.decode(""), 1);
        }

        entity.put(StringDecoder.decode(""), android.os.Process.myPid());
        entity.setRuntimeInfo(ApmInsight.getRuntimeInfo());
        if (shouldAttachBattery()) {
            if (activityTracker != null) {
                entity.setActivityTracker(activityTracker);
            }
        }

        try {
            entity.setPatchInfo(commonParams.getPatchInfo());
        } catch (Throwable t) {
            try {
                // On failure, the patch info becomes a one-element list of prefix plus stack
                // trace.
                entity.setPatchInfo(Arrays.asList(StringDecoder.decode("")
                        + ThrowableUtils.getStackTraceString(t)));
            } catch (Throwable ignored) {
            }
        }

        String abInfo = ApmInsight.getAbInfo();
        if (abInfo != null) {
            entity.put(StringDecoder.decode(""), (Object) abInfo);
        }

        // Stores the negation of ProcessUtils.isForeground.
        entity.put(StringDecoder.decode(""), !ProcessUtils.isForeground(context));
        return entity;
    }

    public boolean shouldFillStorage() {
        return true;
    }

    public CrashEntity fillStorageInfo(CrashEntity entity) {
        if (shouldFillStorage()) {
            entity.addData(StorageUtils.getStorageInfo(context));
        }
        return entity;
    }

    public CrashEntity fillPlatformInfo(CrashEntity entity) {
        // Battery level is 0 when no monitor was given; custom data from the callback center is
        // merged after it.
        entity.put(StringDecoder.decode(""), batteryMonitor == null ? 0 : batteryMonitor.getBatteryLevel());
        entity.merge(ApmInsight.getCallbackCenter().getCustomData());
        return entity;
    }

    /**
     * afterReport runs only when needsExtraInfo is true, as it is for AnrCollector.
     */
    public CrashEntity fillExtraInfo(CrashEntity entity) {
        if (needsExtraInfo()) {
            afterReport(entity);
        }
        return entity;
    }

    public void beforeReport(CrashEntity entity) {

    }

    public void afterReport(CrashEntity entity) {

    }

    /**
     * A null entity is replaced with a new one; step 3, and any index outside 0 to 5, leaves the
     * entity untouched.
     */
    public CrashEntity runStep(int step, CrashEntity entity) {
        if (entity == null) {
            entity = new CrashEntity();
        }
        switch (step) {
            case 0:
                fillBaseInfo(entity);
                break;
            case 1:
                fillProcessInfo(entity);
                addUserData(entity);
                break;
            case 2:
                fillPlatformInfo(entity);
                break;
            case 4:
                fillExtraInfo(entity);
                break;
            case 5:
                fillStorageInfo(entity);
                break;
        }
        return entity;
    }

    /**
     * Merges data from registered AttachUserData providers into a user-context object, and from
     * custom providers into a second object, creating each in the entity if absent. Each provider
     * call is timed, and a failing provider writes its error into the target object without
     * stopping the rest.
     */
    private void addUserData(CrashEntity crashEntity) {
        List<AttachUserData> attachUserDatas = ApmInsight.getCallbackCenter().getAttachUserData(crashType);
        Map<String, Long> costs = new HashMap<String, Long>();
        JSONObject userContext = crashEntity.getJson().optJSONObject(StringDecoder.decode(""));
        if (userContext == null) {
            userContext = new JSONObject();
            crashEntity.put(StringDecoder.decode(""), userContext);
        }

        if (attachUserDatas != null) {
            JSONObject data;
            for (int i = 0; i < attachUserDatas.size(); i++) {
                try {
                    AttachUserData u = attachUserDatas.get(i);
                    long now = SystemClock.uptimeMillis();
                    data = u.getUserData(crashType);
                    CrashEntity.mergeJson(userContext, data);
                    // Appending costs.size() keeps every key distinct, even for two providers of
                    // one class; the second timing entry ends in 1.
                    costs.put(StringDecoder.decode("")
                            + u.getClass().getName() + StringDecoder.decode("")
                            + costs.size(), SystemClock.uptimeMillis() - now);
                } catch (Throwable t) {
                    CrashEntity.putError(userContext, t);
                }
            }
        }

        try {
            // The open file-descriptor count is stored in the user context; a failure skips it.
            userContext.put(StringDecoder.decode(""), FdCounter.countOpenFds());
        } catch (Throwable t) {}

        attachUserDatas = ApmInsight.getCallbackCenter().getCustomAttachUserData(crashType);
        if(attachUserDatas != null) {
            JSONObject userCustomData = crashEntity.getJson().optJSONObject(StringDecoder.decode(""));
            if (userCustomData == null) {
                userCustomData = new JSONObject();
                crashEntity.put(StringDecoder.decode(""), userCustomData);
            }
            for (int i = 0; i < attachUserDatas.size(); i++) {
                try {
                    AttachUserData u = attachUserDatas.get(i);
                    long now = SystemClock.uptimeMillis();
                    CrashEntity.mergeJson(userCustomData, u.getUserData(crashType));
                    costs.put(StringDecoder.decode("")
                            + u.getClass().getName() + StringDecoder.decode("")
                            + costs.size(), SystemClock.uptimeMillis() - now);
                } catch (Throwable t) {
                    CrashEntity.putError(userCustomData, t);
                }
            }
        }

        // Timings are written after both loops, so custom-provider costs also land in the
        // user-context object.
        for (Map.Entry<String, Long> entry : costs.entrySet()) {
            try {
                userContext.put(entry.getKey(), entry.getValue());
            } catch (Throwable ignore) {}
        }
    }

}
