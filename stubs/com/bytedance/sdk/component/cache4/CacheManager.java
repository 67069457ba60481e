// Stand-in for the ad SDK config registry CacheManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private final Map<Integer, RequestMonitor> monitors = new HashMap<>();
    private final Map<Integer, ConfigFetcher> fetchers = new HashMap<>();
    private final Map<Integer, Registration> registrations = new HashMap<>();

    public synchronized RequestMonitor getMonitor(int id) {
        RequestMonitor monitor = monitors.get(id);
        if (monitor == null) {
            monitor = new RequestMonitor(id);
            monitors.put(id, monitor);
        }
        return monitor;
    }

    public synchronized ConfigFetcher getFetcher(int id, Context context) {
        ConfigFetcher fetcher = fetchers.get(id);
        if (fetcher == null) {
            fetcher = new ConfigFetcher(context, id);
            fetchers.put(id, fetcher);
        }
        return fetcher;
    }

    public synchronized Registration forId(int id) {
        Registration registration = registrations.get(id);
        if (registration == null) {
            registration = new Registration();
            registrations.put(id, registration);
        }
        return registration;
    }

    /** What the host app registers for one id; nothing registers in this build. */
    public static class Registration {
        private HostProvider hostProvider;
        private ConfigCallback configCallback;

        public HostProvider getHostProvider() {
            return hostProvider;
        }

        public ConfigCallback getConfigCallback() {
            return configCallback;
        }
    }

    public interface HostProvider {
        String[] getHosts();

        android.location.Address getAddress(Context context);

        int getVersionCode();

        String getDeviceModel();

        String getNetworkType();

        int getScreenWidth();

        String getOsVersion();
    }

    public interface ConfigCallback {
        void onTimeout();

        void onStart();

        void onConfig(JSONObject data);
    }

    public Setting getSetting(int type) {
        return null;
    }

    public Config getConfig(int network) {
        return null;
    }

    public interface Setting {
        void onConfigUpdate();

        boolean isConditionMergeEnabled();

        String getSpName();
    }

    public interface Config {
        Store getStore();
    }

    public interface Store {
        void save(Context context, Map values);

        Object get(Context context, String key, Object defaultValue);
    }
}
