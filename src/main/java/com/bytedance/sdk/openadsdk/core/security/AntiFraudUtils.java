/*
 * Static entry points that gate every security call on SdkSettings.isSecurityEnabled() and
 * delegate to the AntiFraudHelper singleton. attachSecurityInfo enriches an outgoing JSON object.
 * It adds the token, encodes the whole object, and asks for feature hashes over the encoded bytes.
 * Only when hashes come back does it merge them into the object, together with a marker pair and
 * the encoded payload.
 */
package com.bytedance.sdk.openadsdk.core.security;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AntiFraudUtils {
    public static boolean initialized = false;

    public static void init() {
        if (initialized) {
            return;
        }
        if (AdSdkManager.getSettings().isSecurityEnabled()) {
            // 主动去触发单例获取，创建对象
            AntiFraudHelper.getInstance();
            // initialized mirrors the manager's state, so if setup failed, a later init call tries
            // again instead of returning early.
            initialized = AntiFraudHelper.getInstance().isInitialized();
        }
    }

    public static void setDeviceId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            if (AdSdkManager.getSettings().isSecurityEnabled()) {
                AntiFraudHelper.getInstance().setDeviceId(deviceId);
            }
        }
    }

    /**
     * Returns null when security is disabled, but "" when it is enabled and no token exists, so
     * callers can tell the two cases apart.
     */
    public static String getToken() {
        String token = null;
        if (AdSdkManager.getSettings().isSecurityEnabled()) {
            token = AntiFraudHelper.getInstance().getToken();
        }
        return token;
    }

    public static void reportStatus() {
        if (AdSdkManager.getSettings().isSecurityEnabled()) {
            AntiFraudHelper.getInstance().reportNow(StringDecoder.decode(""));
        }
    }

    public static void setGaid(String gaid) {
        if (!TextUtils.isEmpty(gaid)) {
            if (AdSdkManager.getSettings().isSecurityEnabled()) {
                AntiFraudHelper.getInstance().setGaid(gaid);
            }
        }
    }

    public static Map<String, String> getFeatureHash(String source, String content) {
        if (AdSdkManager.getSettings().isSecurityEnabled()) {
            // A null content is hashed as an empty byte array; text is converted with the platform
            // default charset.
            return AntiFraudHelper.getInstance().getFeatureHash(source, content != null ? content.getBytes() : new byte[0]);
        }
        return new HashMap<>();
    }

    public static void attachSecurityInfo(JSONObject info) {
        if (info == null) {
            return;
        }
        if (AdSdkManager.getSettings().isSecurityEnabled()) {  // 有开启反作弊开关才上报
            try {
                // The token is added before encoding, so it becomes part of the hashed payload.
                info.put(StringDecoder.decode(""), AntiFraudHelper.getInstance().getToken());
                String encoded = EncodeUtils.encode(info.toString());
                Map<String, String> map = AntiFraudHelper.getInstance().getFeatureHash(StringDecoder.decode(""), encoded != null ? encoded.getBytes() : new byte[0]);
                // Without hashes the object keeps only the added token. A JSONException is logged
                // and may leave the object partly filled.
                if (map != null && map.size() > 0) {
                    for (String key : map.keySet()) {
                        info.put(key, map.get(key));
                    }
                    info.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    info.put(StringDecoder.decode(""), encoded);
                }
            } catch (JSONException e) {
                Logger.warn(StringDecoder.decode(""), e.getMessage());
            }
        }
    }

}
