// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentStatus (only the members the callers use).
package com.applovin.impl.consent.flow;

public class ConsentStatus {
    public static class FlowMode {
        public static Object BASIC;

        public static Object EXTENDED;
    }

    public com.applovin.impl.consent.flow.ConsentStatus.FlowMode getFlowMode() {
        return null;
    }

    public Object isEnabled() {
        return null;
    }

    public android.net.Uri getPrivacyPolicyUri() {
        return null;
    }

    public android.net.Uri getTermsOfServiceUri() {
        return null;
    }

    public java.util.List<android.net.Uri> getPrivacyPolicyUris() {
        return null;
    }

    public boolean includesDefaultPrivacyPolicyUris() {
        return false;
    }

    public java.util.List<android.net.Uri> getTermsOfServiceUris() {
        return null;
    }

    public boolean includesDefaultTermsOfServiceUris() {
        return false;
    }
}
