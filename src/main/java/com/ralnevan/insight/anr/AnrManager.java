/*
 * Detects and reports ANRs for the current process. markAnrStart records when a stall begins, and
 * doDump captures thread lists, queued messages, thread state, memory info and a trace file handed
 * to NativeImpl. report turns that captured data into a CrashEntity that goes to ReportManager,
 * the registered callbacks and local storage. The instance fields act as a cache between these
 * calls: doDump fills them, and report copies them into locals and, unless the report is a flush
 * report, clears them so the next ANR starts fresh. splitStacks and fillDumpFields parse the
 * captured trace lines and the ANR message into stack summaries, top-thread names and CPU usage
 * labels for the report's extra fields, while a per-process marker file carries a count across
 * runs that loadCrashCount uses to switch native capture off at two.
 */
package com.ralnevan.insight.anr;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.AnrCallback;
import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.cleanup.FileMarker;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportCleaner;
import com.ralnevan.insight.nativecrash.NativeConfig;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeStackReader;
import com.ralnevan.insight.record.CrashRecorder;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.RuntimeStore;
import com.ralnevan.insight.runtime.RuntimeTiming;
import com.ralnevan.insight.runtime.StackSampler;
import com.ralnevan.insight.runtime.anr.ActivityStateTracker;
import com.ralnevan.insight.runtime.anr.ReportManager;
import com.ralnevan.insight.upload.Environment2;
import com.ralnevan.insight.upload.ReportStore;
import com.ralnevan.insight.util2.CrashFiles;
import com.ralnevan.insight.util2.DeviceUtils2;
import com.ralnevan.insight.util2.FeatureSwitch;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.JsonUtils2;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ProcessUtils;
import com.ralnevan.insight.util2.ThrowableUtils;
import com.ralnevan.insight.util2.TimeFormatter;
import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnrManager {

    /**
     * Passed to AnrMonitor.buildMainThreadStack only when report has neither a cached nor a dumped
     * Java stack; doDump passes true instead.
     */
    public static volatile boolean sAllowAll = true;
    /**
     * Read twice by pollNow, once outside and once inside mLock; while it is set, pollNow returns
     * without running mPollTask.
     */
    public static volatile boolean sPollScheduled;
    /**
     * Wall-clock time of the latest dump, starting at boot time from start. report treats a cached
     * mJavaStack as fresh up to 20 seconds after it. Example: a dump at 10,000 ms is reused by a
     * report at 25,000 ms and dropped by one at 35,000 ms.
     */
    public long mLastTime = -1;
    public final Context mContext;
    /**
     * Lets start and stop each run their body once per transition, so a second start keeps the
     * existing poller.
     */
    public volatile boolean mRunning;
    public AnrPoller mPoller;
    /**
     * File written by a flush report. The next non-flush report, or a stale-cache cleanup in
     * report, deletes it, so this field tracks at most one such file.
     */
    public File mPendingFile = null;
    /**
     * Set in doDump as the negation of Npth.hasCrash and passed to ReportStore with every event
     * that report saves.
     */
    public boolean mNoCrash = true;
    public boolean mBackground;
    /**
     * Cached stack object, filled by splitStacks from the block under the decoded thread name or
     * by AnrMonitor as a fallback; report reuses it while it is fresh.
     */
    public JSONObject mJavaStack;
    /**
     * Results of doDump that report copies into locals and then clears. mLogLines holds the raw
     * trace lines, or only the lines outside thread blocks once splitStacks has found a block.
     */
    public JSONArray mSnapshots;
    public JSONObject mThreadState;
    public JSONArray mThreadList;
    public JSONObject mSystemInfo;
    public JSONArray mLogLines;
    /**
     * Count and list of the non-selected thread stacks from splitStacks. A flush report always
     * uses it; a non-flush report uses it only when it is non-null and non-empty. report never
     * clears it.
     */
    public JSONObject mStackSummary;
    /**
     * Names of the threads with the largest first count, second count and sum from parseCounts.
     * splitStacks resets them and report resets them after copying.
     */
    public String mTopNameFirst = StringDecoder.decode("");
    public String mTopNameSecond = StringDecoder.decode("");
    public String mTopNameThird = StringDecoder.decode("");
    /**
     * First element of the LimitChecker pattern array, loaded by isIgnored and copied into every
     * report's extras.
     */
    public String mHeader = StringDecoder.decode("");
    /**
     * Number of stacks that keepHeadAndTail shortened since the last reset; it goes into extras
     * only when above zero.
     */
    public int mTruncatedCount = 0;
    /**
     * Wall-clock time of the last full capture in doDump, later used as the report time.
     */
    public long mDumpTime = -1;
    /**
     * Raised by markAnrStart and lowered by flushPending or report; report writes its negation
     * into extras.
     */
    public volatile boolean mPendingDump;
    /**
     * Guards the shouldReport decision in report and the second flag check in pollNow.
     */
    public final Object mLock = new Object();
    /**
     * Uptime at which markAnrStart saw a stall begin, or -1 when none is pending; doDump compares
     * it with mLastDumped to decide whether to capture again.
     */
    public long mPendingStart = -1;
    /**
     * Start time handled by the last doDump. It becomes -2 after a dump with no pending start, so
     * it never equals a later -1.
     */
    public long mLastDumped = 0;
    /**
     * Task that pollNow runs inline; any failure in report is logged instead of reaching the
     * caller.
     */
    public final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            try {
                report(200, 25);
            } catch (Throwable t) {
                ApmLogger.getInstance().error(StringDecoder.decode(""), t);
            }
        }
    };
    /**
     * Value parsed from the marker file by loadCrashCount; markAnrStart writes this value plus one
     * back.
     */
    public int mCrashCount = 0;
    /**
     * Built lazily by isIgnored and never rebuilt afterwards, even when it ended up empty.
     */
    public List<Pattern> mIgnorePatterns = null;
    /**
     * Compiled on the first call of parseCounts that finds its token, then reused.
     */
    public Pattern mFramePattern = null;
    /**
     * Cached by getMarkerFile so the process name is looked up once.
     */
    public File mMarkerFile = null;

    public AnrManager(Context context) {
        this.mContext = context;
    }

    /**
     * Maps a ratio to one of six decoded labels using the upper bounds 0, 0.1, 0.3, 0.6 and 0.9,
     * each inclusive; anything above 0.9 takes the last label. Example: 0.45 fails the 0.3 test
     * and passes the 0.6 test, so it gets the fourth label.
     */
    public static String describeLevel(float ratio) {
        return StringDecoder.decode(ratio <= 0f ? "" :
            (ratio <= 0.1f ? "" :
            (ratio <= 0.3f ? "" :
            (ratio <= 0.6f ? "" :
            (ratio <= 0.9f ? "" : "")))));
    }

    /**
     * Turns a percentage into a ratio first, so 45 becomes 0.45 and lands in the fourth bucket of
     * describeLevel.
     */
    public static String describePercent(float value) {
        return describeLevel(value / 100.0f);
    }

    /**
     * Avoids dividing by zero. With a positive total, part/total is bucketed; otherwise one of two
     * fixed labels is chosen by whether part is positive. Example: part 30 of total 40 gives 0.75,
     * which falls in the bucket up to 0.9.
     */
    public static String describeRatio(float part, float total) {
        return total > 0 ? describeLevel(part / total) : StringDecoder.decode(part > 0 ? "" : "");
    }

    /**
     * Summarises one CPU map into fields keyed by a decoded prefix plus name. An empty map gets a
     * single placeholder field. Otherwise values are summed into five groups by key suffix, and
     * three fields are written: the overall level, the user share and the system share. Keys
     * matching none of the suffixes are left out of every sum.
     */
    public static void putSumFields(HashMap<String, Float> all, JSONObject object, String name)
            throws JSONException {
        String prefix = StringDecoder.decode("") + name;
        if (all.isEmpty()) {
            object.put(prefix + StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            float sumOther = 0f, sumUser = 0f, sumSys = 0f, sumIo = 0f, sumGc = 0f;
            for (Map.Entry<String, Float> entry : all.entrySet()) {
                String key = entry.getKey();
                if (key.endsWith(StringDecoder.decode(""))) {
                    sumOther += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    sumUser += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    sumSys += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    sumIo += entry.getValue();
                } else if (key.endsWith(StringDecoder.decode(""))) {
                    sumGc += entry.getValue();
                }
            }
            // Example: user 30 and system 10, with the other groups at 0, give 40. The overall
            // field is then describePercent(40), the 0.6 bucket, and the user share 30/40 is 0.75.
            float sumAll = sumOther + sumUser + sumSys + sumIo + sumGc;
            object.put(prefix + StringDecoder.decode(""), describePercent(sumAll));
            object.put(prefix + StringDecoder.decode(""), describeRatio(sumUser, sumAll));
            object.put(prefix + StringDecoder.decode(""), describeRatio(sumSys, sumAll));
        }
    }

    /**
     * Wraps one thread's lines under its name for the stack summary. The lines are bounded by
     * keepHeadAndTail with 256 and 128, and a change in length counts as one truncation. Returns
     * null if a JSON put fails; splitStacks stores the result as it is.
     */
    private JSONObject buildStackEntry(String name, JSONArray track) {
        JSONObject trackJson = new JSONObject();
        JSONArray stripped = JsonUtils2.keepHeadAndTail(256, 128, track);
        if (stripped.length() != track.length()) {
            mTruncatedCount += 1;
        }
        try {
            trackJson.put(StringDecoder.decode(""), name);
            trackJson.put(StringDecoder.decode(""), stripped);
            return trackJson;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Parses the ANR message into extras with a line-by-line state machine. State 0 looks for the
     * thread header, state 1 classifies the reason line into crashType, state 2 looks for the load
     * line, and state 3 reads CPU usage lines into five maps. Any state of 4 or more ends the
     * loop, including the 10 set for a directly recognised reason in state 1. The collected values
     * are then written whichever state was reached.
     */
    private void fillDumpFields(String dump, JSONObject object) throws JSONException {
        long begin = SystemClock.uptimeMillis();
        String[] lines = dump.split("\n");
        int lineState = 0;
        String threadName = StringDecoder.decode("");
        String crashType = StringDecoder.decode("");
        // These defaults of -1 stay unless a load line splits into exactly three parts.
        float[] load = new float[]{-1, -1, -1};
        HashMap<String, Float> processCpu = new HashMap<>();
        HashMap<String, Float> systemCpu = new HashMap<>();
        HashMap<String, Float> appCpu = new HashMap<>();
        HashMap<String, Float> ioCpu = new HashMap<>();
        HashMap<String, Float> gcCpu = new HashMap<>();
        boolean isAnr = false;
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            switch (lineState) {
                case 0:
                    String trimmedLine = line.trim();
                    // The header's prefix is removed and the trimmed rest becomes the thread name.
                    if (trimmedLine.startsWith(StringDecoder.decode(""))) {
                        threadName = trimmedLine.replace(StringDecoder.decode(""), "").trim();
                        lineState = 1;
                    }
                    break;
                // Only lines that start with one of two decoded prefixes are classified. Any other
                // line is skipped, unless it contains a token that sets crashType directly and
                // jumps to state 10, which ends parsing.
                case 1:
                    line = line.trim();
                    String lowerLine = line.toLowerCase();
                    boolean isPrefixed;
                    if (lowerLine.startsWith(StringDecoder.decode(""))) {
                        line.substring(line.indexOf(':'));
                        isPrefixed = false;
                    } else if (lowerLine.startsWith(StringDecoder.decode(""))) {
                        line.substring(line.indexOf(':'));
                        isPrefixed = true;
                    } else {
                        if (lowerLine.contains(StringDecoder.decode(""))) {
                            crashType = StringDecoder.decode("");
                            lineState = 10;
                        }
                        break;
                    }
                    // The checks run in order, so the first matching token decides crashType. In
                    // the third case, a thread name still equal to a decoded default is replaced
                    // by the text that follows a token in this line.
                    if (lowerLine.contains(StringDecoder.decode(""))) {
                        crashType = StringDecoder.decode("");
                    } else if (lowerLine.contains(StringDecoder.decode(""))) {
                        crashType = StringDecoder.decode("");
                    } else if (lowerLine.contains(StringDecoder.decode(""))) {
                        crashType = StringDecoder.decode("");
                        if (StringDecoder.decode("").equalsIgnoreCase(threadName)) {
                            threadName = line.substring(line.indexOf(StringDecoder.decode(""))
                                + StringDecoder.decode("").length()).trim();
                        }
                    } else if (!lowerLine.contains(StringDecoder.decode(""))) {
                        crashType = StringDecoder.decode("");
                    } else {
                        crashType = StringDecoder.decode("");
                    }
                    // With the second prefix, the load line has to appear on a later line; the
                    // first prefix falls through so that this same line is tested in case 2.
                    if (isPrefixed) {
                        lineState = 2;
                        break;
                    }
                    // without the prefix the same line is also checked for the load average
                case 2:
                    trimmedLine = line.trim();
                    if (trimmedLine.startsWith(StringDecoder.decode(""))) {
                        String[] loadStr = trimmedLine.replace(StringDecoder.decode(""), "").trim()
                            .split(StringDecoder.decode(""));
                        // Float.valueOf throws NumberFormatException on a part that is not a
                        // number. Nothing catches it here, so fillDumpFields stops and report logs
                        // the error before any of these fields are written.
                        if (3 == loadStr.length) {
                            for (int i = 0; i < loadStr.length; i++) {
                                load[i] = Float.valueOf(loadStr[i]);
                            }
                        }
                        // State 3 is entered even when the load line split into the wrong number
                        // of parts.
                        lineState = 3;
                    }
                    break;
                case 3:
                    // A line whose first two sections match a decoded header pair starts a CPU
                    // block. Once any map holds data, such a line ends parsing, so only the first
                    // block with entries is read.
                    String[] sections = line.split(StringDecoder.decode(""));
                    if (sections.length >= 2) {
                        if (StringDecoder.decode("").equalsIgnoreCase(sections[0])
                            && StringDecoder.decode("").equalsIgnoreCase(sections[1])) {
                            if (line.contains(StringDecoder.decode(""))) {
                                isAnr = true;
                            }
                            if (!processCpu.isEmpty() || !systemCpu.isEmpty()
                                || !appCpu.isEmpty() || !gcCpu.isEmpty()
                                || !ioCpu.isEmpty()) {
                                lineState = 4;
                            }
                        } else if (processCpu.isEmpty() || systemCpu.isEmpty()
                            || appCpu.isEmpty() || gcCpu.isEmpty() || ioCpu.isEmpty()) {
                            HashMap<String, Float> map = null;
                            String prefix = "";
                            if (processCpu.isEmpty() && sections[1].equalsIgnoreCase(StringDecoder.decode(""))) {
                                prefix = "";
                                map = processCpu;
                            } else if (line.contains(mContext.getPackageName())) {
                                for (int j = 0; j < sections.length; j++) {
                                    if (sections[j].contains(mContext.getPackageName())) {
                                        // The prefix is the section that holds the package name,
                                        // minus everything up to its first '/' and minus its last
                                        // character; when several sections qualify, the last one
                                        // wins. Example: "1234/com.example.app:" gives
                                        // "com.example.app".
                                        prefix = sections[j].substring(sections[j].indexOf('/') + 1, sections[j].length() - 1) + "";
                                    }
                                }
                                map = appCpu;
                            } else if (systemCpu.isEmpty() && line.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                map = systemCpu;
                            } else if (gcCpu.isEmpty() && line.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                map = gcCpu;
                            } else if (ioCpu.isEmpty() && line.contains(StringDecoder.decode(""))) {
                                prefix = "";
                                map = ioCpu;
                            }
                            // The scan finds the first section holding a decoded token. If no
                            // section does, the index ends one past the end, the parse below
                            // throws, and -1 is stored as the total.
                            if (map != null) {
                                int i = 0;
                                while (!sections[i].contains(StringDecoder.decode(""))) {
                                    i += 1;
                                    if (i >= sections.length) {
                                        break;
                                    }
                                }
                                try {
                                    float value = Float.valueOf(sections[i].replace(StringDecoder.decode(""), ""));
                                    // Every map except processCpu is divided by the core count.
                                    // Example: 80 on a four-core device is stored as 20.
                                    map.put(prefix + StringDecoder.decode(""), value / ((processCpu == map)
                                        ? 1 : DeviceUtils2.getCpuCoreCount()));
                                } catch (Throwable e) {
                                    map.put(prefix + StringDecoder.decode(""), -1f);
                                }
                                // After the total, labelled values come in groups of three
                                // sections with the value before its label. The index therefore
                                // steps by three, and each value is read from the section before
                                // the matched label.
                                i += 3;
                                int state = 0;
                                while (i < sections.length) {
                                    String key = null;
                                    // tokens may be missing, so every later token is tried in order
                                    switch (state) {
                                        // Each case tests its own label and, on a miss, falls into
                                        // the next one. A line can skip labels but never goes
                                        // back, and reaching state 6 ends the line.
                                        case 0:
                                            if (StringDecoder.decode("").equalsIgnoreCase(sections[i])) {
                                                key = StringDecoder.decode("");
                                                state = 1;
                                                break;
                                            }
                                        case 1:
                                            if (StringDecoder.decode("").equalsIgnoreCase(sections[i])) {
                                                key = StringDecoder.decode("");
                                                state = 2;
                                                break;
                                            }
                                        case 2:
                                            if (StringDecoder.decode("").equalsIgnoreCase(sections[i])) {
                                                key = StringDecoder.decode("");
                                                state = 3;
                                                break;
                                            }
                                        case 3:
                                            if (StringDecoder.decode("").equalsIgnoreCase(sections[i])) {
                                                key = StringDecoder.decode("");
                                                state = 4;
                                                break;
                                            }
                                        case 4:
                                            if (StringDecoder.decode("").equalsIgnoreCase(sections[i])) {
                                                key = StringDecoder.decode("");
                                                state = 5;
                                                break;
                                            }
                                        case 5:
                                            if (StringDecoder.decode("").equalsIgnoreCase(sections[i])) {
                                                key = StringDecoder.decode("");
                                                state = 6;
                                            }
                                            break;
                                    }
                                    // A value that fails to parse is stored as -1 under its label,
                                    // so the key is still present.
                                    if (key != null) {
                                        try {
                                            float value = Float.valueOf(sections[i - 1].replace(StringDecoder.decode(""), ""));
                                            map.put(prefix + key, value / ((processCpu == map) ? 1 : DeviceUtils2.getCpuCoreCount()));
                                        } catch (Throwable e) {
                                            map.put(prefix + key, -1f);
                                        }
                                    }
                                    if (state >= 6) {
                                        break;
                                    }
                                    i += 3;
                                }
                            }
                        } else {
                            lineState = 4;
                            break;
                        }
                    }
                    break;
            }
            // Leaving here skips every later line, including any second CPU block.
            if (lineState >= 4) {
                break;
            }
        }
        // These fields are written even when parsing stopped in state 0; the name, type and flag
        // then keep their defaults and every map is empty.
        object.put(StringDecoder.decode(""), threadName);
        object.put(StringDecoder.decode(""), String.valueOf(isAnr));
        object.put(StringDecoder.decode(""), crashType);
        putSumFields(appCpu, object, StringDecoder.decode(""));
        putSumFields(processCpu, object, StringDecoder.decode(""));
        // System, GC and IO totals are summed over the whole map with FeatureSwitch.sumValues and
        // bucketed as percentages; an empty map gets a placeholder instead.
        if (systemCpu.isEmpty()) {
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            object.put(StringDecoder.decode(""), describePercent(FeatureSwitch.sumValues(systemCpu)));
        }
        if (gcCpu.isEmpty()) {
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            object.put(StringDecoder.decode(""), describePercent(FeatureSwitch.sumValues(gcCpu)));
        }
        if (ioCpu.isEmpty()) {
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            object.put(StringDecoder.decode(""), describePercent(FeatureSwitch.sumValues(ioCpu)));
        }
    }

    /**
     * Splits raw trace lines into per-thread blocks. Lines before one of three decoded start
     * prefixes, and later lines that belong to no block, go to logArray. A header line containing
     * a decoded token opens a block, and a blank line or the next header closes it. The first
     * block named with a decoded thread name becomes mJavaStack, every other block joins the
     * summary, and each block that isIgnored does not match is scored with parseCounts to rank the
     * top names. A null array leaves every field unchanged.
     */
    private void splitStacks(JSONArray array) {
        if (array == null) {
            return;
        }
        // Resetting here keeps results from an earlier dump out of this one; mStackSummary stays
        // null unless a non-selected block is found.
        mJavaStack = null;
        mStackSummary = null;
        mTruncatedCount = 0;
        JSONArray allStacks = new JSONArray();
        JSONArray logArray = new JSONArray();
        JSONArray current = new JSONArray();
        String currentThread = null;
        mTopNameFirst = StringDecoder.decode("");
        mTopNameSecond = StringDecoder.decode("");
        mTopNameThird = StringDecoder.decode("");
        // A count has to beat these maxima strictly, so a tie keeps the earlier thread, and a
        // thread whose counts are all zero never becomes a top name.
        int[] topValues = new int[]{0, 0, 0};
        int status = 0;

        for (int i = 0; i < array.length(); i++) {
            String line = array.optString(i);
            // A blank line closes the open block. Only blocks that have both lines and a name are
            // recorded, so a block still open when the array ends is not counted.
            if (TextUtils.isEmpty(line)) {
                if (current.length() > 0 && !TextUtils.isEmpty(currentThread)) {
                    if (mJavaStack == null && StringDecoder.decode("").equals(currentThread)) {
                        mJavaStack = buildStackText(current);
                    } else {
                        allStacks.put(buildStackEntry(currentThread, current));
                    }
                    try {
                        if (!StringDecoder.decode("").equals(currentThread)) {
                            // Cuts the name back to the text before '('. Without '(', indexOf
                            // gives -1, substring throws, and the catch keeps the full name.
                            currentThread = currentThread.substring(0, currentThread.indexOf('(')).trim();
                        }
                    } catch (Throwable e) {
                    }
                    if (!isIgnored(currentThread)) {
                        int[] vals = null;
                        try {
                            vals = parseCounts(current);
                        } catch (IllegalArgumentException e) {
                            ApmLogger.getInstance().error(StringDecoder.decode(""), e);
                        } catch (Throwable e) {
                        }
                        if (vals != null) {
                            if (vals[0] > topValues[0]) {
                                topValues[0] = vals[0];
                                mTopNameFirst = currentThread;
                            }
                            if (vals[1] > topValues[1]) {
                                topValues[1] = vals[1];
                                mTopNameSecond = currentThread;
                            }
                            if (vals[2] > topValues[2]) {
                                topValues[2] = vals[2];
                                mTopNameThird = currentThread;
                            }
                        }
                    }
                }
                if (current.length() > 0) {
                    current = new JSONArray();
                }
                currentThread = null;
                continue;
            }

            switch (status) {
                // No line is treated as a thread header until a start prefix has been seen; the
                // prefix line itself also goes to logArray.
                case 0:
                    if (line.startsWith(StringDecoder.decode(""))
                        || line.startsWith(StringDecoder.decode(""))
                        || line.startsWith(StringDecoder.decode(""))) {
                        status = 1;
                    }
                    logArray.put(line);
                    break;
                case 1:
                    if (line.contains(StringDecoder.decode(""))) {
                        if (current.length() > 0 && !TextUtils.isEmpty(currentThread)) {
                            if (mJavaStack == null && StringDecoder.decode("").equals(currentThread)) {
                                mJavaStack = buildStackText(current);
                            } else {
                                allStacks.put(buildStackEntry(currentThread, current));
                            }
                            try {
                                if (!StringDecoder.decode("").equals(currentThread)) {
                                    currentThread = currentThread.substring(0, currentThread.indexOf('(')).trim();
                                }
                            } catch (Throwable e) {
                            }
                            if (!isIgnored(currentThread)) {
                                int[] vals = null;
                                try {
                                    vals = parseCounts(current);
                                } catch (IllegalArgumentException e) {
                                    ApmLogger.getInstance().error(StringDecoder.decode(""), e);
                                } catch (Throwable e) {
                                }
                                if (vals != null) {
                                    if (vals[0] > topValues[0]) {
                                        topValues[0] = vals[0];
                                        mTopNameFirst = currentThread;
                                    }
                                    if (vals[1] > topValues[1]) {
                                        topValues[1] = vals[1];
                                        mTopNameSecond = currentThread;
                                    }
                                    if (vals[2] > topValues[2]) {
                                        topValues[2] = vals[2];
                                        mTopNameThird = currentThread;
                                    }
                                }
                            }
                        }
                        // The name is the text between the first two quotes. For names other than
                        // the decoded one, the rest of the header after the second quote is
                        // appended between two decoded parts.
                        currentThread = line.substring(1, line.indexOf('\"', 1));
                        if (!StringDecoder.decode("").equals(currentThread)) {
                            currentThread = currentThread + StringDecoder.decode("")
                                + line.substring(line.indexOf('\"', 2) + 1) + StringDecoder.decode("");
                        }
                        if (current.length() > 0) {
                            current = new JSONArray();
                        }
                        current.put(line);
                    } else if (!TextUtils.isEmpty(currentThread)) {
                        current.put(line);
                    } else {
                        logArray.put(line);
                    }
                    break;
            }

        }

        // Without any non-selected block, mLogLines keeps the raw array read in doDump and
        // mStackSummary stays null.
        if (allStacks.length() > 0) {
            mLogLines = logArray;
            try {
                mStackSummary = new JSONObject();
                mStackSummary.put(StringDecoder.decode(""), allStacks.length());
                mStackSummary.put(StringDecoder.decode(""), allStacks);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs a deferred dump when markAnrStart has flagged one. The flag is cleared first, so a
     * second call does nothing. The return value is false in every case.
     */
    private boolean flushPending(long now) {
        if (mPendingDump) {
            mPendingDump = false;
            doDump(now);
        }
        return false;
    }

    /**
     * Static accessor that the event callback in report uses to read the no-crash flag from inside
     * its anonymous class.
     */
    public static boolean isNoCrash(AnrManager manager) {
        return manager.mNoCrash;
    }

    /**
     * Tells whether a thread name fully matches one of the ignore patterns, which are loaded once.
     * The first element of the LimitChecker array is the header rather than a pattern, and
     * patterns that fail to compile are skipped. The four decoded defaults are used only when
     * LimitChecker returns no array; an array holding just the header leaves the list empty, so no
     * name is ignored.
     */
    private boolean isIgnored(String info) {
        if (mIgnorePatterns == null) {
            JSONArray tmp = LimitChecker.getPatterns();
            if (tmp != null) {
                mIgnorePatterns = new LinkedList<>();
                mHeader = tmp.optString(0);
                for (int i = 1; i < tmp.length(); i++) {
                    try {
                        mIgnorePatterns.add(Pattern.compile(tmp.optString(i)));
                    } catch (Throwable ignored) {
                    }
                }
            }

            if (mIgnorePatterns == null) {
                mIgnorePatterns = new LinkedList<>();
                mIgnorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                mIgnorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                mIgnorePatterns.add(Pattern.compile(StringDecoder.decode("")));
                mIgnorePatterns.add(Pattern.compile(StringDecoder.decode("")));
            }
        }

        for (Pattern pattern : mIgnorePatterns) {
            if (pattern.matcher(info).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Captures the state of one stall. When this start has not been dumped yet, the thread list,
     * up to 100 queued messages at dumpAt, the thread state, memory info and the background and
     * crash flags are captured inside one try. A failure there stops the remaining captures but
     * keeps the fields already set.
     */
    private void doDump(long dumpAt) {
        if (mLastDumped != mPendingStart) {

            try {
                mDumpTime = System.currentTimeMillis();
                mThreadList = ThreadStateReader.getInstance().getThreadList();
                mSnapshots = MessageQueueAccessor.dumpMessages(100, dumpAt);
                mThreadState = ThreadStateReader.getInstance().readState(dumpAt).toJson();
                mSystemInfo = new JSONObject();
                ProcessUtils.addMemoryInfo(mContext, mSystemInfo);
                mBackground = checkBackground();
                mNoCrash = !Npth.hasCrash();
            } catch (Throwable ignore) {
            }

            try {
                // Trace capture runs only on API 21 and later; below that, only the AnrMonitor
                // fallback supplies the stack.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mLastTime = mDumpTime;
                    String dir = PathUtils.getVersionPath();
                    File outFile = new File(
                        new File(PathUtils.getAppDir(mContext), dir),
                        StringDecoder.decode("") + ProcessUtils.getProcessName(mContext).replace(':', '_') + StringDecoder.decode(""));
                    outFile.getParentFile().mkdirs();
                    FileUtils.writeString(outFile, TimeFormatter.getDateFormat().format(new Date(System.currentTimeMillis())) + "\n", false);
                    RuntimeStore.put(StringDecoder.decode(""), dir);
                    // markPending gets the path before the read, so the lines parsed are the
                    // file's contents after that call. An IOException from the read leaves
                    // mLogLines as it was.
                    NativeImpl.markPending(outFile.getAbsolutePath());
                    try {
                        mLogLines = FileUtils.readJsonArrayFromPath(outFile.getAbsolutePath());
                        splitStacks(mLogLines);
                    } catch (IOException ignored) {
                    } catch (Throwable t) {
                        ApmLogger.getInstance().error(StringDecoder.decode(""), t);
                    }
                }

                // When splitStacks found no block under the decoded thread name, or no trace was
                // read, the stack comes from AnrMonitor with full capture on.
                if (mJavaStack == null) {
                    mJavaStack = AnrMonitor.buildMainThreadStack(true);
                }
            } catch (Throwable t) {
                ApmLogger.getInstance().error(StringDecoder.decode(""), t);
            }
            // Runtime files are dumped only on the first dump for a given start.
            CrashFiles.dumpRuntimeFiles();
        } else {
            try {
                mLastTime = mDumpTime;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String dir = PathUtils.getVersionPath();
                    File outFile = new File(
                        new File(PathUtils.getAppDir(mContext), dir),
                        StringDecoder.decode("") + ProcessUtils.getProcessName(mContext).replace(':', '_') + StringDecoder.decode(""));
                    outFile.getParentFile().mkdirs();
                    FileUtils.writeString(outFile, TimeFormatter.getDateFormat().format(new Date(System.currentTimeMillis())) + "\n", false);
                    RuntimeStore.put(StringDecoder.decode(""), dir);
                    NativeImpl.markPending(outFile.getAbsolutePath());
                    try {
                        mLogLines = FileUtils.readJsonArrayFromPath(outFile.getAbsolutePath());
                        splitStacks(mLogLines);
                    } catch (IOException ignored) {
                    } catch (Throwable t) {
                        ApmLogger.getInstance().error(StringDecoder.decode(""), t);
                    }
                }

                if (mJavaStack == null) {
                    mJavaStack = AnrMonitor.buildMainThreadStack(true);
                }
            } catch (Throwable t) {
                ApmLogger.getInstance().error(StringDecoder.decode(""), t);
            }
        }
        // Records which start was handled and clears it. Example: with no pending start,
        // mPendingStart is -1, so mLastDumped becomes -2, and the next dump without a start still
        // takes the full-capture branch instead of matching -1.
        long lastStart = mLastDumped = mPendingStart;
        mPendingStart = -1;
        if (lastStart == -1) {
            mLastDumped = -1 - 1;
        }
    }

    /**
     * Counts the process as background only when it is not in the foreground and has stayed there
     * for more than 2000 ms. Example: 1500 ms in the background gives false, and 2500 ms gives
     * true.
     */
    private boolean checkBackground() {
        boolean result = !ProcessUtils.isForeground(mContext);
        if (result) {
            long duration = ActivityStateTracker.getInstance().getBackgroundDuration();
            if (duration <= 2000) {
                return false;
            }
        }
        return result;
    }

    /**
     * Read only for flush reports, to decide whether the header value is saved into extras and
     * overwritten.
     */
    private boolean isSwitchOn() {
        return LimitChecker.isEnabled();
    }

    /**
     * Sends the ANR text to every registered callback, and AnrCallback also gets the parsed thread
     * lines. Each call is wrapped so that one throwing callback does not stop the rest.
     */
    public static void notifyCallbacks(final String anr, final JSONArray lines) {
        for (ICrashCallback callback : CallbackRegistry.getInstance().getCallbacks()) {
            try {
                if (callback instanceof AnrCallback) {
                    ((AnrCallback) callback).onAnr(CrashType.ANR, anr, null, lines);
                } else {
                    callback.onCrash(CrashType.ANR, anr, null);
                }
            } catch (Throwable t) {
                ApmLogger.getInstance().error(StringDecoder.decode(""), t);
            }
        }
    }

    /**
     * Buckets the time from ApmInsight boot time to now into eight labels, with bounds of 30
     * seconds and 1, 2, 5, 10, 30 and 60 minutes. Example: 90,000 ms is not under 60,000 but is
     * under 120,000, so it gets the third label.
     */
    private String describeDuration(long now) {
        long duration = now - ApmInsight.getBootTime();
        return StringDecoder.decode(duration < 30 * 1000
            ?  ""
            : (duration < 60 * 1000
            ? "" :
            (duration < 2 * 60 * 1000
                ? "" : (duration < 5 * 60 * 1000
                ? "" : (duration < 10 * 60 * 1000
                ? "" :
                (duration < 30 * 60 * 1000
                    ? "" : (duration < 60 * 60 * 1000
                    ? "" :
                    "")))))
        ));
    }

    /**
     * Reads two counts from the first line in the block where a decoded token appears after
     * position 0; no later line is examined once one is found. The text from the token on is split
     * with mFramePattern, and sections 1 and 2 are read with Integer.decode, which also accepts
     * hex such as 0x10 for 16. Returns {first, second, sum}, so 3 and 5 give {3, 5, 8}. Returns
     * null when no line has the token or the split is too short, and any failure reading the
     * values becomes an IllegalArgumentException carrying the line.
     */
    @Nullable
    private int[] parseCounts(@NonNull JSONArray lines) {
        int[] result = null;
        int p;
        for (int i = 0; i < lines.length(); i++) {
            String line = lines.optString(i);
            p = line == null || line.isEmpty() ? -1 : line.indexOf(StringDecoder.decode(""));
            if (p > 0) {
                if (mFramePattern == null) {
                    mFramePattern = Pattern.compile(StringDecoder.decode(""));
                }
                String[] frames = mFramePattern.split(line.substring(p));
                if (frames != null && frames.length >= 2) {
                    try {
                        int free = Integer.decode(frames[1]);
                        int busy = Integer.decode(frames[2]);
                        return new int[]{free, busy, free + busy};
                    } catch (Throwable e) {
                        throw new IllegalArgumentException(StringDecoder.decode("") + line);
                    }
                }
                break;
            }
        }
        return result;
    }

    /**
     * Joins the bounded lines, each followed by a newline, into one text field next to a count of
     * 1; returns null if a JSON put fails.
     */
    private JSONObject buildStackText(@NonNull JSONArray track) {
        JSONObject object = new JSONObject();
        JSONArray array = JsonUtils2.keepHeadAndTail(256, 128, track);
        if (array.length() != track.length()) {
            mTruncatedCount += 1;
        }
        try {
            object.put(StringDecoder.decode(""), 1);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                sb.append(array.getString(i));
                sb.append('\n');
            }
            object.put(StringDecoder.decode(""), sb.toString());
        } catch (JSONException e) {
            return null;
        }
        return object;
    }

    /**
     * Builds the per-process marker file in the app's files directory once, replacing the
     * characters a decoded regex matches in the process name.
     */
    private File getMarkerFile() {
        if (mMarkerFile == null) {
            mMarkerFile = new File(mContext.getFilesDir(), StringDecoder.decode("")
                + ProcessUtils.getProcessName(mContext).replaceAll(StringDecoder.decode(""), StringDecoder.decode("")));
        }
        return mMarkerFile;
    }

    /**
     * Does nothing while running. Otherwise it creates a fresh poller and sets mLastTime to boot
     * time; resume is what calls the poller's start.
     */
    public void start() {
        if (mRunning) {
            return;
        }
        mPoller = new AnrPoller(this);
        mLastTime = ApmInsight.getBootTime();
        mRunning = true;
    }

    /**
     * Builds and sends one ANR report. Any deferred dump runs first, then AnrMonitor is asked for
     * the ANR message. With neither a message nor a flush, the method only expires the cache and
     * returns false. Otherwise it takes the cached or freshly dumped data, builds a CrashEntity
     * for ReportManager and fills its extras. It then either saves the result as a pending file
     * for a flush report, or records, dispatches and announces it.
     */
    public boolean report(final int newLimit, final int count) {
        final boolean allow = Throttle.allow();
        final long dumpAt = SystemClock.uptimeMillis();
        boolean flushed = flushPending(dumpAt);
        final String caught = AnrMonitor.collectAnr(mContext, 1);
        long reportTime = System.currentTimeMillis();
        JSONArray jsonBacktrace = null;
        JSONArray jsonLogLines = null;
        JSONArray jsonThreadList = null;
        JSONObject jsonThreadState = null;
        JSONObject systemInfo = null;
        boolean background = false;
        JSONObject javaStack = null;
        String reason = StringDecoder.decode("");
        // A flush report has a deferred dump but no ANR message; it is saved locally instead of
        // being dispatched.
        boolean isFlushReport = (TextUtils.isEmpty(caught) && flushed);
        boolean shouldReport = false;
        String topNameFirst = StringDecoder.decode("");
        String topNameSecond = StringDecoder.decode("");
        String topNameThird = StringDecoder.decode("");
        if (flushed || !TextUtils.isEmpty(caught)) {
            synchronized (mLock) {
                // shouldReport ends up true exactly when an ANR message was caught, because a
                // caught message rules out a flush report.
                shouldReport = !isFlushReport;
            }
            // A cached stack at most 20 seconds old is reused with a decoded reason. Otherwise a
            // dump is forced, and a still-raised dump flag is cleared first and noted as the
            // reason.
            if (mJavaStack != null && System.currentTimeMillis() - mLastTime <= 20 * 1000) {
                reason = StringDecoder.decode(isFlushReport ? "" : "");
            } else {
                if (mPendingDump) {
                    mPendingDump = false;
                    reason = StringDecoder.decode("");
                }
                doDump(dumpAt);
            }
            javaStack = mJavaStack;
            topNameFirst = mTopNameFirst;
            topNameSecond = mTopNameSecond;
            topNameThird = mTopNameThird;
            jsonLogLines = mLogLines;
            jsonThreadList = mThreadList;
            jsonBacktrace = mSnapshots;
            systemInfo = mSystemInfo;
            jsonThreadState = mThreadState;
            background = mBackground;
            reportTime = mDumpTime;
            // Clearing after the copy means each ANR report consumes the cache once, while a flush
            // report leaves it for the report that follows; mSystemInfo and mStackSummary are not
            // cleared here.
            if (!isFlushReport) {
                mJavaStack = null;
                mLogLines = null;
                mSnapshots = null;
                mThreadState = null;
                mThreadList = null;
                mTopNameFirst = StringDecoder.decode("");
                mTopNameSecond = StringDecoder.decode("");
                mTopNameThird = StringDecoder.decode("");
                mTruncatedCount = 0;
            }
        }
        // With no message and no flush, the cache is expired. After 20 seconds it is dropped along
        // with any pending file; between 2 and 20 seconds only the marker file is deleted, and
        // only when NativeImpl has a pending trace. Example: a cache 5 seconds old keeps its
        // fields but loses the marker.
        if (!isFlushReport && TextUtils.isEmpty(caught)) {
            if (mJavaStack != null && System.currentTimeMillis() - mLastTime > 20 * 1000) {
                mJavaStack = null;
                mLogLines = null;
                mSnapshots = null;
                mThreadState = null;
                mThreadList = null;
                mTopNameFirst = StringDecoder.decode("");
                mTopNameSecond = StringDecoder.decode("");
                mTopNameThird = StringDecoder.decode("");
                mTruncatedCount = 0;
                if (mPendingFile != null) {
                    FileUtils.deleteRecursively(mPendingFile);
                }
                mPendingFile = null;
                return false;
            } else if (mJavaStack != null && System.currentTimeMillis() - mLastTime > 2000) {
                if (NativeImpl.hasPending()) {
                    FileUtils.deleteRecursively(getMarkerFile());
                }
            }
            return false;
        }
        // Without a stack, a fallback capture runs. The other pieces are captured only when no
        // backtrace exists, so data from an earlier partial dump is kept.
        if (javaStack == null) {
            try {
                if (jsonBacktrace == null) {
                    jsonThreadList = ThreadStateReader.getInstance().getThreadList();
                    jsonBacktrace = MessageQueueAccessor.dumpMessages(100, dumpAt);
                    jsonThreadState = ThreadStateReader.getInstance().readState(dumpAt).toJson();
                    systemInfo = new JSONObject();
                    ProcessUtils.addMemoryInfo(mContext, systemInfo);
                }
                javaStack = AnrMonitor.buildMainThreadStack(sAllowAll);
            } catch (Throwable ignore) {
            }
        }
        // An empty or missing stack means no report is built, and the method returns shouldReport
        // as it stands.
        if (javaStack != null && javaStack.length() > 0) {
            Throwable error = null;
            CrashEntity reported = null;
            JSONObject extras = null;
            try {
                javaStack.put(StringDecoder.decode(""), android.os.Process.myPid());
                javaStack.put(StringDecoder.decode(""), mContext.getPackageName());
                javaStack.put(StringDecoder.decode(""), 0);
                javaStack.put(StringDecoder.decode(""), 10);
                // The entity is filled from the locals copied above, so later changes to the cache
                // do not reach this report.
                CrashEntity entity = new CrashEntity(new JSONObject());
                entity.put(StringDecoder.decode(""), (Object) javaStack.toString());
                entity.put(StringDecoder.decode(""), 1);
                entity.put(StringDecoder.decode(""), (Object) reason);
                entity.put(StringDecoder.decode(""), (Object) jsonThreadList);
                entity.put(StringDecoder.decode(""), jsonThreadState);
                entity.put(StringDecoder.decode(""), (Object) jsonBacktrace);
                entity.put(StringDecoder.decode(""), System.currentTimeMillis());
                entity.put(StringDecoder.decode(""), reportTime);
                FileMarker.createMarkerFile();
                entity.setSystemInfo(systemInfo);
                entity.put(StringDecoder.decode(""), (Object) (isFlushReport ? StringDecoder.decode("") : caught));

                if (jsonLogLines != null) {
                    entity.put(StringDecoder.decode(""), (Object) jsonLogLines);
                }
                // A non-flush report with no summary from splitStacks takes a fresh dump of all
                // threads from ThrowableUtils; a flush report always uses mStackSummary, even when
                // it is null.
                entity.put(StringDecoder.decode(""), (!isFlushReport && (mStackSummary == null || mStackSummary.length() == 0))
                    ? ThrowableUtils.getThreadStacks((String) null)
                    : mStackSummary);
                // If ReportManager or any step before it throws, error is set and the extras step
                // is skipped, going straight to the error log below.
                reported = ReportManager.getInstance().report(CrashType.ANR, entity);

                reported.put(StringDecoder.decode(""), background);
                reported.put(StringDecoder.decode(""), (Object) StackSampler.dump(ApmInsight.getContext()));
                reported.put(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                reported.put(StringDecoder.decode(""), (Object) ApmInsight.buildFileName(reportTime, CrashType.ANR, false, false));
                reported.put(StringDecoder.decode(""), RuntimeTiming.snapshot().getValue());
                // Extras are read from the reported JSON before ReportCleaner runs; if there are
                // none, a new object is created and attached below.
                extras = reported.getJson().optJSONObject(StringDecoder.decode(""));
                ReportCleaner.clean(reported.getJson());
            } catch (Throwable t) {
                error = t;
            }

            if (error == null) {
                // Any failure while filling extras is dropped, and the report still goes on to be
                // saved or dispatched.
                try {
                    if (extras == null) {
                        extras = new JSONObject();
                        reported.put(StringDecoder.decode(""), extras);
                    }
                    extras.put(StringDecoder.decode(""), reason);
                    extras.put(StringDecoder.decode(""), topNameFirst);
                    extras.put(StringDecoder.decode(""), topNameSecond);
                    extras.put(StringDecoder.decode(""), topNameThird);
                    extras.put(StringDecoder.decode(""), mHeader);
                    extras.put(StringDecoder.decode(""), describeDuration(reportTime));
                    extras.put(StringDecoder.decode(""), String.valueOf(LimitChecker.getCount()));
                    extras.put(StringDecoder.decode(""), String.valueOf(FileMarker.createMarkerFile()));
                    extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    extras.put(StringDecoder.decode(""), String.valueOf(reported.getCheckCount()));
                    extras.put(StringDecoder.decode(""), String.valueOf(reported.getStartTime()));
                    extras.put(StringDecoder.decode(""), String.valueOf(reported.getLaunchCount()));
                    extras.put(StringDecoder.decode(""), String.valueOf(reported.getLoadState()));
                    extras.put(StringDecoder.decode(""), String.valueOf(Header.getCrashCount()));
                    extras.put(StringDecoder.decode(""), String.valueOf(NativeImpl.getUploadCrashCount()));
                    extras.put(StringDecoder.decode(""), String.valueOf(Header.getInitState()));
                    extras.put(StringDecoder.decode(""), String.valueOf(reported.getFilterCount()));
                    extras.put(StringDecoder.decode(""),
                        StringDecoder.decode(NativeConfig.isEnabled() ? "" : ""));
                    extras.put(StringDecoder.decode(""), String.valueOf(!mPendingDump));
                    extras.put(StringDecoder.decode(""), String.valueOf(allow));
                    extras.put(StringDecoder.decode(""), StringDecoder.decode(Npth.hasCrash() ? "" : ""));
                    extras.put(StringDecoder.decode(""), String.valueOf(AnrMonitor.isRecovered()));
                    extras.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    extras.put(StringDecoder.decode(""), String.valueOf(isFlushReport));
                    extras.put(StringDecoder.decode(""), ActivityStateTracker.getInstance().getResumedActivity());
                    if (mTruncatedCount > 0) {
                        extras.put(StringDecoder.decode(""), String.valueOf(mTruncatedCount));
                    }
                    if (isFlushReport) {
                        // With the switch off, the header's previous value is copied into extras
                        // before the header is overwritten with 2010.
                        if (!isSwitchOn()) {
                            extras.put(StringDecoder.decode(""),
                                String.valueOf(reported.getHeader().getJson().opt(StringDecoder.decode(""))));
                            reported.getHeader().getJson().put(StringDecoder.decode(""), 2010);
                        }
                    } else {
                        try {
                            // A failure while parsing the ANR message is logged and leaves the
                            // extras written up to that point.
                            fillDumpFields(caught, extras);
                        } catch (Throwable t) {
                            ApmLogger.getInstance().error(StringDecoder.decode(""), t);
                        }
                    }
                } catch (Throwable ignored) {
                }

                // A flush report is written as one JSON file in the base directory, named from
                // reportTime, and kept in mPendingFile until a later report deletes it.
                if (isFlushReport) {
                    try {
                        String content = Environment2.getContent();
                        mPendingFile = new File(PathUtils.getBaseDir(mContext),
                            ApmInsight.buildFileName(reportTime, CrashType.ANR, false, false));
                        FileUtils.writeJsonFileQuiet(mPendingFile, mPendingFile.getName(), content, reported.getJson(), Environment2.isDebug());
                        return shouldReport;
                    } catch (Throwable t) {
                        error = t;
                    }
                } else {
                    try {
                        // A full report replaces the pending flush file, so that file is deleted
                        // before the crash is recorded.
                        if (mPendingFile != null) {
                            FileUtils.deleteRecursively(mPendingFile);
                            mPendingFile = null;
                        }
                        // A failure while recording the crash skips dispatch and ends at the error
                        // log.
                        CrashRecorder.getInstance().recordCrash(CrashType.ANR, reportTime, ApmInsight.getSessionId());
                    } catch (Throwable t) {
                        error = t;
                    }
                    if (error == null) {
                        try {
                            // The report gets a tag when the migrated legacy file is larger than
                            // 1024 bytes.
                            File anrFile = CrashFiles.migrateLegacyFile();
                            if (anrFile.length() > 1024) {
                                reported.addTag(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        } catch (Throwable ignored) {
                        }
                        try {
                            // Native thread stacks are counted into extras and written to the lib
                            // directory only when there are any; a failure here does not stop
                            // dispatch.
                            JSONArray nativeThreads = NativeStackReader.readStacks(
                                PathUtils.getProcessDir(ApmInsight.getContext()),
                                PathUtils.getAppDir(ApmInsight.getContext()));
                            extras.put(StringDecoder.decode(""), String.valueOf(nativeThreads.length()));
                            if (nativeThreads.length() > 0) {
                                FileUtils.writeJsonArray(PathUtils.getLibDir(ApmInsight.getContext()), nativeThreads, false);
                            }
                        } catch (Throwable ignored) {
                        }
                        try {
                            // Each event parsed from the stack text is saved with the report time
                            // and the no-crash flag. Callbacks are notified only after dispatch
                            // returns normally.
                            String threads = javaStack.optString(StringDecoder.decode(""));
                            JSONArray log = EventSpec.parseThreads(threads);
                            JSONObject oj = reported.getJson();
                            final long time = reportTime;
                            EventSpec.dispatch(oj, log, new EventSpec.ThreadCallback() {
                                @Override
                                public void onEvent(JSONObject object) {
                                    ReportStore.getInstance().saveAnrReport(object, time, AnrManager.isNoCrash(AnrManager.this));
                                }
                            });
                            notifyCallbacks(threads, log);
                            return shouldReport;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                }
            }
            // Only reached after one of the earlier steps failed, so error holds that failure
            // here.
            ApmLogger.getInstance().error(StringDecoder.decode(""), error);
        }

        return shouldReport;
    }

    /**
     * Stops and drops the poller, so resume does nothing until start runs again.
     */
    public void stop() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        if (mPoller != null) {
            mPoller.stop();
        }
        mPoller = null;
    }

    /**
     * Starts the current poller again if there is one; after stop there is none.
     */
    public void resume() {
        if (mPoller != null) {
            mPoller.start();
        }
    }

    /**
     * The check outside the lock avoids locking in the common case, and the repeat inside only
     * reads the flag. The task then runs on the calling thread.
     */
    public void pollNow() {
        if (sPollScheduled) {
            return;
        }
        synchronized (mLock) {
            if (sPollScheduled) {
                return;
            }
        }
        mPollTask.run();
    }

    /**
     * When NativeImpl has a pending trace, the next crash count is stored first so a later run can
     * read it. Then the stall time is recorded and the dump flag raised for flushPending or report
     * to act on. A failed write is logged and does not keep the flag from being raised.
     */
    public void markAnrStart() {
        if (NativeImpl.hasPending()) {
            try {
                FileUtils.writeString(getMarkerFile(), String.valueOf(mCrashCount + 1), false);
            } catch (Throwable t) {
                ApmLogger.getInstance().error(StringDecoder.decode(""), t);
            }
        }
        mPendingStart = SystemClock.uptimeMillis();
        mPendingDump = true;
    }

    /**
     * Reads the count written by markAnrStart: two or more turns native capture off, and less
     * turns it on. A missing or unreadable file (IOException) turns it on. A file that does not
     * parse as an integer is deleted, and the native setting is left unchanged. Example: a file
     * holding "2" disables it and "1" enables it.
     */
    public void loadCrashCount() {
        File markerFile = getMarkerFile();
        try {
            mCrashCount = Integer.decode(FileUtils.readFileTextFromPath(markerFile.getAbsolutePath()));
            if (mCrashCount >= 2) {
                NativeImpl.setEnabled(false);
            } else {
                NativeImpl.setEnabled(true);
            }
        } catch (IOException e) {
            NativeImpl.setEnabled(true);
        } catch (Throwable t) {
            FileUtils.deleteRecursively(markerFile);
        }
    }
}
