// Stand-in for the ad SDK config registry CacheManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

import android.content.Context;

import java.util.Map;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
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
