/*
 * Finds crash data left on disk by earlier runs, groups it by a name taken from directory and file
 * names, adds fields to each crash JSON, and sends it, deleting files as each send succeeds.
 * upload(true) calls processPendingCrashes, which fills the groups map from several directory
 * scans and sends the catch-all current group at once. It then calls finish or scheduleUpload.
 * scheduleUpload re-posts retryTask every 5000 ms until sending is allowed, then uploadAll sends
 * every group's native entries before its Java entries, deletes each group's subdirectory and
 * calls finish. The groups map and the finished flag are shared by these steps and by the executor
 * tasks retryTask and processTask.
 */
package com.ralnevan.insight.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.cleanup.FileCleaner;
import com.ralnevan.insight.database.EventStore;
import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.launch.DeviceId;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.entity.CrashReport;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.entity.ReportCleaner;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.nativecrash.NativeConfig;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeStackReader;
import com.ralnevan.insight.record.CrashRecorder;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.RuntimeHelper;
import com.ralnevan.insight.runtime.RuntimeTiming;
import com.ralnevan.insight.runtime.StackSampler;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.ThreadDumper;
import com.ralnevan.insight.runtime.UploadFilter;
import com.ralnevan.insight.util2.FeatureSwitch;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.JsonUtils2;
import com.ralnevan.insight.util2.NetworkUtils;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ProcessUtils;
import com.ralnevan.insight.util2.StorageUtils;

import text.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashUploader {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so a thread that sees it
     * non-null also sees the constructed object.
     */
    public static volatile CrashUploader instance;
    public Context context;
    public List<File> pendingFiles = new ArrayList<>();
    public List<File> skippedFiles = new ArrayList<>();
    /**
     * Non-null only while processPendingCrashes runs. It collects Java entries whose names could
     * not be parsed into a group, and a call made while it is set does nothing.
     */
    public CrashGroup currentGroup;
    /**
     * Group name to group, built by processPendingCrashes and set to null by finish; uploadAll
     * does nothing once it is null.
     */
    public HashMap<String, CrashGroup> groups;
    /**
     * -1 means not computed yet, 0 means false and 1 means true; isLaunchSession caches the
     * LimitChecker result here so the check runs once per instance.
     */
    public int launchState = -1;
    /**
     * Set only by finish; once true, scheduleUpload, uploadAll and scheduleDelayed return without
     * work. Volatile because these run on TaskExecutor threads.
     */
    public volatile boolean finished = false;
    /**
     * Posted with a 5000 ms delay by scheduleUpload and calls it again, so the wait repeats until
     * sending is allowed or the uploader has finished.
     */
    public Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            CrashUploader.runScheduleUpload(CrashUploader.this);
        }
    };
    /**
     * Posted by scheduleDelayed so that uploadAll runs on the TaskExecutor thread rather than the
     * caller's.
     */
    public Runnable processTask = new Runnable() {
        @Override
        public void run() {
            CrashUploader.runUploadAll(CrashUploader.this);
        }
    };


    /**
     * A bucket of crash entries that share a name. earliestEntry is the oldest typed non-ANR Java
     * entry. selectedEntry is the one sent as the primary report, while the other entries get
     * extra marker fields. selected is set once a native entry has taken that slot.
     * nativeStackCount comes from scanNativeDirs.
     */
    public static class CrashGroup {
        public String name;
        public List<CrashEntry> javaEntries = new ArrayList<>();
        public List<CrashEntry> nativeEntries = new ArrayList<>();
        public CrashEntry earliestEntry;
        public CrashEntry selectedEntry;
        public boolean selected = false;
        public int nativeStackCount = 0;

        public CrashGroup(String groupName) {
            this.name = groupName;
        }
    }

    /**
     * time and endTime come from fields 0 and 4 of the directory name and stay -1 when built with
     * the two-argument constructor, as native entries are. crashType is null when the name could
     * not be parsed.
     */
    public static class CrashEntry {
        public File file;
        public long time = -1;
        public long endTime = -1;
        @Nullable
        public CrashType crashType;
        public String fileName;

        public CrashEntry(File file, long time, @Nullable CrashType crashType) {
            this.file = file;
            this.time = time;
            this.crashType = crashType;
            this.fileName = file.getName();
        }

        public CrashEntry(File file, @Nullable CrashType crashType) {
            this.file = file;
            this.crashType = crashType;
            this.fileName = file.getName();
        }
    }

    public CrashUploader(Context context) {
        this.context = context;
    }

    public static CrashUploader getInstance() {
        if (instance == null) {
            synchronized (CrashUploader.class) {
                if (instance == null) {
                    instance = new CrashUploader(ApmInsight.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached report when it has content. Otherwise it checks in turn for a crash file,
     * validity and the ignore flag; the first failed check deletes the config's files and returns
     * null, and only a report passing all three is parsed and built.
     */
    private JSONObject readNativeReport(NativeConfig nativeConfig) {
        JSONObject report = nativeConfig.getCachedReport();
        if (report == null || report.length() == 0) {
            if (ApmInsight.isDebug()) {
                nativeConfig.dumpForDebug();
            }
            if (!nativeConfig.hasCrashFile()) {
                nativeConfig.delete();
                return null;
            } else if (!nativeConfig.isValid()) {
                nativeConfig.delete();
                return null;
            } else if (nativeConfig.isIgnored()) {
                nativeConfig.delete();
                return null;
            } else {
                nativeConfig.parse();
                report = nativeConfig.buildReport();
            }
        }
        return report;
    }

    /**
     * Deletes the group's subdirectory, the same directory that the send callbacks in both upload
     * methods receive, so uploadAll calls this only after both passes are done.
     */
    private void clearGroup(CrashGroup crashGroup) {
        FileUtils.deleteRecursively(PathUtils.getSubDir(this.context, crashGroup.name));
    }


    /**
     * Each Java entry is loaded through loadEntity, checked for its event file, enriched and
     * dispatched through EventSpec, and deleted afterwards. Entries that cannot be loaded or read
     * are deleted instead, except when only the event array fails to parse.
     */
    private void uploadJavaCrashes(CrashGroup crashGroup, boolean isLaunchSession, @Nullable UploadFilter uploadFilter) {
        if (crashGroup.javaEntries.isEmpty()) {
            return;
        }
        // uploadNativeCrashes runs first and may already have put a native entry here; only when
        // it left nothing does the earliest Java entry become primary.
        if (crashGroup.selectedEntry == null) {
            crashGroup.selectedEntry = crashGroup.earliestEntry;
        }
        for (CrashEntry crashEntry : crashGroup.javaEntries) {
            File crashFile;
            File eventFile;
            CrashReport parsed;
            JSONObject crashJson;
            JSONObject headerJson;
            CrashType crashType;
            try {
                crashFile = crashEntry.file;
                crashType = crashEntry.crashType;
                parsed = loadEntity(crashFile, crashType, crashGroup.name, crashEntry.time, crashEntry.endTime);
                // Any missing level (report, JSON, header object) means the directory is unusable,
                // so it is deleted without sending.
                if (parsed == null || (crashJson = parsed.getJson()) == null
                        || (headerJson = crashJson.optJSONObject(StringDecoder.decode(""))) == null) {
                    FileUtils.deleteRecursively(crashFile);
                    continue;
                }
                // Untyped entries come from names with fewer than 5 parts or unparsable times, and
                // loadEntity read them from an inner file of the same name.
                if (crashType == null) {
                    File file2 = new File(crashFile, crashFile.getName());
                    // For these entries the JSON is sent as is and deleted only on success, so a
                    // failed send leaves the directory for a later run. Names with enough parts
                    // but no inner file fall through to the event-file check.
                    if (file2.exists() || crashFile.getName().split(StringDecoder.decode("")).length < 5) {
                        if (Environment2.send(parsed.getUploadUrl(), crashJson.toString()).isSuccess()) {
                            FileUtils.deleteRecursively(crashFile);
                        }
                        continue;
                    }
                }
                // A typed entry without its event file is deleted, because dispatch needs the
                // event array.
                eventFile = EventSpec.getEventFile(crashFile);
                if (!eventFile.exists()) {
                    FileUtils.deleteRecursively(crashFile);
                    continue;
                }
            } catch (Throwable t) {
                ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                FileUtils.deleteRecursively(crashEntry.file);
                continue;
            }
            JSONArray array;
            try {
                array = new JSONArray(FileUtils.readFileText(eventFile));
            } catch (Throwable t) {
                continue;
            }
            try {
                JSONObject eventJson;
                // loadEntity wraps LAUNCH reports in a new object whose array holds the crash body
                // at index 0, so the fields go into that inner object. Other types use the
                // top-level JSON.
                if (crashType == CrashType.LAUNCH) {
                    eventJson = ((JSONArray) crashJson.opt(StringDecoder.decode(""))).optJSONObject(0);
                } else {
                    eventJson = crashJson;
                }
                // An entry counts as primary when every entry is (launch session) or when it is
                // the group's selected one, and its name lacks the marker substring. Only primary
                // entries are checked against the upload filter, and a refused one is deleted
                // unsent.
                if ((isLaunchSession || crashGroup.selectedEntry == crashEntry) && !crashEntry.fileName.contains(StringDecoder.decode(""))) {
                    if (uploadFilter != null && !uploadFilter.isAllowed(eventJson.optString(StringDecoder.decode(""), StringDecoder.decode("")))) {
                        FileUtils.deleteRecursively(crashEntry.file);
                        continue;
                    }
                } else {
                    // Non-primary entries keep a copy of a header value and the marker flag, and
                    // the header field is set to 2010. A failure here is only logged, so the entry
                    // is still sent.
                    try {
                        CrashEntity.addValue(eventJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(String.valueOf(headerJson.opt(StringDecoder.decode("")))));
                        CrashEntity.addValue(eventJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(crashEntry.fileName.contains(StringDecoder.decode(""))));
                        headerJson.put(StringDecoder.decode(""), 2010);
                    } catch (Throwable t) {
                        ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                    }
                }
                // Every entry, primary or not, gets the group name, the native stack count found
                // by scanNativeDirs, and a copy of one event field.
                CrashEntity.addValue(eventJson, StringDecoder.decode(""), StringDecoder.decode(""), crashGroup.name);
                CrashEntity.addValue(eventJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(crashGroup.nativeStackCount));
                CrashEntity.addValue(eventJson, StringDecoder.decode(""), StringDecoder.decode(""), eventJson.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                FeatureSwitch.apply(crashJson);
                // dispatch calls onEvent once per item it produces, and each item is sent with a
                // file inside the crash directory and the group's subdirectory.
                EventSpec.dispatch(crashJson, array, new EventSpec.ThreadCallback() {
                    @Override
                    public void onEvent(JSONObject eventItem) {
                        Environment2.sendWithFile(parsed.getUploadUrl(), eventItem.toString(), new File(crashFile, StringDecoder.decode("")), PathUtils.getSubDir(CrashUploader.getContext(CrashUploader.this), crashGroup.name));
                    }
                });
                // If the directory cannot be deleted, its path goes into EventStore;
                // scanPendingFiles then deletes a listed path rather than parsing it again, which
                // stops the same crash being sent twice.
                if (!FileUtils.deleteRecursively(crashFile)) {
                    EventStore.getInstance().add(EventRecord.fromPath(crashFile.getAbsolutePath()));
                }
                CrashListener.notifyListeners(crashType, crashJson);
            } catch (Throwable t) {
                // Any failure after the event array was read deletes the entry, so a failing crash
                // is not retried.
                ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                FileUtils.deleteRecursively(crashEntry.file);
            }
        }
    }


    /**
     * Static entry used by retryTask.
     */
    public static void runScheduleUpload(CrashUploader crashUploader) {
        crashUploader.scheduleUpload();
    }

    private void ignoreFile(File groupData, CrashGroup crashGroup) {
    }

    /**
     * Examines at most the first 5 entries in the order listFiles returns them; with 7 entries,
     * only indices 0 to 4 are handled and the rest wait for a later run. Non-directories and names
     * without the expected suffix are deleted. Each remaining directory becomes or joins the group
     * of its own name and gets its native stack count.
     */
    private void scanNativeDirs(HashMap<String, CrashGroup> groupMap) {
        File[] listFiles = PathUtils.getFilesRoot(this.context).listFiles();
        if (listFiles != null && listFiles.length != 0) {
            int i = 0;
            while (i < listFiles.length && i < 5) {
                File file = listFiles[i];
                try {
                    if (!file.isDirectory() || !file.getName().endsWith(StringDecoder.decode(""))) {
                        FileUtils.deleteRecursively(file);
                    } else {
                        String name = file.getName();
                        CrashGroup group = groupMap.get(name);
                        if (group == null) {
                            group = new CrashGroup(name);
                            groupMap.put(name, group);
                        }
                        JSONArray stack = NativeStackReader.read(PathUtils.getDirChild(file), PathUtils.getFileChild(file));
                        group.nativeStackCount = stack.length();
                        if (group.nativeStackCount > 0) {
                            // The stack array is written back only when non-empty, and a failed
                            // write is ignored because the count is already stored.
                            try {
                                FileUtils.writeJsonArray(PathUtils.getFileSubDir(file), stack, false);
                            } catch (Throwable t) {
                            }
                        }
                    }
                } catch (Throwable t) {
                    ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                    FileUtils.deleteRecursively(file);
                }
                i++;
            }
        }
    }

    /**
     * Uses the same 5-entry cap over the temp directory; each matching directory becomes a NATIVE
     * entry of its name's group with time -1, and anything else is deleted.
     */
    private void scanNativeDumpEntries(HashMap<String, CrashGroup> groupMap, CrashGroup lastCrashGroup) {
        File[] listFiles = PathUtils.getTempDir(this.context).listFiles();
        if (listFiles != null && listFiles.length != 0) {
            int i = 0;
            while (i < listFiles.length && i < 5) {
                File file = listFiles[i];
                try {
                    if (!file.isDirectory() || !file.getName().endsWith(StringDecoder.decode(""))) {
                        FileUtils.deleteRecursively(file);
                    } else {
                        String name = file.getName();
                        CrashGroup group = groupMap.get(name);
                        if (group == null) {
                            group = new CrashGroup(name);
                            groupMap.put(name, group);
                        }
                        group.nativeEntries.add(new CrashEntry(file, CrashType.NATIVE));
                    }
                } catch (Throwable t) {
                    ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                    FileUtils.deleteRecursively(file);
                }
                i++;
            }
        }
    }

    /**
     * Directory names without the expected suffix are deleted. Names that are too short or have
     * bad numbers fall into lastCrashGroup with no type, and the rest join the group named by part
     * 2.
     */
    private void parseCrashFileName(HashMap<String, CrashGroup> groupMap, CrashGroup lastCrashGroup, File groupData, String groupDataName) {
        if (!groupDataName.endsWith(StringDecoder.decode(""))) {
            FileUtils.deleteRecursively(groupData);
            return;
        }
        // name parts: [0] crash time, [1] crash type, [2] group name, [4] end time
        String[] parts = groupDataName.split(StringDecoder.decode(""));
        if (parts.length < 5) {
            lastCrashGroup.javaEntries.add(new CrashEntry(groupData, null));
            return;
        }
        long crashTime;
        long endTime;
        try {
            crashTime = Long.parseLong(parts[0]);
            endTime = Long.parseLong(parts[4]);
        } catch (Throwable t) {
            lastCrashGroup.javaEntries.add(new CrashEntry(groupData, null));
            ApmLogger.getInstance().logError(StringDecoder.decode(""), new RuntimeException(StringDecoder.decode("") + groupDataName));
            return;
        }
        CrashType crashType = null;
        String groupName = parts[2];
        int typeIndex = -1;
        // The hash switch narrows parts[1] to a candidate and equals confirms it; an unmatched
        // value leaves typeIndex at -1, so crashType stays null while the entry still joins the
        // named group.
        switch (parts[1].hashCode()) {
            case -1109843021:
                if (parts[1].equals(StringDecoder.decode(""))) {
                    typeIndex = 0;
                    break;
                }
                break;
            case 96741:
                if (parts[1].equals(StringDecoder.decode(""))) {
                    typeIndex = 2;
                    break;
                }
                break;
            case 3254818:
                if (parts[1].equals(StringDecoder.decode(""))) {
                    typeIndex = 1;
                    break;
                }
                break;
        }
        if (typeIndex == 0) {
            crashType = CrashType.LAUNCH;
        } else if (typeIndex == 1) {
            crashType = CrashType.JAVA;
        } else if (typeIndex == 2) {
            crashType = CrashType.ANR;
        }
        CrashGroup group = groupMap.get(groupName);
        if (group == null) {
            group = new CrashGroup(groupName);
            groupMap.put(groupName, group);
        }
        CrashEntry crashEntry = new CrashEntry(groupData, crashTime, crashType);
        crashEntry.endTime = endTime;
        // The strict comparison keeps the first-seen entry on a tie. ANR, untyped and marker-named
        // entries are never chosen. With JAVA at 1000, ANR at 900 and LAUNCH at 950, the LAUNCH
        // entry at 950 becomes earliestEntry.
        if ((group.earliestEntry == null || group.earliestEntry.time > crashEntry.time) && crashType != null && crashType != CrashType.ANR && !groupDataName.contains(StringDecoder.decode(""))) {
            group.earliestEntry = crashEntry;
        }
        group.javaEntries.add(crashEntry);
    }

    /**
     * Returns false when list() gives null, as it does for a non-directory or an I/O error, and
     * also for an empty listing.
     */
    private boolean hasCrashMarker(File groupData) {
        String[] list = groupData.list();
        if (list == null) {
            return false;
        }
        for (String str : list) {
            if (!TextUtils.isEmpty(str) && str.endsWith("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each native entry is loaded through NativeConfig, and entries with no report are deleted.
     * Outside a launch session, an entry may take the group's primary slot from the Java side; it
     * is sent only when the network is up, and listeners are told in either case.
     */
    private void uploadNativeCrashes(CrashGroup crashGroup, boolean isLaunchSession, @Nullable UploadFilter uploadFilter) {
        if (crashGroup.nativeEntries.size() > 1 || !crashGroup.nativeEntries.isEmpty()) {
            boolean networkAvailable = NetworkUtils.isNetworkAvailable(this.context);
            // Resets the choice to the earliest Java entry before the native entries can claim it.
            crashGroup.selectedEntry = crashGroup.earliestEntry;
            NativeConfig nativeConfig = new NativeConfig(this.context);
            for (final CrashEntry crashEntry : crashGroup.nativeEntries) {
                final File file = crashEntry.file;
                try {
                    nativeConfig.load(file);
                    JSONObject report = readNativeReport(nativeConfig);
                    if (report == null || report.length() == 0) {
                        nativeConfig.delete();
                    } else {
                        if (report.length() == 0) {
                            continue;
                        } else {
                            if (!isLaunchSession) {
                                long crashTime = report.optLong(StringDecoder.decode(""));
                                // With no Java candidate, the first native entry with a report
                                // becomes primary and sets selected, so later native entries of
                                // the group are not primary.
                                if (crashGroup.selectedEntry == null) {
                                    crashGroup.selectedEntry = crashEntry;
                                    crashGroup.selected = true;
                                    if (uploadFilter != null && !uploadFilter.isAllowed(StringDecoder.decode(""))) {
                                        nativeConfig.delete();
                                        continue;
                                    }
                                } else if (!crashGroup.selected && crashTime < crashGroup.selectedEntry.time) {
                                    crashGroup.selectedEntry = crashEntry;
                                    if (uploadFilter != null && !uploadFilter.isAllowed(StringDecoder.decode(""))) {
                                        nativeConfig.delete();
                                        continue;
                                    }
                                    if (!hasCrashMarker(file)) {
                                        ignoreFile(file, crashGroup);
                                    }
                                    crashGroup.selected = true;
                                } else {
                                    // Non-primary native reports get the same header copy and 2010
                                    // header value that uploadJavaCrashes gives non-primary Java
                                    // entries.
                                    CrashEntity.addValue(report, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(report.optJSONObject(StringDecoder.decode("")).opt(StringDecoder.decode(""))));
                                    report.optJSONObject(StringDecoder.decode("")).put(StringDecoder.decode(""), 2010);
                                }
                            } else if (uploadFilter != null && !uploadFilter.isAllowed(StringDecoder.decode(""))) {
                                nativeConfig.delete();
                                continue;
                            }
                            CrashEntity.addValue(report, StringDecoder.decode(""), StringDecoder.decode(""), crashGroup.name);
                            CrashEntity.addValue(report, StringDecoder.decode(""), StringDecoder.decode(""), report.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                            if (networkAvailable) {
                                final CrashListener.CrashEvent crashEvent = new CrashListener.CrashEvent(report, CrashType.NATIVE);
                                // The thread dump is taken at the event's getInt value, or at the
                                // current time when that value is -1.
                                EventSpec.dispatch(report, EventSpec.merge(crashEvent.getStack(), crashEvent.getString(), ThreadDumper.getInstance().dump(crashEvent.getInt() == -1 ? System.currentTimeMillis() : crashEvent.getInt())), new EventSpec.ThreadCallback() {
                                    @Override
                                    public void onEvent(JSONObject eventItem) {
                                        ReportStore.getInstance().sendNativeReport(eventItem, file, PathUtils.getSubDir(CrashUploader.getContext(CrashUploader.this), crashGroup.name));
                                    }
                                });
                                // If the files cannot be deleted, markUploaded records the upload
                                // instead. Without a network nothing is deleted, so the files are
                                // kept for a later run.
                                if (!nativeConfig.delete()) {
                                    nativeConfig.markUploaded();
                                }
                            }
                            CrashListener.notifyListeners(CrashType.NATIVE, report);
                        }
                    }
                } catch (Throwable t) {
                    ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                    FileUtils.deleteRecursively(crashEntry.file);
                }
            }
            return;
        }
        // Reached only when there are no native entries; the earliest Java entry is still made
        // primary.
        crashGroup.selectedEntry = crashGroup.earliestEntry;
    }

    /**
     * Static entry used by processTask.
     */
    public static void runUploadAll(CrashUploader crashUploader) {
        crashUploader.uploadAll();
    }

    /**
     * Static accessor that the anonymous send callbacks use to reach the context.
     */
    public static Context getContext(CrashUploader crashUploader) {
        return crashUploader.context;
    }

    /**
     * Sorts the base directory in reverse path order, which is lexicographic, so a name starting
     * with 900 comes before one starting with 1000. Paths already in EventStore and regular files
     * are deleted. Entries with a pending native crash or a CrashHandler marker are left
     * untouched, and other directories are parsed into groups. Errors are only logged and the file
     * stays.
     */
    private void scanPendingFiles(HashMap<String, CrashGroup> groupMap, CrashGroup lastCrashGroup) {
        File[] listFiles = PathUtils.getBaseDir(this.context).listFiles();
        if (listFiles == null) {
            return;
        }
        Arrays.sort(listFiles, Collections.reverseOrder());
        for (int i = 0; i < listFiles.length; i++) {
            File file = listFiles[i];
            try {
                if (!EventStore.getInstance().contains(file.getAbsolutePath())) {
                    if (FileUtils.hasPendingNativeCrash(file) || CrashHandler.getInstance().hasMarker(file.getName())) {
                        continue;
                    }
                    if (!file.isFile()) {
                        parseCrashFileName(groupMap, lastCrashGroup, file, file.getName());
                        continue;
                    }
                }
                FileUtils.deleteRecursively(file);
            } catch (Throwable t) {
                ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
            }
        }
    }

    private void clearStaleDir(HashMap<String, CrashGroup> groupMap, CrashGroup lastCrashGroup) {
        // Deletes that directory wholesale; it runs after scanPendingFiles and before the native
        // dump scan.
        FileUtils.deleteRecursively(PathUtils.getDataDirChild(this.context));
    }

    /**
     * scanNativeDirs runs first so that stack counts are set before any Java report is enriched.
     * The untyped entries in currentGroup are sent at once with every entry primary and no filter,
     * and the named groups are left for scheduleUpload.
     */
    private void processPendingCrashes() {
        if (this.currentGroup == null) {
            this.currentGroup = new CrashGroup(StringDecoder.decode(""));
            this.groups = new HashMap<>();
            scanNativeDirs(this.groups);
            scanPendingFiles(this.groups, this.currentGroup);
            clearStaleDir(this.groups, this.currentGroup);
            scanNativeDumpEntries(this.groups, this.currentGroup);
            uploadNativeCrashes(this.currentGroup, true, null);
            uploadJavaCrashes(this.currentGroup, true, null);
            this.currentGroup = null;
            // With no named groups the run ends at once; otherwise sending waits for the
            // conditions in scheduleUpload.
            if (this.groups.isEmpty()) {
                finish();
            } else {
                scheduleUpload();
            }
        }
    }


    private void uploadAll() {
        if (!this.finished && this.groups != null) {
            // Without a network the run ends with nothing sent, and the files stay on disk for the
            // next process start.
            if (!NetworkUtils.isNetworkAvailable(this.context)) {
                finish();
                return;
            }
            boolean isLaunchSession = isLaunchSession();
            UploadFilter uploadFilter = new UploadFilter(this.context);
            // Every group's native pass runs before any Java pass, so a native entry can take the
            // primary slot before uploadJavaCrashes reads selectedEntry.
            for (CrashGroup group : this.groups.values()) {
                uploadNativeCrashes(group, isLaunchSession, uploadFilter);
            }
            for (CrashGroup group : this.groups.values()) {
                uploadJavaCrashes(group, isLaunchSession, uploadFilter);
            }
            for (CrashGroup group : this.groups.values()) {
                clearGroup(group);
            }
            // The filter state is committed only after all groups are sent, followed by
            // RuntimeHelper.clear and finish.
            uploadFilter.commit();
            RuntimeHelper.clear();
            finish();
        }
    }


    /**
     * Marks the uploader finished, drops the groups and tells NativeImpl that uploading has ended.
     */
    private void finish() {
        this.finished = true;
        this.groups = null;
        NativeImpl.onUploadFinished();
    }


    private void scheduleUpload() {
        if (!this.finished) {
            // Waits while the network is down, or while no more than 5000 ms have passed since
            // init, isApmExists is true and no crash is reported. With init at 0 and a call at
            // 3000, the task is re-posted for 8000, when 8000 ms have passed and uploadAll runs if
            // the network is up. While the network stays down it keeps re-posting every 5000 ms.
            if (!NetworkUtils.isNetworkAvailable(this.context) || (System.currentTimeMillis() - ApmInsight.getInitTime() <= 5000 && ApmInsight.getConfig().isApmExists() && !Npth.hasCrash())) {
                TaskExecutor.getInstance().postDelayed(this.retryTask, 5000);
            } else {
                uploadAll();
            }
        }
    }



    /**
     * True only when LimitChecker reports both active and ready at the first call; later calls
     * return the cached answer.
     */
    private boolean isLaunchSession() {
        if (this.launchState == -1) {
            if (!LimitChecker.isActive() || !LimitChecker.isReady()) {
                this.launchState = 0;
            } else {
                this.launchState = 1;
            }
        }
        if (this.launchState == 1) {
            return true;
        }
        return false;
    }

    /**
     * Handles at most the first 5 entries of the app directory. Names with the suffix are passed
     * to CrashRecorder. Others are parsed and sent to the default URL, and both the file and the
     * report's own file are deleted only when the send succeeds. An unparsable file is deleted,
     * and errors are logged with the file kept.
     */
    private void cleanupStaleEntries() {
        File[] listFiles = PathUtils.getAppDir(this.context).listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length && i < 5; i++) {
                File file = listFiles[i];
                if (file.getName().endsWith(StringDecoder.decode(""))) {
                    CrashRecorder.getInstance().record(file.getAbsolutePath());
                } else {
                    try {
                        CrashReport entry = FileUtils.parseExtendedReport(file.getAbsolutePath());
                        if (entry == null) {
                            FileUtils.deleteRecursively(file);
                        } else {
                            if (entry.getJson() != null) {
                                entry.getJson().put(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                            if (Environment2.upload(Environment2.getDefaultUploadUrl(), String.valueOf(entry.getJson())).isSuccess()) {
                                FileUtils.deleteRecursively(file);
                                FileUtils.deleteRecursively(entry.getFile());
                            }
                        }
                    } catch (Throwable t) {
                        ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when Npth.isStopUpload is true or fromStart is false. Pending crashes are
     * handled before the stale-entry and file cleanups.
     */
    public void upload(boolean fromStart) {
        if (!Npth.isStopUpload()) {
            if (fromStart) {
                processPendingCrashes();
                cleanupStaleEntries();
                FileCleaner.cleanStaleFiles();
            }
        }
    }

    /**
     * Runs only in the main process and before finish; any exception, including from the process
     * check, is swallowed.
     */
    public void scheduleDelayed() {
        try {
            if (!this.finished && ProcessUtils.isMainProcess(ApmInsight.getContext())) {
                TaskExecutor.getInstance().post(this.processTask);
            }
        } catch (Throwable t) {
        }
    }

    public boolean isFinished() {
        return this.finished;
    }


    /**
     * Only a directory is loaded; a regular file is deleted and null returned. Untyped entries are
     * read from an inner file of the same name. ANR reports return as built, and LAUNCH and JAVA
     * reports are enriched. Any exception deletes the directory and returns whatever parsed holds
     * by then.
     */
    @Nullable
    private CrashReport loadEntity(File groupData, CrashType crashType, String groupName, long crashTimeMillis, long crashEndTimeMillis) {
        CrashReport parsed = null;
        try {
            if (!groupData.isFile()) {
                boolean isPrimeCrash = crashType == CrashType.LAUNCH;
                if (crashType == null) {
                    parsed = FileUtils.readReportFromPath(new File(groupData, groupData.getName()).getAbsolutePath());
                } else {
                    parsed = FileUtils.buildCrashReport(groupData, crashType);
                    JSONObject parsedJson = parsed.getJson();
                    // A report without JSON deletes its directory, and uploadJavaCrashes then
                    // deletes it again and skips the entry.
                    if (parsed.getJson() == null) {
                        FileUtils.deleteRecursively(groupData);
                    } else if (crashType == CrashType.ANR) {
                        return parsed;
                    } else {
                        parsedJson.put(StringDecoder.decode(""), crashTimeMillis);
                        parsedJson.put(StringDecoder.decode(""), crashEndTimeMillis);
                        JSONObject headerJson = parsedJson.optJSONObject(StringDecoder.decode(""));
                        // A missing header is built fresh for the crash time; a LAUNCH report
                        // keeps its own header but drops the key from the body, because the header
                        // moves to the wrapper object below.
                        if (headerJson == null) {
                            headerJson = Header.create(this.context, crashTimeMillis).getJson();
                        } else if (isPrimeCrash) {
                            parsedJson.remove(StringDecoder.decode(""));
                        }
                        String headerValue = headerJson.optString(StringDecoder.decode(""), null);
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), headerValue == null ? StringDecoder.decode("") : headerValue);
                        // An empty stack array is filled with a StackSampler sample for the group.
                        if (FileUtils.isJsonArrayEmpty(parsedJson.optJSONArray(StringDecoder.decode("")))) {
                            parsedJson.put(StringDecoder.decode(""), StackSampler.sample(groupName));
                        }
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(!JsonUtils2.hasEmptyArray(parsedJson, StringDecoder.decode(""))));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessFlag(groupName)));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessState(groupName)));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessMark(groupName)));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(Header.getFilterValue()));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(NativeImpl.getStatus()));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(Header.getExtraFilterValue()));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessValue(groupName)));
                        CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(NativeConfig.getSummary()));
                        parsedJson.put(StringDecoder.decode(""), DeviceId.getDeviceId(this.context));
                        parsedJson.put(StringDecoder.decode(""), groupData.getName());
                        parsedJson.put(StringDecoder.decode(""), RuntimeTiming.snapshot().getValue());
                        try {
                            long startTime = Long.parseLong(RuntimeHelper.findStartTime(crashTimeMillis, groupName));
                            // A start time within 60000 ms of the crash picks the first value:
                            // start 10000 with crash 55000 differs by 45000, while crash 75000
                            // differs by 65000 and picks the second. A missing or non-numeric
                            // start time takes the catch branch's fixed values.
                            CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(Math.abs(startTime - crashTimeMillis) < 60000L ? "" : ""));
                            parsedJson.put(StringDecoder.decode(""), String.valueOf(startTime));
                        } catch (Throwable t) {
                            parsedJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        parsedJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Storage details are added only when the field is absent, so a value
                        // stored at crash time is kept.
                        if (parsedJson.opt(StringDecoder.decode("")) == null) {
                            CrashEntity.addStorageInfo(parsedJson, StorageUtils.getStorageInfo(ApmInsight.getContext()));
                        }
                        if (Header.isMarked(headerJson)) {
                            CrashEntity.addValue(parsedJson, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        ReportCleaner.clean(parsedJson);
                        parsed.getJson().put(StringDecoder.decode(""), StringDecoder.decode(""));
                        // A LAUNCH body is wrapped with its header into a new JSON whose array
                        // holds it at index 0, which uploadJavaCrashes relies on; other types get
                        // a field set to 1.
                        if (isPrimeCrash) {
                            JSONObject launchJson = new JSONObject();
                            parsedJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            parsedJson.put(StringDecoder.decode(""), parsedJson.remove(StringDecoder.decode("")));
                            launchJson.put(StringDecoder.decode(""), new JSONArray().put(parsedJson));
                            launchJson.put(StringDecoder.decode(""), headerJson);
                            parsed.setJson(launchJson);
                        } else {
                            parsedJson.put(StringDecoder.decode(""), 1);
                        }
                    }
                }
            } else {
                FileUtils.deleteRecursively(groupData);
            }
        } catch (Throwable t) {
            FileUtils.deleteRecursively(groupData);
            ApmLogger.getInstance().logError(StringDecoder.decode(""), t);
        }
        return parsed;
    }
}
