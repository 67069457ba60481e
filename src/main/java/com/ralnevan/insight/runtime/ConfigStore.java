/*
 * Stores the device UUID in a private preferences file named after this class, with the store
 * created once on first use.
 */
package com.ralnevan.insight.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnevan.insight.ApmInsight;

/**
 * The monitor's small persistent settings (the device UUID).
 */
public final class ConfigStore {
    private static volatile ConfigStore instance;
    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        preferences = context.getSharedPreferences(ConfigStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance() {
        // Double-checked lazy creation. The first call needs ApmInsight.getContext() to return a
        // context, since the constructor reads preferences from it.
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(ApmInsight.getContext());
                }
            }
        }
        return instance;
    }

    public String getUuid(String defaultValue) {
        return preferences.getString(ConfigStore.class.getSimpleName(), defaultValue);
    }

    public void saveUuid(String uuid) {
        // apply writes to disk in the background, but getUuid sees the new value at once.
        preferences.edit().putString(ConfigStore.class.getSimpleName(), uuid).apply();
    }
}
