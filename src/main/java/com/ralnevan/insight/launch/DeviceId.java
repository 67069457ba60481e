/*
 * Produces a stable per-device UUID for the process. The constructor fills the shared static
 * `uuid` once: it reads the config store first; failing that, it derives a name-based UUID from a
 * secure-settings string or makes a random one, then saves it back. `getDeviceId` keeps the string
 * form in a static cache so later calls skip the constructor.
 */
package com.ralnevan.insight.launch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.ConfigStore;

import text.StringDecoder;

import java.util.UUID;

/**
 * Per-device UUID, kept in the config store once it has been created.
 */
public class DeviceId {
    /**
     * Empty means not yet computed; it stays empty while `uuid` is null, so the next call tries
     * again.
     */
    public static String deviceIdCache = "";
    public volatile static UUID uuid;

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public DeviceId(final Context context) {
        // Double-checked locking; `uuid` is volatile, so a value set inside the lock is seen by
        // the unlocked first check.
        if (uuid == null) {
            synchronized (DeviceId.class) {
                if (uuid == null) {
                    final ConfigStore sharedPreferences = ConfigStore.getInstance();

                    String stringUuid = sharedPreferences.getUuid(null);
                    if (stringUuid != null) {
                        uuid = UUID.fromString(stringUuid);
                    } else {
                        String id = null;
                        try {
                            // Any failure of this lookup is swallowed and leaves `id` null, which
                            // selects a random UUID below.
                            final String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                            if (androidId != null) {
                                id = androidId;
                            }
                        } catch (Throwable ignored) {
                        }
                        try {
                            // The same settings string always yields the same name-based UUID, so
                            // the value survives a cleared store; without it, a random UUID is
                            // stored and reused.
                            uuid = id == null ? UUID.randomUUID() : UUID.nameUUIDFromBytes(id.getBytes(StringDecoder.decode("")));
                        } catch (Throwable ignored) {
                        }
                        try {
                            ConfigStore.getInstance().saveUuid(uuid.toString());
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Synchronized so the cache check and fill happen as one step.
     */
    public static synchronized String getDeviceId(Context context) {
        if (TextUtils.isEmpty(deviceIdCache)) {
            UUID uuid = new DeviceId(context).getUuid();
            if (uuid != null) {
                deviceIdCache = uuid.toString();
            }
        }
        return deviceIdCache;
    }

    public UUID getUuid() {
        return uuid;
    }
}
