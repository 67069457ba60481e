// Stand-in for the SDK class com.applovin.sdk.AppLovinSdkConfiguration (only the members the callers use).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentDialogState {
        UNKNOWN, APPLIES, DOES_NOT_APPLY
    }

    public ConsentDialogState consentDialogState = ConsentDialogState.UNKNOWN;

    public ConsentDialogState getConsentDialogState() {
        return consentDialogState;
    }
}
