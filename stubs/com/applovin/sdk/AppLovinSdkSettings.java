// Stand-in for the SDK class com.applovin.sdk.AppLovinSdkSettings (only the members the callers use).
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdkSettings {

    public interface TermsFlowSettings {
        boolean isEnabled();
    }

    public boolean verboseLoggingEnabled;
    public TermsFlowSettings termsFlowSettings;
    public final Map<String, String> extraParameters = new HashMap<>();

    public boolean isVerboseLoggingEnabled() {
        return verboseLoggingEnabled;
    }

    public TermsFlowSettings getTermsFlowSettings() {
        return termsFlowSettings;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public java.util.List<String> getInitializationAdUnitIds() {
        return null;
    }

    public boolean isCreativeDebuggerEnabled() {
        return false;
    }

    /**
     * Always false in this stub, unlike the AppLovin SDK, where setMuted changes this value.
     */
    public boolean isMuted() {
        return false;
    }
}
