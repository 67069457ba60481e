/*
 * Listens to the application's activity lifecycle callbacks and keeps the latest activity name and
 * wall-clock time for each of created, started, resumed, paused and stopped. It also keeps
 * parallel lists of alive and destroyed activities and a bounded history of event records. A
 * lazily created singleton owns this state, and its constructor registers the callbacks, so
 * nothing is recorded until an instance exists. Static flags set on resume and pause describe the
 * launch scenario, launch time and foreground state. toJson and getRecordsJson turn the collected
 * state into JSON for reports.
 */
package com.ralnevan.insight.runtime.anr;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util2.TimeFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class ActivityStateTracker {
    /**
     * Name and System.currentTimeMillis time of the most recently created activity; the name/time
     * pairs below do the same for started, resumed, paused and stopped.
     */
    public String createdActivityName;
    public long createdTime;

    /**
     * True when the latest created activity received a non-null saved-instance bundle;
     * onActivityResumed reads it to tell scenario 4 apart.
     */
    public static boolean restored;

    public String startedActivityName;
    public long startedTime;

    public String resumedActivityName;
    public long resumedTime;

    public String pausedActivityName;
    public long pausedTime;

    public String stoppedActivityName;
    public long stoppedTime;

    /**
     * Parallel lists where index i of aliveNames pairs with index i of aliveTimes; entries are
     * added on create and removed together on destroy, so both must always change in step.
     */
    public List<String> aliveNames = new ArrayList<String>();
    public List<Long> aliveTimes = new ArrayList<Long>();
    /**
     * Same parallel layout for destroyed activities; these two lists are only appended to.
     */
    public List<String> destroyedNames = new ArrayList<String>();
    public List<Long> destroyedTimes = new ArrayList<Long>();

    /**
     * Rolling event history kept at no more than maxRecords entries by obtainRecord.
     */
    public LinkedList<ActivityRecord> records = new LinkedList<ActivityRecord>();
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built tracker.
     */
    public static volatile ActivityStateTracker instance;

    /**
     * Cleared by the first resume that finds hasResumed false, so the scenario-1 launch time is
     * set only once per process.
     */
    public static boolean enabled = true;
    /**
     * Launch scenario code: 1 on the first resume, 4 when the last-paused class resumes again
     * while foreground and not restored, 3 when it resumes after going to background.
     */
    public static int scenario = 1;

    public static boolean started;
    /**
     * -1 until the first resume, then the wall-clock time of the resume that last set the
     * scenario.
     */
    public static long launchTime = -1;

    /**
     * Resumes minus pauses; a pause that brings it to zero or below marks the app as background.
     */
    public int activityCount;

    public boolean hasResumed = false;

    /**
     * SystemClock.uptimeMillis value when the app last went to background, -1 before that.
     */
    public long backgroundStart = -1;
    public Application application;
    public Context context;
    public static boolean foreground;

    public int maxRecords = 50;

    /**
     * One history entry; obtainRecord can reuse an instance and reportState overwrites it, so the
     * fields stay mutable.
     */
    public static class ActivityRecord {
        public String activityName;
        public long timestamp;
        public String state;

        public ActivityRecord(String activityName, String state, long timestamp) {
            this.activityName = activityName;
            this.timestamp = timestamp;
            this.state = state;
        }

        @Override
        public String toString() {
            return TimeFormatter.getDateFormat().format(new Date(timestamp))
                    + StringDecoder.decode("") + activityName + " " + state;
        }
    }

    /**
     * A failure while registering callbacks is swallowed, leaving a tracker whose state never
     * fills in.
     */
    public ActivityStateTracker(@NonNull Application application) {
        context = application;
        this.application = application;
        try {
            registerLifecycleCallbacks();
        } catch (Throwable ignore) {
        }
    }



    /**
     * Builds the tracker from ApmInsight.getApplication on first use, so that application must
     * already be available.
     */
    public static ActivityStateTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityStateTracker.class) {
                if (instance == null) {
                    instance = new ActivityStateTracker(ApmInsight.getApplication());
                }
            }
        }
        return instance;
    }

    // Reuses the oldest record once the limit is reached
    private ActivityRecord obtainRecord(String activityName, final String state, long time) {
        ActivityRecord record = null;
        // When full, the oldest record is taken off the head and appended to the tail, so the size
        // stays at maxRecords; with 50 records, the 51st event moves record 0 to the end and
        // reportState overwrites it.
        if (records.size() >= maxRecords) {
            record = records.poll();
            if (record != null) {
                records.add(record);
            }
        }
        // Below the limit, a fresh record is built with the given values and appended.
        if (record == null) {
            record = new ActivityRecord(activityName, state, time);
            records.add(record);
        }
        return record;
    }

    /**
     * Wraps one name/time pair as a two-key object; org.json drops a key whose value is null, so
     * an unset name leaves only the time.
     */
    private JSONObject recordToJson(String name, long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), name);
            jsonObject.put(StringDecoder.decode(""), time);
        } catch (JSONException ignore) {
        }
        return jsonObject;
    }

    /**
     * Walks the parallel lists by index; an error mid-loop returns the entries built up to that
     * point.
     */
    private JSONArray buildAliveJson() {
        JSONArray array = new JSONArray();
        if (aliveNames == null || aliveNames.isEmpty()) {
            return array;
        }

        try {
            for (int i = 0; i < aliveNames.size(); i++) {
                array.put(recordToJson(aliveNames.get(i), aliveTimes.get(i)));
            }
        } catch (Throwable ignore) {
        }
        return array;
    }

    private JSONArray buildDestroyedJson() {
        JSONArray array = new JSONArray();
        if (destroyedNames == null || destroyedNames.isEmpty()) {
            return array;
        }

        try {
            for (int i = 0; i < destroyedNames.size(); i++) {
                array.put(recordToJson(destroyedNames.get(i), destroyedTimes.get(i)));
            }
        } catch (Throwable ignore) {
        }
        return array;
    }

    /**
     * After this, getScenario reports scenario 1 as 2.
     */
    public static void markStarted() {
        ActivityStateTracker.started = true;
    }

    /**
     * Uses the uptime clock; before any move to background backgroundStart is -1, so the result is
     * the current uptime plus one.
     */
    public long getBackgroundDuration() {
        return SystemClock.uptimeMillis() - backgroundStart;
    }

    public boolean isResumed() {
        return hasResumed;
    }

    /**
     * One object with the five latest lifecycle pairs plus the alive and destroyed arrays; a
     * JSONException stops filling and returns what was already put.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), recordToJson(createdActivityName, createdTime));
            jsonObject.put(StringDecoder.decode(""), recordToJson(startedActivityName, startedTime));
            jsonObject.put(StringDecoder.decode(""), recordToJson(resumedActivityName, resumedTime));
            jsonObject.put(StringDecoder.decode(""), recordToJson(pausedActivityName, pausedTime));
            jsonObject.put(StringDecoder.decode(""), recordToJson(stoppedActivityName, stoppedTime));
            jsonObject.put(StringDecoder.decode(""), buildAliveJson());
            jsonObject.put(StringDecoder.decode(""), buildDestroyedJson());
        } catch (JSONException ignore) {
        }
        return jsonObject;
    }

    @NonNull
    public String getResumedActivity() {
        // String.valueOf turns a null name into the text "null", which keeps the @NonNull
        // contract.
        return String.valueOf(resumedActivityName);
    }

    private void registerLifecycleCallbacks() {

        // Lifecycle callbacks exist from API 14 on; on older systems, or without an application,
        // nothing is tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    createdActivityName = activity.getClass().getName();
                    createdTime = System.currentTimeMillis();
                    restored = savedInstanceState != null;
                    // Creation counts as being in the foreground, which affects the scenario 3 and
                    // 4 checks on the next resume.
                    foreground = true;

                    aliveNames.add(createdActivityName);
                    aliveTimes.add(createdTime);
                    reportState(createdActivityName, createdTime, StringDecoder.decode(""));
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    startedActivityName = activity.getClass().getName();
                    startedTime = System.currentTimeMillis();
                    reportState(startedActivityName, startedTime, StringDecoder.decode(""));
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    resumedActivityName = activity.getClass().getName();
                    resumedTime = System.currentTimeMillis();
                    activityCount++;
                    // Only the first resume after launch or after a return from background can
                    // choose a scenario.
                    if (!hasResumed) {
                        if (enabled) {
                            enabled = false;
                            scenario = 1;
                            launchTime = resumedTime;
                        }

                        // Resuming the class that last paused means returning to it. If A pauses
                        // on going home (count 0, foreground false) and then resumes, scenario 3
                        // is set. If A is recreated without a bundle first, create sets foreground
                        // true, so scenario 4 is set.
                        if (resumedActivityName.equals(pausedActivityName)) {
                            if (foreground && !restored) {
                                scenario = 4;
                                launchTime = resumedTime;
                            }

                            if (!foreground) {
                                scenario = 3;
                                launchTime = resumedTime;
                            }
                        }
                    }
                    // Blocks further scenario changes until a pause brings activityCount back to
                    // zero.
                    hasResumed = true;
                    reportState(resumedActivityName, resumedTime, StringDecoder.decode(""));
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    pausedActivityName = activity.getClass().getName();
                    pausedTime = System.currentTimeMillis();
                    activityCount--;
                    // A pause that reaches zero, or goes below it without a matching resume, marks
                    // the app as background; the negative case also clamps the count to zero.
                    if (activityCount != 0) {
                        if (activityCount < 0) {
                            activityCount = 0;
                            hasResumed = false;
                            foreground = false;
                            backgroundStart = SystemClock.uptimeMillis();
                        }
                    } else {
                        hasResumed = false; // mark background
                        foreground = false;
                        backgroundStart = SystemClock.uptimeMillis();
                    }
                    reportState(pausedActivityName, pausedTime, StringDecoder.decode(""));
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    stoppedActivityName = activity.getClass().getName();
                    stoppedTime = System.currentTimeMillis();
                    reportState(stoppedActivityName, stoppedTime, StringDecoder.decode(""));
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    String activityName = activity.getClass().getName();
                    // indexOf finds the first entry with this class name; since entries are
                    // appended in creation order, the oldest live instance of that class is
                    // removed.
                    int i = aliveNames.indexOf(activityName);
                    if (i > -1 && i < aliveNames.size()) {
                        aliveNames.remove(i);
                        aliveTimes.remove(i);
                    }
                    destroyedNames.add(activityName);
                    long now = System.currentTimeMillis();
                    destroyedTimes.add(now);
                    reportState(activityName, now, StringDecoder.decode(""));
                }
            });
        }
    }

    public static int getScenario() {
        // For example, scenario 1 with started true returns 2, while 3 and 4 are returned
        // unchanged.
        return scenario == 1 && started ? 2 : scenario;
    }

    public static long getLaunchTime() {
        return launchTime;
    }

    public static boolean isRestored() {
        return restored;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isForeground() {
        return foreground;
    }

    /**
     * A reused record still holds its old values, so all three fields are overwritten; errors are
     * dropped so a lifecycle callback does not throw from here.
     */
    private void reportState(String resumedActivityName, long resumedTime,
                             String state) {
        try {
            ActivityRecord r = obtainRecord(resumedActivityName, state, resumedTime);
            r.activityName = resumedActivityName;
            r.state = state;
            r.timestamp = resumedTime;
        } catch (Throwable ignored) {
        }
    }

    public JSONArray getRecordsJson() {
        JSONArray array = new JSONArray();
        // Iterates over a copy of the list; each entry becomes its toString text.
        List<ActivityRecord> rs = new ArrayList<ActivityRecord>(records);
        for (ActivityRecord r : rs) {
            array.put(r.toString());
        }
        return array;
    }
}
