/*
 * Routes crash entities of each crash type to a matching collector and runs its collection. It
 * also merges several collected entities into one upload entity with a freshly built header. One
 * shared instance is built from the context held by ApmInsight. Collectors are made on first use
 * per type and kept in a map, and all of them share the context, activity tracker and battery
 * monitor set in the constructor.
 */
package com.ralnevan.insight.runtime.anr;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.ApmLogger;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import text.StringDecoder;

public class ReportManager {
    public Context context;
    /**
     * Filled only by getReporter, so a type keeps the same collector for the manager's lifetime.
     */
    public Map<CrashType, CrashCollector> reporters = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    public static volatile ReportManager instance;

    public ActivityStateTracker config;
    public BatteryMonitor storage;

    // Reporters are created lazily, one per crash type, and cached.
    @Nullable
    private CrashCollector getReporter(CrashType crashType) {
        CrashCollector reporter = reporters.get(crashType);
        if (reporter != null) {
            return reporter;
        }
        // Types not listed here leave reporter null, so nothing is cached and callers get their
        // entity back unchanged.
        switch (crashType) {
            case JAVA:
                reporter = new JavaReporter(context, config, storage);
                break;
            case LAUNCH:
                reporter = new LaunchReporter(context, config, storage);
                break;
            case NATIVE:
                reporter = new NativeReporter(context, config, storage);
                break;
            case ANR:
                reporter = new AnrCollector(context, config, storage);
                break;
            case DART:
                reporter = new DartReporter(context, config, storage);
                break;
            case CUSTOM_JAVA:
                reporter = new CustomJavaReporter(context, config, storage);
                break;
            case BLOCK:
                reporter = new BlockReporter(context, config, storage);
                break;
            case ENSURE:
                reporter = new EnsureReporter(context, config, storage);
                break;
        }
        if (reporter != null) {
            reporters.put(crashType, reporter);
        }
        return reporter;
    }

    public static ReportManager getInstance() {
        // Created on the first call, which throws if ApmInsight has no context yet, so ApmInsight
        // must be set up before any report.
        if (instance == null) {
            Context context = ApmInsight.getContext();
            if (context == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            instance = new ReportManager(context);
        }
        return instance;
    }

    public ReportManager(@NonNull Context context) {
        this.context = context;
        // If either lookup throws, the error is logged and the field stays null, and every
        // collector created later receives that null.
        try {
            this.config = ActivityStateTracker.getInstance();
            this.storage = new BatteryMonitor(this.context);
        } catch (Throwable e) {
            ApmLogger.getInstance().logError(StringDecoder.decode(""), e);
        }
    }

    public CrashEntity report(CrashType type, CrashEntity crash) {
        // A null type, or a type with no collector, returns the given entity as it is. Otherwise
        // collection runs with no step listener and upload set to false.
        if (type == null) {
            return crash;
        }
        CrashCollector reporter = getReporter(type);
        if (reporter != null) {
            crash = reporter.collect(crash, null, false);
        }
        return crash;
    }

    public CrashEntity report(CrashType type, CrashEntity crash, @Nullable CrashCollector.StepListener
            stepListener, boolean upload) {
        if (type == null) {
            return crash;
        }
        CrashCollector reporter = getReporter(type);
        if (reporter != null) {
            // The collector's returned entity replaces the input, so callers must use the return
            // value.
            crash = reporter.collect(crash, stepListener, upload);
        }
        return crash;
    }

    public CrashEntity buildReport(List<CrashEntity> contentEntityList, JSONArray headerArray) {
        // Null or empty input yields null rather than an empty upload entity.
        if (contentEntityList == null || contentEntityList.isEmpty()) {
            return null;
        }
        CrashEntity upLoadEntity = new CrashEntity();
        JSONArray contentArray = new JSONArray();
        // Each entity contributes its JSON in list order, and the header array is stored as given.
        for (CrashEntity content : contentEntityList) {
            contentArray.put(content.getJson());
        }
        upLoadEntity.put(StringDecoder.decode(""), (Object) contentArray);
        upLoadEntity.put(StringDecoder.decode(""), (Object) headerArray);
        // The upload header is built fresh with every info stage, ending with addFinalInfo, rather
        // than taken from any listed entity.
        Header header = Header.create(context);
        Header.addDeviceInfo(header);
        header.addBaseInfo();
        header.addRuntimeInfo();
        header.addCustomInfo();
        Header.addFinalInfo(header);
        upLoadEntity.setHeader(header);
        return upLoadEntity;
    }


}
