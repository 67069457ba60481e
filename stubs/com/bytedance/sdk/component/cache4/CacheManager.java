// Stand-in for the ad SDK class CacheManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache4;

import android.content.Context;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings(int appId) {
        return new Settings();
    }

    public Updater getUpdater(int appId, Context context) {
        return new Updater();
    }

    public static class Settings {
        public void setEnabled(boolean enabled) {
        }

        public void setConfig(RequestConfig config) {
        }

        public void init(Context context, boolean mainProcess) {
        }
    }

    public static class Updater {
        public void prepare() {
        }

        public void refresh() {
        }
    }
}
