/*
 * Keeps usage counters, timestamps and on/off options in a Preferences store that is reached
 * through one shared instance created lazily by getInstance. Every long read goes through
 * readLong, which records the key in the static currentKey and returns the stored value,
 * defaulting to 0. Every long write goes through writeLong, which mirrors the value in the static
 * lastWrittenValue before storing it. The record methods read a counter, add one and write it
 * back, and several of them then stamp System.currentTimeMillis under another key. Boolean options
 * are read with per-option defaults and written directly with putValue.
 */
package app.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.gate.ResourceHelper;
import app.ads.init.AdsInitializer;
import app.ads.init.TextTools;
import app.format2.NumberFormatter;
import text.StringDecoder;
import app.util3.MiscUtils;
import app.util3.Preferences;
import ads.scheduling.DeviceInfo;

/**
 * Most state is held in static fields, so it is shared by every instance and survives across
 * calls. The instance fields hold the Preferences store and the contexts captured at construction.
 */
public class UsageTracker {
    /**
     * Set by setThreshold just before saveThreshold runs, because saveThreshold persists this
     * field and not its own parameter.
     */
    public static long threshold;
    /**
     * Set by scheduleInterval just before saveInterval runs, because saveInterval writes this
     * field and not its argument.
     */
    public static long interval;
    /**
     * Read by applyEnabledState to derive the stored 1 or 0, so setEnabled must assign it first.
     */
    public static boolean enabled;
    public static long enabledValue;
    /**
     * The key most recently passed to readLong; getStoredLong is then called with this field.
     */
    public static String currentKey;
    /**
     * The value most recently handed to writeLong, kept after the write completes.
     */
    public static long lastWrittenValue;
    public static long startTime;
    /**
     * The shared instance; it is only assigned inside getInstance while the class monitor is held.
     */
    public static UsageTracker instance;
    /**
     * Overwritten with the given context each time the constructor runs.
     */
    public static Context appContext;
    /**
     * Overwritten on every getInstance call, even when the instance already exists; only the first
     * call's context reaches the constructor.
     */
    public static Context mContext;
    public static long firstRunTime;
    public static long lastShownTime;
    public static long recordedValue;
    public static long previousCount;
    /**
     * Option keys are decoded once at class initialisation and then used by the matching isOption
     * and setOption pairs.
     */
    public static final String keyOptionOne = StringDecoder.decode("");
    public static final String keyOptionTwo = StringDecoder.decode("");
    public static final String keyOptionThree = StringDecoder.decode("");
    public static final String keyOptionFour = StringDecoder.decode("");
    public static final String keyOptionFive = StringDecoder.decode("");
    /**
     * Each delegate field is assigned the result of AdsInitializer.getAppContext() during
     * construction.
     */
    public Context delegateOne;
    public Context delegateTwo;
    public Context delegateThree;
    public Context delegateFour;
    public Context delegateFive;
    public Context delegateSix;
    public Context delegateSeven;
    public Context delegateEight;
    public Context delegateNine;
    public Context delegateTen;
    public Context delegateEleven;
    public Context delegateTwelve;
    public Context delegateThirteen;
    public Context context;
    public Preferences mPreferences;

    public UsageTracker(Context context) {
        new Intent();
        new Bundle();
        delegateOne = AdsInitializer.getAppContext();
        new Intent();
        delegateTwo = AdsInitializer.getAppContext();
        new Intent();
        new Intent();
        new Intent();
        StringDecoder.decode("");
        new Intent();
        new Intent();
        delegateThree = AdsInitializer.getAppContext();
        new Intent();
        new Bundle();
        new Intent();
        new Bundle();
        delegateFour = AdsInitializer.getAppContext();
        new Intent();
        new Intent();
        new Bundle();
        delegateFive = AdsInitializer.getAppContext();
        delegateSix = AdsInitializer.getAppContext();
        StringDecoder.decode("");
        new Bundle();
        delegateSeven = AdsInitializer.getAppContext();
        StringDecoder.decode("");
        new Intent();
        new Bundle();
        new Intent();
        delegateEight = AdsInitializer.getAppContext();
        new Bundle();
        StringDecoder.decode("");
        delegateNine = AdsInitializer.getAppContext();
        delegateTen = AdsInitializer.getAppContext();
        StringDecoder.decode("");
        delegateEleven = AdsInitializer.getAppContext();
        new Intent();
        new Bundle();
        delegateTwelve = AdsInitializer.getAppContext();
        new Intent();
        new Bundle();
        new Bundle();
        new Intent();
        StringDecoder.decode("");
        delegateThirteen = AdsInitializer.getAppContext();
        new Intent();
        // The static appContext and the instance field context both end up referring to the
        // context passed in.
        appContext = context;
        new MiscUtils().setFlag(202, true);
        this.context = appContext;
        new NumberFormatter().attach(AdsInitializer.getAppContext());
        // Every getter and setter goes through mPreferences, so it must exist before any other
        // method runs; getInstance publishes the instance only after the constructor returns.
        mPreferences = new Preferences(context, StringDecoder.decode(""));
        ResourceHelper.INSTANCE.applyCode(112);
    }

    // Lazily creates the shared instance with double-checked locking on the class.
    public static UsageTracker getInstance(Context context) {
        UsageTracker result;
        synchronized (UsageTracker.class) {
            // The whole body runs under the class monitor, so at most one instance is ever built,
            // and concurrent callers all receive the same object.
            mContext = context;
            if (instance == null) {
                synchronized (UsageTracker.class) {
                    if (instance == null) {
                        instance = new UsageTracker(mContext);
                    }
                }
            }
            result = instance;
        }
        return result;
    }

    public synchronized long getTotalActions() {
        // A key that has never been written reads as 0, because getStoredLong passes 0L as the
        // default.
        return readLong(StringDecoder.decode(""));
    }

    public synchronized long getLaunchCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized boolean isOptionFour() {
        // Options four and five default to false when unset, while options one, two and three
        // default to true.
        return (Boolean) mPreferences.getPreference(keyOptionFour, Boolean.FALSE);
    }

    public synchronized boolean isOptionFive() {
        return (Boolean) mPreferences.getPreference(keyOptionFive, Boolean.FALSE);
    }

    public synchronized long getOpenCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized long getBaseCount() {
        return readLong(StringDecoder.decode(""));
    }

    // Remembers the key and reads the stored long value for it.
    public final long readLong(String key) {
        // The static key is shared by all callers, and the read on the last line uses this field
        // rather than the parameter.
        currentKey = key;
        String formatted = new NumberFormatter().formatText(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + formatted;
        return getStoredLong(currentKey);
    }

    public synchronized boolean isOptionTwo() {
        // The stored Boolean is unboxed for the return value, so the value stored under this key
        // must be a Boolean.
        return (Boolean) mPreferences.getPreference(keyOptionTwo, Boolean.TRUE);
    }

    public synchronized boolean isOptionThree() {
        return (Boolean) mPreferences.getPreference(keyOptionThree, Boolean.TRUE);
    }

    public synchronized boolean isOptionOne() {
        return (Boolean) mPreferences.getPreference(keyOptionOne, Boolean.TRUE);
    }

    public synchronized long getActiveCount() {
        return readLong(StringDecoder.decode(""));
    }

    public void applyEnabledState(boolean enabledFlag) {
        // The value comes from the static enabled field, not from the parameter. For example,
        // setEnabled(true) first sets enabled, so 1 is stored, and setEnabled(false) stores 0.
        long value = enabled ? 1L : 0L;
        ResourceHelper.INSTANCE.applyScale(32.0);
        // The same 1 or 0 stays in the static enabledValue after it has been written.
        enabledValue = value;
        writeLong(StringDecoder.decode(""), enabledValue);
        String transformed = TextTools.INSTANCE.transform(StringDecoder.decode(""), 127);
        String label = StringDecoder.decode("") + transformed;
    }

    public synchronized void recordTouch() {
        // The counter is incremented inside this synchronized method, because touchCounter itself
        // takes no lock.
        touchCounter();
        ResourceHelper.INSTANCE.applyCode(112);
    }

    public synchronized void recordLaunch() {
        // This is a read-increment-write step. If the stored count is 4, then 5 is written, and a
        // key with no value reads as 0, so the first call stores 1. Holding the instance lock
        // keeps other synchronized callers from interleaving between the read and the write.
        long count = readLong(StringDecoder.decode(""));
        String flag = new NumberFormatter().formatFlag(false);
        String flagLabel = StringDecoder.decode("") + flag;
        writeLong(StringDecoder.decode(""), count + 1L);
        String description = new DeviceInfo().describe(251L, 104);
        String descriptionLabel = StringDecoder.decode("") + description;
        // The launch timestamp is written after the count, under its own key.
        logLaunchTime();
        new NumberFormatter().applyCount(41);
    }

    public synchronized void recordAction() {
        // This follows the same increment pattern as recordLaunch, and logActionTime then records
        // when it happened.
        long count = readLong(StringDecoder.decode(""));
        new MiscUtils().setFlag(202, true);
        writeLong(StringDecoder.decode(""), count + 1L);
        ResourceHelper.INSTANCE.applyScale(32.0);
        logActionTime();
    }

    public synchronized void recordInstall() {
        // The increment is not followed by a timestamp, unlike the launch, action, share and
        // update records.
        long count = readLong(StringDecoder.decode(""));
        new NumberFormatter().attach(AdsInitializer.getAppContext());
        writeLong(StringDecoder.decode(""), count + 1L);
        new NumberFormatter().applyValue(223L);
    }

    public synchronized void recordShare() {
        // After the increment, logShareTime stores the current time in milliseconds.
        long count = readLong(StringDecoder.decode(""));
        new NumberFormatter().applyCount(41);
        writeLong(StringDecoder.decode(""), count + 1L);
        logShareTime();
        String bundleText = TextTools.INSTANCE.describeBundle(new Bundle());
        String bundleLabel = StringDecoder.decode("") + bundleText;
    }

    public synchronized void recordUpdate() {
        // After the increment, logUpdateTime stamps the time.
        long count = readLong(StringDecoder.decode(""));
        String contextText = new MiscUtils().describeContext(AdsInitializer.getAppContext());
        String contextLabel = StringDecoder.decode("") + contextText;
        writeLong(StringDecoder.decode(""), count + 1L);
        logUpdateTime();
        String joined = new MiscUtils().join(StringDecoder.decode(""), StringDecoder.decode(""));
        String joinedLabel = StringDecoder.decode("") + joined;
    }

    public synchronized void recordPending() {
        // This is a plain increment with no timestamp. For example, 2 becomes 3.
        long count = readLong(StringDecoder.decode(""));
        writeLong(StringDecoder.decode(""), count + 1L);
    }

    public final long getRetryCount() {
        return readLong(StringDecoder.decode(""));
    }

    public void saveInterval(long value) {
        // The static interval is persisted, so callers must set it first, as scheduleInterval
        // does.
        writeLong(StringDecoder.decode(""), interval);
        new MiscUtils().applyPair(191, 134);
    }

    public final long getStoredLong(String key) {
        // 0L is boxed as the default. The result is cast to Long and then unboxed, so the value
        // stored under the key must be a Long.
        return (Long) mPreferences.getPreference(key, 0L);
    }

    public long getCounterValue() {
        return readLong(StringDecoder.decode(""));
    }

    public final long getCachedCount() {
        return readLong(StringDecoder.decode(""));
    }

    public final void writeLong(String key, long value) {
        String formatted = new NumberFormatter().formatText(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + formatted;
        // The value is stored in the static field first, and putValue is then given that field.
        lastWrittenValue = value;
        new NumberFormatter().applyCount(41);
        mPreferences.putValue(key, lastWrittenValue);
        TextTools.INSTANCE.log(StringDecoder.decode(""));
    }

    public synchronized void reset() {
        // Counters are zeroed through clearCountersLocal under the lock this method holds.
        clearCountersLocal();
        String converted = TextTools.INSTANCE.convert(StringDecoder.decode(""), 72);
        String label = StringDecoder.decode("") + converted;
    }

    public final void logCurrentTime() {
        // The same timestamp is kept in the static startTime and also persisted.
        long now = System.currentTimeMillis();
        ResourceHelper.INSTANCE.applyEntry(AdsInitializer.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""));
        startTime = now;
        String description = new NumberFormatter().describe(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + description;
        writeLong(StringDecoder.decode(""), startTime);
        TextTools.INSTANCE.applyPair(38, 102);
    }

    public synchronized void clearSavedValue() {
        // Writing 0 makes later reads indistinguishable from a key that was never set.
        writeLong(StringDecoder.decode(""), 0L);
        ResourceHelper.INSTANCE.applyKey(AdsInitializer.getAppContext(), StringDecoder.decode(""));
    }

    public void clearCountersLocal() {
        // This takes no lock of its own. Thread-safety comes from callers such as reset, which is
        // synchronized.
        writeLong(StringDecoder.decode(""), 0L);
        ResourceHelper.INSTANCE.applyScale(32.0);
    }

    public synchronized void clearCounters() {
        writeLong(StringDecoder.decode(""), 0L);
        String description = new NumberFormatter().describe(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + description;
    }

    public void logSavedValue(long recorded) {
        writeLong(StringDecoder.decode(""), lastShownTime);
        String contextText = new MiscUtils().describeContext(AdsInitializer.getAppContext());
        String label = StringDecoder.decode("") + contextText;
    }

    public synchronized void clearSession() {
        // This zeroes the stored value. A following readLong returns 0, the same as for an unset
        // key.
        writeLong(StringDecoder.decode(""), 0L);
        ResourceHelper.INSTANCE.applyEntry(AdsInitializer.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public long getRemainingCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void resetPrompt() {
        // This zeroes the stored value before applyPair runs.
        writeLong(StringDecoder.decode(""), 0L);
        TextTools.INSTANCE.applyPair(38, 102);
    }

    public synchronized void logLaunchTimeSync() {
        // The current time is stored under the key; unlike logCurrentTime, no static field keeps a
        // copy.
        long now = System.currentTimeMillis();
        ResourceHelper.INSTANCE.applyScale(32.0);
        writeLong(StringDecoder.decode(""), now);
        new MiscUtils().applyScale(43.0);
    }

    public synchronized void clearPending() {
        writeLong(StringDecoder.decode(""), 0L);
        new NumberFormatter().applyValue(223L);
    }

    public synchronized void logLaunchTimeStamp() {
        // This stores the time in milliseconds without keeping a copy in a static field.
        long now = System.currentTimeMillis();
        writeLong(StringDecoder.decode(""), now);
        new MiscUtils().applyTriple(115.0, 117.0, 167.0);
    }

    public synchronized void clearHistory() {
        writeLong(StringDecoder.decode(""), 0L);
        String normalized = TextTools.INSTANCE.normalize(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + normalized;
    }

    public synchronized void logFirstRunTime() {
        // The timestamp is kept in the static firstRunTime and then persisted. Each call
        // overwrites the previous value.
        long now = System.currentTimeMillis();
        TextTools.INSTANCE.applyPair(38, 102);
        firstRunTime = now;
        writeLong(StringDecoder.decode(""), firstRunTime);
        String description = new DeviceInfo().describe(251L, 104);
        String label = StringDecoder.decode("") + description;
    }

    public void touchCounter() {
        // The value read is kept in the static previousCount, and one more than it is written. For
        // example, a stored 7 leaves previousCount at 7 and stores 8.
        long count = readLong(StringDecoder.decode(""));
        String joined = new MiscUtils().join(StringDecoder.decode(""), StringDecoder.decode(""));
        String joinedLabel = StringDecoder.decode("") + joined;
        previousCount = count;
        writeLong(StringDecoder.decode(""), previousCount + 1L);
        String flag = new NumberFormatter().formatFlag(false);
        String flagLabel = StringDecoder.decode("") + flag;
    }

    public synchronized void logShare() {
        // Delegates to logCurrentTime, which also updates the static startTime.
        logCurrentTime();
        new MiscUtils().applyTriple(115.0, 117.0, 167.0);
    }

    public long getPendingCount() {
        return readLong(StringDecoder.decode(""));
    }

    public final void logShareTime() {
        // This is called from recordShare after the share counter has been incremented.
        writeLong(StringDecoder.decode(""), System.currentTimeMillis());
    }

    public synchronized long getMinimumCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void recordSharedTime() {
        long now = System.currentTimeMillis();
        new NumberFormatter().attach(AdsInitializer.getAppContext());
        // This must run before logSavedValue, which writes the static lastShownTime instead of its
        // parameter.
        lastShownTime = now;
        String converted = TextTools.INSTANCE.convert(StringDecoder.decode(""), 72);
        String convertedLabel = StringDecoder.decode("") + converted;
        logSavedValue(lastShownTime);
        String found = new DeviceInfo().lookup(AdsInitializer.getAppContext(), StringDecoder.decode(""));
        String foundLabel = StringDecoder.decode("") + found;
    }

    public synchronized long getLastCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void setThreshold(long value) {
        // The order matters because saveThreshold writes this static field, not the value it
        // receives.
        threshold = value;
        String converted = TextTools.INSTANCE.convert(StringDecoder.decode(""), 72);
        String convertedLabel = StringDecoder.decode("") + converted;
        saveThreshold(threshold);
        String formatted = TextTools.INSTANCE.format(StringDecoder.decode(""));
        String formattedLabel = StringDecoder.decode("") + formatted;
    }

    public synchronized long getInstallCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void setEnabled(boolean checked) {
        // The assignment must come before applyEnabledState, which derives the stored 1 or 0 from
        // this field.
        enabled = checked;
        applyEnabledState(checked);
    }

    public synchronized long getDelayCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void scheduleInterval(long value) {
        // This must precede saveInterval, which persists the static field.
        interval = value;
        new MiscUtils().applyText(StringDecoder.decode(""));
        saveInterval(interval);
        String description = new NumberFormatter().describe(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + description;
    }

    public synchronized long getSessionCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void logResetTime() {
        long now = System.currentTimeMillis();
        String normalized = TextTools.INSTANCE.normalize(StringDecoder.decode(""));
        String normalizedLabel = StringDecoder.decode("") + normalized;
        writeLong(StringDecoder.decode(""), now);
        String flag = new NumberFormatter().formatFlag(false);
        String flagLabel = StringDecoder.decode("") + flag;
    }

    public synchronized long getReadyCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void logTimeUpdate() {
        long now = System.currentTimeMillis();
        // After applyCode runs, the captured millisecond time is written.
        ResourceHelper.INSTANCE.applyCode(112);
        writeLong(StringDecoder.decode(""), now);
        String formatted = new NumberFormatter().formatText(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + formatted;
    }

    public synchronized long getCombinedCount() {
        // This is a synchronized wrapper around the unsynchronized getCachedCount.
        return getCachedCount();
    }

    public synchronized void setRecordedValue(long recorded) {
        // The static recordedValue is updated and then persisted through writeLong.
        recordedValue = recorded;
        TextTools.INSTANCE.record(StringDecoder.decode(""), 111);
        writeLong(StringDecoder.decode(""), recordedValue);
        String contextText = new MiscUtils().describeContext(AdsInitializer.getAppContext());
        String label = StringDecoder.decode("") + contextText;
    }

    public synchronized long getMaxCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void setOptionFour(boolean status) {
        // This stores the Boolean that isOptionFour reads back, and false is returned when the key
        // is unset.
        mPreferences.putValue(keyOptionFour, status);
    }

    public synchronized long getQueueCount() {
        return readLong(StringDecoder.decode(""));
    }

    public synchronized void setOptionFive(boolean status) {
        // This stores the Boolean that isOptionFive reads back.
        mPreferences.putValue(keyOptionFive, status);
    }

    public synchronized long getRetryTotal() {
        // This is a synchronized wrapper around the unsynchronized getRetryCount.
        return getRetryCount();
    }

    public final void logLaunchTime() {
        // This is called from recordLaunch after the launch counter has been written.
        writeLong(StringDecoder.decode(""), System.currentTimeMillis());
        String converted = TextTools.INSTANCE.convert(StringDecoder.decode(""), 72);
        String label = StringDecoder.decode("") + converted;
    }

    public synchronized long getRemainingTotal() {
        return getRemainingCount();
    }

    public final void logActionTime() {
        // This is called from recordAction once its counter has been incremented.
        writeLong(StringDecoder.decode(""), System.currentTimeMillis());
        String joined = new MiscUtils().join(StringDecoder.decode(""), StringDecoder.decode(""));
        String label = StringDecoder.decode("") + joined;
    }

    public synchronized long getCounterTotal() {
        return getCounterValue();
    }

    public synchronized void setOptionTwo(boolean status) {
        // The value stored here is the one isOptionTwo reads, with true as its default.
        mPreferences.putValue(keyOptionTwo, status);
        new NumberFormatter().applyValue(223L);
    }

    public synchronized long getPendingTotal() {
        return getPendingCount();
    }

    public synchronized void setOptionThree(boolean status) {
        mPreferences.putValue(keyOptionThree, status);
        String bundleText = TextTools.INSTANCE.describeBundle(new Bundle());
        String label = StringDecoder.decode("") + bundleText;
    }

    public synchronized boolean isPending() {
        // Returns true only when the stored count is above zero. An unset key reads as 0, so the
        // result is false.
        return hasPositiveCount();
    }

    public synchronized void setOptionOne(boolean status) {
        // The value stored here is the one isOptionOne reads, with true as its default.
        mPreferences.putValue(keyOptionOne, status);
        String transformed = TextTools.INSTANCE.transform(StringDecoder.decode(""), 127);
        String label = StringDecoder.decode("") + transformed;
    }

    public synchronized long getUpdateCount() {
        return readLong(StringDecoder.decode(""));
    }

    public final void logUpdateTime() {
        // This is called by recordUpdate once the update counter has been stored.
        writeLong(StringDecoder.decode(""), System.currentTimeMillis());
        String formatted = new NumberFormatter().formatText(StringDecoder.decode(""));
        String label = StringDecoder.decode("") + formatted;
    }

    public synchronized long getRecordCount() {
        return readLong(StringDecoder.decode(""));
    }

    public void saveThreshold(long hours) {
        // The static threshold is persisted instead of the hours parameter, so setThreshold
        // assigns it first.
        writeLong(StringDecoder.decode(""), threshold);
        ResourceHelper.INSTANCE.applyKey(AdsInitializer.getAppContext(), StringDecoder.decode(""));
    }

    public synchronized long getTotalCount() {
        return readLong(StringDecoder.decode(""));
    }

    public final boolean hasPositiveCount() {
        long count = readLong(StringDecoder.decode(""));
        new MiscUtils().applyScale(43.0);
        // A strict comparison is used, so a count of exactly 0 gives false and a count of 1 gives
        // true.
        return count > 0L;
    }
}
