/*
 * Null-guarded front for AntiFraudManager. A holder-class singleton creates one helper, whose
 * constructor stores a new manager in a static field, and each method forwards to that manager.
 * Empty identifiers are dropped before forwarding. When the manager is absent, the methods return
 * neutral values: false, an empty token or an empty map.
 */
package com.bytedance.sdk.openadsdk.core.security;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 反作弊统一入口
 */
public class AntiFraudHelper {

    private AntiFraudHelper() {
        manager = new AntiFraudManager();
    }

    /**
     * The JVM initialises this holder only on first access, so the helper and its manager are
     * built lazily and exactly once.
     */
    public static class SingletonHolder {
        public static final AntiFraudHelper INSTANCE = new AntiFraudHelper();

        public static AntiFraudHelper getInstance() {
            return INSTANCE;
        }
    }

    public static AntiFraudHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public static AntiFraudManager manager;
    public String cachedId = null;

    public void setGaid(String gaid) {
        if (TextUtils.isEmpty(gaid)) {
            return;
        }
        if (manager != null) {
            manager.setGaid(gaid);
        }
    }

    public void setDeviceId(String did) {
        if (TextUtils.isEmpty(did)) {
            return;
        }
        if (manager != null) {
            manager.setDeviceId(did);
        }
    }

    public boolean isInitialized() {
        if (manager == null) {
            return false;
        }
        return manager.isInitialized();
    }

    public void reportNow(@NonNull String info) {
        if (manager != null) {
            manager.reportEvent(info);
        }
    }

    /**
     * Maps a null token from the manager to "", so callers of this method never receive null.
     */
    public String getToken() {
        if (manager != null) {
            String token = manager.getToken();
            if (token != null) {
                return token;
            }
        }
        return "";
    }

    /**
     * @param source  特征hash来源
     * @param content 内容
     */
    public Map<String, String> getFeatureHash(String source, byte[] content) {
        if (manager != null) {
            return manager.getFeatureHash(source, content);
        }
        return new HashMap<>();
    }

}
