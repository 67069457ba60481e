/*
 * A process-wide static store of the monitor's starting state. init records the application, a
 * context, the init wall-clock time, an estimated boot time and a random session id. The getters
 * read those fields back, and several of them return the same value under different names. The
 * settings objects (Config, ConfigManager, CrashConfig, UrlConfig, DeviceIdState) are created once
 * when the class loads. Callers change their volatile fields directly. The session id ties
 * everything together: it ends every report name that buildCrashDirName produces and it serves as
 * the log directory name.
 */
package com.ralnevan.insight;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.ralnevan.insight.config.CrashConfig;
import com.ralnevan.insight.launch.DeviceId;
import com.ralnevan.insight.runtime.CallbackRegistry;
import com.ralnevan.insight.upload.Environment2;
import com.ralnevan.insight.util2.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Holds what the monitor was started with: the application, its settings and the session facts.
 */
public final class ApmInsight {
    public static final int VERSION = 6;

    private static Application application;
    private static Context context;
    private static long initTime;
    private static long bootTime;
    private static String sessionId;
    /**
     * These final instances are created when the class loads and are never replaced, so every
     * caller sees the same objects and changes their fields in place.
     */
    private static final Config config = new Config();
    private static final ConfigManager configManager = new ConfigManager();
    private static final CrashConfig crashConfig = new CrashConfig();
    private static final UrlConfig urlConfig = new UrlConfig();
    private static final DeviceIdState deviceIdState = new DeviceIdState();
    /**
     * The getters return this object itself, not a copy, so whatever a caller puts into it is seen
     * by every later reader.
     */
    private static final JSONObject runtimeInfo = new JSONObject();
    private static final JSONObject extraParams = new JSONObject();
    /**
     * These public volatile flags are written directly by callers; the is* getters below only read
     * them.
     */
    public static volatile boolean debug = false;
    public static volatile boolean processDumpEnabled = false;
    public static volatile boolean looperMonitorEnabled = true;
    public static volatile boolean anrInfoEnabled = true;
    public static volatile String threads;
    public static volatile String abInfo;

    /**
     * Synchronized so two threads cannot interleave their writes of the fields below.
     */
    public static synchronized void init(Application app) {
        // Calling again with the same application does nothing. A different application replaces
        // every field, including a fresh session id and init time.
        if (application == app) {
            return;
        }
        application = app;
        // Falls back to the application itself when it reports no application context, so the
        // stored context is non-null whenever app is non-null.
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        initTime = System.currentTimeMillis();
        // Subtracts the time elapsed since boot from the wall-clock time to get the wall-clock
        // time of boot. For example, initTime 50000 ms and elapsedRealtime 20000 ms give bootTime
        // 30000 ms.
        bootTime = initTime - SystemClock.elapsedRealtime();
        // A new random UUID for each init call, so reports from separate runs get different
        // suffixes.
        sessionId = UUID.randomUUID().toString();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * getIdentifier and getLogDirName both return the session id, so logs are grouped in a
     * directory named after the run.
     */
    public static String getIdentifier() {
        return sessionId;
    }

    public static String getLogDirName() {
        return sessionId;
    }

    public static long getInitTime() {
        return initTime;
    }

    /**
     * getAppStartTime and getStartTime both return the init time, the second one as a decimal
     * string.
     */
    public static long getAppStartTime() {
        return initTime;
    }

    public static String getStartTime() {
        return String.valueOf(initTime);
    }

    public static long getBootTime() {
        return bootTime;
    }

    /**
     * Looked up on every call from the stored context, so it needs init to have run first.
     */
    public static String getProcessName() {
        return ProcessUtils.getProcessName(context);
    }

    public static String getThreads() {
        return threads;
    }

    public static String getAbInfo() {
        return abInfo;
    }

    public static JSONObject getRuntimeInfo() {
        return runtimeInfo;
    }

    public static JSONObject getExtraParams() {
        return extraParams;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isProcessDumpEnabled() {
        return processDumpEnabled;
    }

    public static boolean isLooperMonitorEnabled() {
        return looperMonitorEnabled;
    }

    public static boolean isAnrInfoEnabled() {
        return anrInfoEnabled;
    }

    public static Config getConfig() {
        return config;
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static CrashConfig getCrashConfig() {
        return crashConfig;
    }

    public static UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public static DeviceIdState getDeviceIdState() {
        return deviceIdState;
    }

    public static CallbackRegistry getCallbackCenter() {
        return CallbackRegistry.getInstance();
    }

    public static ICommonParams getCommonParams() {
        return configManager.getCommonParams();
    }

    // Report names: time, type, then the OOM and ignored marks.
    public static String buildCrashDirName(long time, CrashType crashType, boolean isOom, boolean ignored) {
        // For time 1234, JAVA, isOom true and ignored false, with session id s, the result is
        // "1234_java_OutOfMemoryError_s". An ignored crash also adds "_true" before the session
        // id.
        StringBuilder name = new StringBuilder().append(time).append('_').append(crashType.getName());
        if (isOom) {
            name.append('_').append(OutOfMemoryError.class.getSimpleName());
        }
        if (ignored) {
            name.append('_').append(Boolean.TRUE);
        }
        // Before init the session id is null, and StringBuilder appends it as the text "null".
        return name.append('_').append(sessionId).toString();
    }

    /**
     * Both helpers below are plain aliases of buildCrashDirName and give identical names.
     */
    public static String buildFileName(long time, CrashType crashType, boolean isOom, boolean ignored) {
        return buildCrashDirName(time, crashType, isOom, ignored);
    }

    public static String getCrashFileName(long time, CrashType crashType, boolean isOom, boolean ignored) {
        return buildCrashDirName(time, crashType, isOom, ignored);
    }

    public interface EncryptImpl {
        byte[] encrypt(byte[] data);
    }

    public static class Config {
        public volatile String appId;
        public volatile String id;
        public volatile int logcatDumpCount = 0;
        public volatile int logcatLevel = 0;
        public volatile boolean apmExists = false;
        // Bytes are sent as they are unless the app sets an encryption.
        public volatile EncryptImpl encryptImpl = new EncryptImpl() {
            @Override
            public byte[] encrypt(byte[] data) {
                // The default returns the same array it was given, unchanged.
                return data;
            }
        };

        public String getAppId() {
            return appId;
        }

        public String getId() {
            return id;
        }

        public int getLogcatDumpCount() {
            return logcatDumpCount;
        }

        public int getLogcatLevel() {
            return logcatLevel;
        }

        /**
         * Reads the outer class's debug flag, not a field of Config.
         */
        public boolean isDebugMode() {
            return debug;
        }

        public boolean isApmExists() {
            return apmExists;
        }

        public EncryptImpl getEncryptImpl() {
            return encryptImpl;
        }
    }

    public static class ConfigManager {
        /**
         * Stays null until a caller assigns a filter.
         */
        public volatile ICrashFilter crashFilter;
        /**
         * The default hands out a new empty map and a new empty list on each call.
         */
        public volatile ICommonParams commonParams = new ICommonParams() {
            @Override
            public Map<String, Integer> getPluginInfo() {
                return new HashMap<>();
            }

            @Override
            public List<String> getPatchInfo() {
                return new ArrayList<>();
            }

            @Override
            public String getDeviceId() {
                // Asks DeviceId on every call, using the stored context.
                return DeviceId.getDeviceId(context);
            }
        };

        public ICrashFilter getCrashFilter() {
            return crashFilter;
        }

        public ICommonParams getCommonParams() {
            return commonParams;
        }
    }

    public static class UrlConfig {
        public String getConfigUrl() {
            // Delegates on each call, so it reflects Environment2's current value.
            return Environment2.getConfigUrl();
        }
    }

    public static class DeviceIdState {
        private volatile String deviceId;

        /**
         * Becomes true once a non-null id is set; setting null makes it false again.
         */
        public boolean isReady() {
            return deviceId != null;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
