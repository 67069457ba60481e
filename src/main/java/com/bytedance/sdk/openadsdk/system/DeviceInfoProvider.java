/*
 * Supplies a RequestConfig with fixed app identity values, the device id from DeviceIdHelper, a
 * list of mounting-mode strings chosen from settings or network status, and key-value storage
 * through CrossProcessPrefs. getValue() and saveValues() both use the single namespace tagKey, so
 * values saved here are read back through the same store.
 */
package com.bytedance.sdk.openadsdk.system;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache4.RequestConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.multipro.prefs.CrossProcessPrefs;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;
import text.StringDecoder;

import java.util.Map;

public class DeviceInfoProvider implements RequestConfig {
    public final Context appContext;
    public static String tagKey = StringDecoder.decode("");

    public DeviceInfoProvider(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public int getAppId() {
        // parseInt has no catch here, so a decoded text that is not a whole number reaches the
        // caller as a NumberFormatException.
        return Integer.parseInt(StringDecoder.decode(""));
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode("");
    }

    @Override
    public String getDeviceId() {
        return DeviceIdHelper.getDeviceId(appContext);
    }

    @Override
    public Address getAddress(Context context) {
        return null;
    }

    @Override
    public int getVersionCode() {
        return 5601;
    }

    @Override
    public String[] getMountingModes() {
        // This default list is kept unless one of the two branches below replaces it.
        String[] allMountingMode = {StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")};
        String mountMode = AdSdkManager.getSettings().getMountMode();
        // A non-empty mount mode is compared with two values. If it matches neither, the default
        // list stays and the network status is never checked. The network status decides only when
        // the mode is empty, and only statuses 1 or 2 switch the list.
        if (!TextUtils.isEmpty(mountMode)) {
            if (StringDecoder.decode("").equals(mountMode) || StringDecoder.decode("").equals(mountMode)) {
                allMountingMode = new String[] {StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")};
            }
        } else {
            int networkStatus = AdCacheUtils.getNetworkStatus();
            if (networkStatus == 2 || networkStatus == 1) {
                allMountingMode = new String[] {StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")};
            }
        }
        return allMountingMode;
    }

    @Override
    public String getValue(Context context, String str, String str2) {
        // The context argument is not used; both strings are passed on unchanged within the tagKey
        // namespace.
        return CrossProcessPrefs.getString(tagKey, str, str2);
    }

    @Override
    public void saveValues(Context context, Map<String, ?> map) {
        if (map == null) {
            return;
        }
        try {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    CrossProcessPrefs.putInteger(tagKey, entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    CrossProcessPrefs.putLong(tagKey, entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    CrossProcessPrefs.putFloat(tagKey, entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    CrossProcessPrefs.putBoolean(tagKey, entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    CrossProcessPrefs.putString(tagKey, entry.getKey(), (String) value);
                }
            }
        } catch (Throwable th) {}
    }
}
