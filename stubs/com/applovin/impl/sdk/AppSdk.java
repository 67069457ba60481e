// Stand-in for the SDK class com.applovin.impl.sdk.AppSdk (only the members the callers use).
package com.applovin.impl.sdk;

public class AppSdk {
    public static android.content.Context getAppContext() {
        return null;
    }

    public Object isConsentFlowDisabled() {
        return null;
    }

    public <R> R getLogger() {
        return null;
    }

    public static <R> R getApplicationContext() {
        return null;
    }

    public <R> R getSdkSettings() {
        return null;
    }

    public Object isExtendedFlowAllowed() {
        return null;
    }

    public boolean isTestMode() {
        return false;
    }

    public String getSetting(com.applovin.impl.sdk.prefs.SdkSetting p0) {
        return null;
    }

    public java.util.List<String> getSettingAsList(com.applovin.impl.sdk.prefs.SdkSetting p0) {
        return null;
    }

    public android.app.Activity getCurrentActivity() {
        return null;
    }

    public static com.applovin.impl.sdk.AppSdk instance;

    public boolean isInitialized() {
        return false;
    }

    public com.applovin.impl.consent.flow.ConsentFlowManager getConsentFlowManager() {
        return null;
    }

    public Object getActivityLifecycleManager() {
        return null;
    }

    public <R> R getDebugger() {
        return null;
    }

    public <R> R getPreferencesSuffix() {
        return null;
    }

    public static <R> R getContext() {
        return null;
    }

    public Object isSecondaryInstance() {
        return null;
    }

    public <R> R getTaskManager() {
        return null;
    }
}
