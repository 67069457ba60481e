/*
 * Starts every monitoring part once per process. ApmInsight.init runs first, so the parts created
 * after it can read the context, init time and session id. The crash handler gets the launch
 * reporter as its main callback and the Java reporter as its fallback. Block sampling starts only
 * when looper monitoring is enabled. ANR polling always starts. The throttle refresh and the
 * queued upload are posted to the background executor.
 */
package com.ralnevan.insight;

import android.app.Application;

import com.ralnevan.insight.anr.AnrManager;
import com.ralnevan.insight.anr.AnrTracker;
import com.ralnevan.insight.anr.BlockMonitor;
import com.ralnevan.insight.crash.CrashHandler;
import com.ralnevan.insight.crash.JavaCrashReporter;
import com.ralnevan.insight.launch.LaunchCrashReporter;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.anr.ActivityStateTracker;
import com.ralnevan.insight.upload.ReportQueue;
import com.ralnevan.insight.upload.UploadThrottle;

/**
 * Starts the monitor: crash capture, ANR polling, main-thread block sampling and the report uploads.
 */
public final class Npth {
    private static volatile boolean initialized = false;
    public static volatile boolean stopUpload = false;
    public static volatile BlockMonitor blockMonitor;
    public static volatile AnrManager anrManager;

    /**
     * The initialized flag makes every call after the first return at once, even with a different
     * application.
     */
    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        ApmInsight.init(application);
        ActivityStateTracker.getInstance();
        CrashHandler handler = CrashHandler.getInstance();
        handler.setCrashCallback(new LaunchCrashReporter(application));
        handler.setFallbackCallback(new JavaCrashReporter(application));
        // AnrTracker.getInstance hooks the main looper the first time it runs, so the tracker and
        // the block monitor are set up together.
        if (ApmInsight.isLooperMonitorEnabled()) {
            AnrTracker.getInstance();
            blockMonitor = new BlockMonitor(0);
            blockMonitor.start();
        }
        anrManager = new AnrManager(application);
        anrManager.start();
        // Marked ready only after the handler, monitors and ANR manager exist.
        CallbackRegistry.setReady(true);
        // The throttle state is loaded before the upload is scheduled, and both run on the default
        // TaskExecutor rather than the calling thread.
        TaskExecutor.getDefault().post(new Runnable() {
            @Override
            public void run() {
                UploadThrottle.loadAndRefresh();
                ReportQueue.getInstance().scheduleUpload();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isStopUpload() {
        return stopUpload;
    }

    /**
     * Returns whatever CrashHandler reports as its current crashing state.
     */
    public static boolean hasCrash() {
        return CrashHandler.isCrashing();
    }

    // Whether another crash came while a Java crash was being handled.
    public static boolean hasCrashWhenJavaCrash() {
        return CrashHandler.isHandlingCrash();
    }
}
