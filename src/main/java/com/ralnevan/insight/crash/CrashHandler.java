/*
 * Installs itself as the process-wide default uncaught exception handler and turns each uncaught
 * Java throwable into an on-disk report before passing control on. uncaughtException loops over
 * handleCrash. handleCrash writes the report through writeReport, asks the registered listeners
 * and the crash config whether to ignore it, records it and invokes the filter-gated callbacks.
 * Ignored crashes go to dispatchAfterCrash, which can keep the main looper running or return a new
 * throwable to handle. Other crashes wait for uploads and for concurrent crashes, then reach the
 * handler that was installed before. Shared state is the static crashing flag, the static listener
 * list and two counters guarded by this object's monitor.
 */
package com.ralnevan.insight.crash;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.ralnevan.insight.AnrCallback;
import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashCallback;
import com.ralnevan.insight.ICrashFilter;
import com.ralnevan.insight.IOOMCallback;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.EventSpec;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.record.CrashRecorder;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.LimitChecker;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.anr.ReportManager;
import com.ralnevan.insight.upload.CrashUploader;
import com.ralnevan.insight.upload.ReportStore;
import com.ralnevan.insight.upload.UploadState;
import com.ralnevan.insight.util2.CrashFiles;
import com.ralnevan.insight.util2.DebugLog;
import com.ralnevan.insight.util2.FeatureSwitch;
import com.ralnevan.insight.util2.FileUtils;
import com.ralnevan.insight.util2.IoUtils;
import com.ralnevan.insight.util2.PathUtils;
import com.ralnevan.insight.util2.ProcessUtils;
import com.ralnevan.insight.util2.ThrowableUtils;
import com.ralnevan.insight.util2.stack.StackLineFilter;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import text.StringDecoder;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created on the first getInstance call; constructing it installs the handler as a side
     * effect.
     */
    public static CrashHandler instance = null;
    /**
     * Set on the first crash and not reset anywhere here; a later crash that sees it true marks
     * its own thread through handlingFlag.
     */
    public static volatile boolean crashing = false;
    /**
     * Per-thread marker read by isHandlingCrash; a thread gets it only when its crash arrives
     * while crashing is already true.
     */
    public static volatile ThreadLocal<Boolean> handlingFlag = new ThreadLocal<>();
    /**
     * Listeners consulted in list order, first by runHandlers to decide on ignoring, then by
     * dispatchAfterCrash for ignored crashes.
     */
    public static ArrayList<CrashListener> handlers = new ArrayList<>();
    /**
     * The handler that was the default before installHandler replaced it; callDefaultHandler
     * forwards non-ignored crashes to it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    public CrashCallback crashCallback;
    public CrashCallback fallbackCallback;
    /**
     * Nesting level of handleCrash; at 3 or more, new crashes are dropped. It is decremented only
     * on the ignored paths.
     */
    public volatile int crashDepth = 0;
    /**
     * Number of crashes still being processed; waitForPendingCrashes removes its own share and
     * waits for the rest to reach zero.
     */
    public volatile int activeCrashCount = 0;
    /**
     * Used as a set: only the keys matter, the values are placeholder objects.
     */
    public ConcurrentHashMap markers = new ConcurrentHashMap();
    /**
     * Report files keyed by file name, filled by writeReport and emptied when feature switch 1 is
     * on.
     */
    public ConcurrentHashMap files = new ConcurrentHashMap();
    /**
     * Rebuilt for every crash in handleCrash and handed to AnrCallback implementations; a
     * concurrent crash can overwrite it.
     */
    public JSONArray extraInfo;

    public CrashHandler() {
        installHandler();
    }

    /**
     * ORs together every listener's result. Bit 1 means ignore the crash: results 0, 1 and 2 give
     * 3, so the crash is ignored. A listener that throws is logged and contributes nothing.
     */
    public static int runHandlers(Throwable throwable, Thread thread) {
        int result = 0;

        for(int index = 0; index < handlers.size(); ++index) {
            CrashListener listener;
            try {
                listener = handlers.get(index);
            } catch (Throwable error) {
                // Stops if the list can no longer be read at this index, for example after it
                // shrank during the loop.
                break;
            }

            try {
                result |= listener.onUncaughtException(throwable, thread);
            } catch (Throwable error) {
                ApmLogger.getInstance().logError(StringDecoder.decode(""), error);
            }
        }

        return result;
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    /**
     * Creates the report file and its parent directories, registers it in files, then writes a
     * header with process name, message, class name and thread name, followed by the stack trace.
     * The write goes either through NativeImpl calls or through a Java stream. Only the stream
     * path can return a digest; the native path always returns null.
     */
    private String writeReport(File file, boolean isOom, Throwable throwable, String dirName, Thread thread, boolean writeNatively) {
        String path = file.getAbsolutePath();
        this.files.put(file.getName(), file);
        // Failures to create the file are ignored and the write is still attempted.
        try {
            file.getParentFile().mkdirs();
            file.createNewFile();
            NativeImpl.c(path);
        } catch (Throwable error) {
        }

        String digest = null;
        // handleCrash passes notifyOom here, so only OOM-related crashes take this branch.
        if (writeNatively) {
            int fd = NativeImpl.h(path);
            // Only a positive value from NativeImpl.h is written to; otherwise nothing is written
            // and null is returned.
            if (fd > 0) {
                try {
                    NativeImpl.a(fd, ProcessUtils.getProcessName(ApmInsight.getContext()));
                    NativeImpl.a(fd, "\n");
                    NativeImpl.a(fd, throwable.getMessage());
                    NativeImpl.a(fd, "\n");
                    NativeImpl.a(fd, throwable.getClass().getName());
                    // The message is written a second time, after the class name, only when it is
                    // non-null.
                    if (throwable.getMessage() != null) {
                        NativeImpl.a(fd, StringDecoder.decode(""));
                        NativeImpl.a(fd, throwable.getMessage());
                    }

                    NativeImpl.a(fd, "\n");
                    NativeImpl.a(fd, thread.getName());
                    NativeImpl.a(fd, "\n");
                } catch (Throwable error) {
                }

                try {
                    NativeImpl.a(fd, StringDecoder.decode(""));
                    NativeImpl.a(fd, "\n");
                } catch (Throwable error) {
                }

                // The stack trace is written even when the header block failed partway.
                ThrowableUtils.writeStackTrace(throwable, fd);
                NativeImpl.b(fd);
            }
        } else {
            FileOutputStream stream;
            try {
                // Opened in append mode, so anything already in the file is kept ahead of the new
                // text.
                stream = new FileOutputStream(file, true);
            } catch (Throwable error) {
                // If the stream cannot be opened, the report stays empty and the result is null.
                return digest;
            }

            // The feature switches can force each fallback path below.
            try {
                if (FeatureSwitch.isEnabled(32768)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }

                stream.write((ProcessUtils.getProcessName(ApmInsight.getContext()) + "\n").getBytes());
                // String concatenation turns a null message into the text "null" instead of
                // failing.
                stream.write((throwable.getMessage() + "\n").getBytes());
                stream.write((throwable + "\n").getBytes());
                stream.write((thread.getName() + "\n").getBytes());
            } catch (Throwable error) {
            }

            try {
                stream.write(StringDecoder.decode("").getBytes());
            } catch (Throwable error) {
            }

            try {
                if (FeatureSwitch.isEnabled(8192)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }

                // On the main thread the filter keeps stack lines only up to the first line
                // containing the marker; other threads use the default filter. The digest it
                // returns is what the crash config checks for ignoring.
                digest = ThrowableUtils.digestStackTrace(throwable, thread, new PrintStream(stream), Looper.getMainLooper() == Looper.myLooper() ? new StackLineFilter() {
                    public boolean reachedMarker = false;

                    // Stops accepting lines once one contains the marker.
                    @Override
                    public boolean accept(String line) {
                        if (!this.reachedMarker && line.contains(StringDecoder.decode(""))) {
                            this.reachedMarker = true;
                        }

                        return !this.reachedMarker;
                    }
                } : new StackLineFilter());
                // Closed here on success. The close after the try block then runs again on a
                // FileOutputStream that is already closed, which does nothing.
                IoUtils.closeQuietly(stream);
            } catch (Throwable writeError) {
                // If digesting failed, a plain stack trace is tried instead, and the digest stays
                // null.
                try {
                    if (FeatureSwitch.isEnabled(16384)) {
                        throw new RuntimeException(StringDecoder.decode(""));
                    }

                    throwable.printStackTrace(new PrintStream(stream));
                } catch (Throwable printError) {
                    try {
                        // Last resort: writes the text of both failures so the report still shows
                        // why the trace is missing.
                        stream.write(StringDecoder.decode("").getBytes());
                        stream.write((writeError + "\n").getBytes());
                        stream.write((printError + "\n").getBytes());
                    } catch (Throwable error) {
                    }
                }
            }

            IoUtils.closeQuietly(stream);
        }

        return digest;
    }

    /**
     * Returns a throwable that uncaughtException should handle next, or null to stop. Null is
     * returned when the crash was passed on, dropped, or handled without a follow-up error.
     */
    private Throwable handleCrash(Thread thread, Throwable throwable) {
        // Nested crashes are dropped after three levels unless the switch allows more.
        if (this.crashDepth >= 3 && !FeatureSwitch.isEnabled(65536)) {
            return null;
        }

        // Both counters rise together under the monitor so waitForPendingCrashes on another thread
        // sees a consistent count.
        synchronized(this) {
            ++this.crashDepth;
            ++this.activeCrashCount;
        }
        if (crashing) {
            handlingFlag.set(true);
        }

        crashing = true;
        long crashTime = System.currentTimeMillis();
        // A crash inside the launch period is classed as LAUNCH, otherwise as JAVA, and this
        // choice picks the directory name and the callbacks.
        boolean isLaunch = isLaunchTime(crashTime);

        boolean isOom = false;
        boolean notifyOom;
        try {
            // If these checks throw, notifyOom becomes false, but isOom keeps whatever value was
            // already assigned.
            isOom = ThrowableUtils.hasOutOfMemoryCause(throwable);
            notifyOom = isOom && ThrowableUtils.isOomRelated(throwable);
        } catch (Throwable error) {
            notifyOom = false;
        }

        boolean notifyOomEarly = false;
        boolean ignored = false;
        try {
            // The directory name is first built with the last flag false. An ignored crash, or one
            // without extra info, is moved to the name built with true.
            String dirName = ApmInsight.buildCrashDirName(crashTime, isLaunch ? CrashType.LAUNCH : CrashType.JAVA, isOom, false);
            File crashDir = new File(PathUtils.getBaseDir(ApmInsight.getContext()), dirName);
            File reportFile = new File(crashDir, StringDecoder.decode(""));
            String digest = this.writeReport(reportFile, isOom, throwable, dirName, thread, notifyOom);
            // runHandlers always runs first; the crash config is asked only when no listener set
            // bit 1 and a digest exists. On the native path the digest is null, so only listeners
            // can ignore the crash.
            ignored = (runHandlers(throwable, thread) & 1) != 0
                    || (digest != null && ApmInsight.getCrashConfig().isCrashIgnored(digest));

            this.extraInfo = EventSpec.buildExtraInfo(throwable, thread, crashDir);
            if (this.extraInfo == null || ignored) {
                dirName = ApmInsight.buildCrashDirName(crashTime, isLaunch ? CrashType.LAUNCH : CrashType.JAVA, isOom, true);
                File renamedDir = new File(PathUtils.getBaseDir(ApmInsight.getContext()), dirName);
                crashDir.renameTo(renamedDir);
                // reportFile is pointed at the renamed directory so the callbacks below receive
                // the new location.
                reportFile = new File(renamedDir, StringDecoder.decode(""));
            }

            CrashFiles.dumpRuntimeFiles();
            CrashUploader.getInstance().scheduleDelayed();
            // Decides whether OOM callbacks run now, before the crash callbacks, or later, after
            // the wait steps.
            notifyOomEarly = this.checkCrashFlag();

            if (notifyOom && notifyOomEarly) {
                this.notifyOomCallbacks(thread, throwable, isLaunch, crashTime);
            }

            if (FeatureSwitch.isEnabled(1)) {
                this.files.clear();
            }

            CrashType crashType = isLaunch ? CrashType.LAUNCH : CrashType.JAVA;
            DebugLog.debugPrint(StringDecoder.decode("") + isLaunch);
            CrashRecorder.getInstance().record(crashType, crashTime, dirName);
            boolean accepted = this.passesFilter(thread, throwable);
            // A launch crash that the filter accepts goes to crashCallback if that callback
            // accepts it. Otherwise the fallback gets it: non-launch crashes, launches with no
            // crashCallback, or launches crashCallback declined. A crash the filter rejects
            // reaches neither.
            if (accepted && this.crashCallback != null && isLaunch && this.crashCallback.accept(throwable)) {
                this.crashCallback.onCrash(crashTime, thread, throwable, dirName, reportFile, digest, ignored);
                DebugLog.debugPrint(StringDecoder.decode("") + throwable.toString());
            } else if (accepted && this.fallbackCallback != null && this.fallbackCallback.accept(throwable)) {
                this.fallbackCallback.onCrash(crashTime, thread, throwable, dirName, reportFile, digest, ignored);
                DebugLog.debugPrint(StringDecoder.decode("") + throwable.toString());
            }
        } catch (Throwable error) {
            try {
                if (!ThrowableUtils.hasOutOfMemoryCause(error)) {
                    DebugLog.error(error);
                }
            } catch (Throwable logFailure) {
                if (!ignored) {
                    try {
                        if (notifyOom && !notifyOomEarly) {
                            this.notifyOomCallbacks(thread, throwable, isLaunch, crashTime);
                        }

                        this.waitForDirs();
                        this.waitForPendingCrashes();
                        this.callDefaultHandler(thread, throwable);
                    } catch (Throwable finishFailure) {
                    }

                    // Rethrows the logging failure out of uncaughtException once the normal
                    // finishing steps have been attempted.
                    throw logFailure;
                }

                synchronized(this) {
                    --this.activeCrashCount;
                    --this.crashDepth;
                }

                return dispatchAfterCrash(throwable, thread);
            }
        }

        // An ignored crash undoes both counters and lets the app continue through
        // dispatchAfterCrash, without reaching the previous default handler.
        if (ignored) {
            synchronized(this) {
                --this.activeCrashCount;
                --this.crashDepth;
            }

            return dispatchAfterCrash(throwable, thread);
        }

        try {
            // Runs the OOM callbacks here if checkCrashFlag did not allow them earlier, so each
            // OOM-related crash notifies them once on this path.
            if (notifyOom && !notifyOomEarly) {
                this.notifyOomCallbacks(thread, throwable, isLaunch, crashTime);
            }

            this.waitForDirs();
        } catch (Throwable error) {
            // If the upload wait throws, the previous default handler is not called.
            return null;
        }

        try {
            // crashDepth is not decremented on this path; only activeCrashCount drops inside
            // waitForPendingCrashes.
            this.waitForPendingCrashes();
            this.callDefaultHandler(thread, throwable);
        } catch (Throwable error) {
        }

        return null;
    }

    /**
     * Notifies every registered OOM callback with the LAUNCH or JAVA type. AnrCallback
     * implementations also get extraInfo. Each callback's failure is logged and does not stop the
     * others.
     */
    private void notifyOomCallbacks(Thread thread, Throwable throwable, boolean isLaunch, long crashTime) {
        List<IOOMCallback> callbacks = CallbackRegistry.getInstance().getOomCallbacks();
        CrashType crashType;
        if (isLaunch) {
            crashType = CrashType.LAUNCH;
        } else {
            crashType = CrashType.JAVA;
        }

        Iterator<IOOMCallback> iterator = callbacks.iterator();

        while(iterator.hasNext()) {
            IOOMCallback callback = iterator.next();

            try {
                if (callback instanceof AnrCallback) {
                    ((AnrCallback)callback).onCrashWithExtra(crashType, throwable, thread, crashTime, this.extraInfo);
                } else {
                    callback.onCrash(crashType, throwable, thread, crashTime);
                }
            } catch (Throwable error) {
                DebugLog.warn(error);
            }
        }

    }

    /**
     * Posts the report to the default executor, so the caller returns at once. A null throwable is
     * ignored, and failures in posting or reporting are swallowed. The entity has no thread and is
     * saved only when ReportManager returns a non-null result.
     */
    public static void reportException(final Throwable throwable) {
        if (throwable != null) {
            try {
                TaskExecutor.getDefault().post(new Runnable() {
                    public void run() {
                        try {
                            Context context = ApmInsight.getContext();
                            CrashEntity entity = CrashEntity.create(System.currentTimeMillis(), context, (Thread)null, throwable);
                            entity.put(StringDecoder.decode(""), 1);
                            CrashEntity reported = ReportManager.getInstance().report(CrashType.CUSTOM_JAVA, entity);
                            if (reported != null) {
                                ReportStore.getInstance().saveAsync(reported.toJson());
                            }
                        } catch (Throwable error) {
                        }

                    }
                });
            } catch (Throwable error) {
            }

        }
    }

    public static boolean isLaunchTime(long time) {
        return LaunchChecker.isLaunchPeriod(time);
    }

    /**
     * Calls afterCrash on each listener in order. The first listener error is returned at once and
     * becomes the next crash, skipping the remaining listeners and the looper. Returns null when
     * nothing failed.
     */
    public static Throwable dispatchAfterCrash(Throwable throwable, Thread thread) {
        for(int index = 0; index < handlers.size(); ++index) {
            CrashListener listener;
            try {
                listener = handlers.get(index);
            } catch (Throwable error) {
                break;
            }

            try {
                listener.afterCrash(throwable, thread);
            } catch (Throwable error) {
                return error;
            }
        }

        // Keeps the main looper running; anything it throws is handled as a new crash.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                // Looper.loop re-enters the message loop of the crashed main thread instead of
                // letting the thread die.
                Looper.loop();
            } catch (Throwable error) {
                return error;
            }
        }

        return null;
    }

    public static boolean isCrashing() {
        return crashing;
    }

    /**
     * A crash passes when no filter is configured or when the filter throws; only an explicit
     * false rejects it.
     */
    private boolean passesFilter(Thread thread, Throwable throwable) {
        boolean passes = true;
        ICrashFilter filter = ApmInsight.getConfigManager().getCrashFilter();
        if (filter != null) {
            try {
                if (!filter.onJavaCrashFilter(throwable, thread)) {
                    passes = false;
                }
            } catch (Throwable error) {
            }
        }

        return passes;
    }


    /**
     * Works like reportException, except that the entity is built from the message alone and
     * carries no throwable or context.
     */
    public static void reportMessage(final String message) {
        if (message != null) {
            try {
                TaskExecutor.getDefault().post(new Runnable() {
                    public void run() {
                        try {
                            CrashEntity entity = new CrashEntity();
                            entity.put(StringDecoder.decode(""), message);
                            entity.put(StringDecoder.decode(""), 1);
                            CrashEntity reported = ReportManager.getInstance().report(CrashType.CUSTOM_JAVA, entity);
                            if (reported != null) {
                                ReportStore.getInstance().saveAsync(reported.toJson());
                            }
                        } catch (Throwable error) {
                        }

                    }
                });
            } catch (Throwable error) {
            }

        }
    }

    private void callDefaultHandler(Thread thread, Throwable throwable) {
        // Skips the call when there is no saved handler or the saved handler is this object, which
        // would recurse. Feature switch 512 also turns it off.
        if (this.defaultHandler != null && this.defaultHandler != this) {
            if (FeatureSwitch.isEnabled(512)) {
                return;
            }

            this.defaultHandler.uncaughtException(thread, throwable);
        }

    }

    /**
     * Threads that never had the flag set read null, which counts as false.
     */
    public static boolean isHandlingCrash() {
        Boolean flag = handlingFlag.get();
        return flag == null ? false : flag;
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Saving this object as defaultHandler would make callDefaultHandler call back into
        // itself, so a repeated install leaves the saved handler unchanged.
        if (current != this) {
            this.defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

    }

    /**
     * Removes this crash from activeCrashCount, then polls every 50 ms for up to 10 s until other
     * crashes finish. With two concurrent crashes the count goes from 2 to 1, and this thread
     * waits until the other thread also decrements.
     */
    private void waitForPendingCrashes() {
        synchronized(this) {
            --this.activeCrashCount;
        }

        long startTime = SystemClock.uptimeMillis();

        while(this.activeCrashCount != 0 && SystemClock.uptimeMillis() - startTime < 10000L) {
            SystemClock.sleep(50L);
        }

    }

    private void waitForDirs() {
        File baseDir = PathUtils.getBaseDir(ApmInsight.getContext());
        File cacheDir = PathUtils.getCacheDir();
        // Waits only when the base or cache directory has content, so a crash with nothing stored
        // does not wait.
        if (!FileUtils.isDirectoryEmpty(baseDir) || !FileUtils.isDirectoryEmpty(cacheDir)) {
            long startTime = SystemClock.uptimeMillis();

            // Waits up to ten seconds for UploadState to report completion.
            while(!UploadState.isFinished() && SystemClock.uptimeMillis() - startTime < 10000L) {
                try {
                    SystemClock.sleep(500L);
                } catch (Throwable error) {
                }
            }
        }

    }

    private boolean checkCrashFlag() {
        int state = LimitChecker.queryState(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
        // Only state 1 allows the early OOM notification in handleCrash; any other value delays
        // it.
        return state == 1;
    }

    public void setCrashCallback(CrashCallback callback) {
        this.crashCallback = callback;
    }

    public void addMarker(String marker) {
        // ConcurrentHashMap rejects null keys, so a null marker throws NullPointerException.
        // Adding a duplicate only replaces the placeholder.
        this.markers.put(marker, new Object());
    }

    /**
     * Chooses the launch or Java callback list by isLaunch and gives each callback the throwable's
     * stack trace as a string. The elapsed milliseconds per callback are stored as an entity extra
     * keyed by prefix plus class name.
     */
    public void notifyCallbacks(Thread thread, Throwable throwable, boolean isLaunch, CrashEntity entity) {
        List<ICrashCallback> callbacks;
        CrashType crashType;
        if (isLaunch) {
            callbacks = CallbackRegistry.getInstance().getLaunchCrashCallbacks();
            crashType = CrashType.LAUNCH;
        } else {
            callbacks = CallbackRegistry.getInstance().getJavaCrashCallbacks();
            crashType = CrashType.JAVA;
        }

        Iterator<ICrashCallback> iterator = callbacks.iterator();

        // Records how long each callback took.
        while(iterator.hasNext()) {
            ICrashCallback callback = iterator.next();
            long startTime = SystemClock.uptimeMillis();

            try {
                if (callback instanceof AnrCallback) {
                    ((AnrCallback)callback).onCrashWithExtra(crashType, ThrowableUtils.getStackTraceString(throwable), thread, this.extraInfo);
                } else {
                    callback.onCrash(crashType, ThrowableUtils.getStackTraceString(throwable), thread);
                }

                entity.putExtra(StringDecoder.decode("") + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - startTime));
            } catch (Throwable error) {
                DebugLog.warn(error);
                // The elapsed time is stored even when the callback throws, so slow failing
                // callbacks are still visible.
                entity.putExtra(StringDecoder.decode("") + callback.getClass().getName(), String.valueOf(SystemClock.uptimeMillis() - startTime));
            }
        }

    }

    public void setFallbackCallback(CrashCallback callback) {
        this.fallbackCallback = callback;
    }

    public boolean hasMarker(String marker) {
        // Only presence is checked; the stored value is never read.
        return this.markers.containsKey(marker);
    }

    // Each pass may hand back a new throwable, which is handled as a fresh crash.
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        do {
            throwable = this.handleCrash(thread, throwable);
        } while(throwable != null);

    }
}
