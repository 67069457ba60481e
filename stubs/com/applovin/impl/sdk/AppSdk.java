// Stand-in for the SDK class com.applovin.impl.sdk.AppSdk (only the members the callers use).
package com.applovin.impl.sdk;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.consent.flow.ConsentFlowManager;
import com.applovin.impl.sdk.prefs.PreferenceKey;
import com.applovin.impl.sdk.prefs.PreferenceStore;
import com.applovin.impl.sdk.prefs.SdkSetting;
import com.applovin.sdk.AppLovinSdkSettings;
import java.util.List;

public class AppSdk extends o_2 {

    public static AppSdk instance;
    public final Logger sdkLogger = new Logger();
    public String preferencesSuffix = "";
    public boolean secondaryInstance;
    public boolean initialized;
    public boolean testMode;
    public boolean consentFlowDisabled;
    public boolean extendedFlowAllowed;
    public Activity currentActivity;
    public ConsentFlowManager consentFlowManager;
    public PreferenceStore preferenceStore;

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public Logger getLogger() {
        return sdkLogger;
    }

    public AppLovinSdkSettings getSdkSettings() {
        return settings;
    }

    public String getPreferencesSuffix() {
        return preferencesSuffix;
    }

    public boolean isSecondaryInstance() {
        return secondaryInstance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isConsentFlowDisabled() {
        return consentFlowDisabled;
    }

    public boolean isExtendedFlowAllowed() {
        return extendedFlowAllowed;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public ConsentFlowManager getConsentFlowManager() {
        return consentFlowManager;
    }

    public <T> T getSetting(SdkSetting<T> setting) {
        return setting.getDefaultValue();
    }

    public List<String> getSettingAsList(SdkSetting<String> setting) {
        return com.applovin.impl.sdk.utils.CollectionUtils.explode(getSetting(setting));
    }

    public <T> void putPreference(PreferenceKey<T> key, T value) {
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(this);
        }
        preferenceStore.put(key, value);
    }

    public com.applovin.impl.sdk.e.r getTaskManager() {
        return taskManager;
    }

    public static android.content.Context getAppContext() {
        return null;
    }

    public Object getActivityLifecycleManager() {
        return null;
    }

    public final com.applovin.impl.sdk.SdkDebugger debugger = new com.applovin.impl.sdk.SdkDebugger();

    public com.applovin.impl.sdk.SdkDebugger getDebugger() {
        return debugger;
    }

    public com.applovin.impl.sdk.omsdk.OmSdkManager omSdkManager;

    public com.applovin.impl.sdk.omsdk.OmSdkManager getOmSdkManager() {
        if (omSdkManager == null) {
            omSdkManager = new com.applovin.impl.sdk.omsdk.OmSdkManager(this);
        }
        return omSdkManager;
    }
}
