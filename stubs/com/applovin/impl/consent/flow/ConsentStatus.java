// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentStatus (only the members the callers use).
package com.applovin.impl.consent.flow;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class ConsentStatus implements com.applovin.sdk.AppLovinSdkSettings.TermsFlowSettings {

    public enum FlowMode {
        BASIC, EXTENDED
    }

    public final Boolean enabled;
    public final FlowMode flowMode;
    public final Uri privacyPolicyUri;
    public final Uri termsOfServiceUri;
    public final List<Uri> privacyPolicyUris;
    public final Boolean includesDefaultPrivacyPolicyUris;
    public final List<Uri> termsOfServiceUris;
    public final Boolean includesDefaultTermsOfServiceUris;

    public ConsentStatus(Boolean enabled, FlowMode flowMode, Uri privacyPolicyUri, Uri termsOfServiceUri,
                         List<Uri> privacyPolicyUris, Boolean includesDefaultPrivacyPolicyUris,
                         List<Uri> termsOfServiceUris, Boolean includesDefaultTermsOfServiceUris) {
        this.enabled = enabled;
        this.flowMode = flowMode;
        this.privacyPolicyUri = privacyPolicyUri;
        this.termsOfServiceUri = termsOfServiceUri;
        this.privacyPolicyUris = privacyPolicyUris;
        this.includesDefaultPrivacyPolicyUris = includesDefaultPrivacyPolicyUris;
        this.termsOfServiceUris = termsOfServiceUris;
        this.includesDefaultTermsOfServiceUris = includesDefaultTermsOfServiceUris;
    }

    public ConsentStatus(Boolean enabled, Uri termsOfServiceUri, Uri privacyPolicyUri) {
        this(enabled, FlowMode.BASIC, privacyPolicyUri, termsOfServiceUri, new ArrayList<Uri>(), false, new ArrayList<Uri>(), false);
    }

    public FlowMode getFlowMode() {
        return flowMode;
    }

    public boolean isEnabled() {
        return enabled != null && enabled;
    }

    public Uri getPrivacyPolicyUri() {
        return privacyPolicyUri;
    }

    public Uri getTermsOfServiceUri() {
        return termsOfServiceUri;
    }

    public List<Uri> getPrivacyPolicyUris() {
        return privacyPolicyUris;
    }

    public boolean includesDefaultPrivacyPolicyUris() {
        return includesDefaultPrivacyPolicyUris != null && includesDefaultPrivacyPolicyUris;
    }

    public List<Uri> getTermsOfServiceUris() {
        return termsOfServiceUris;
    }

    public boolean includesDefaultTermsOfServiceUris() {
        return includesDefaultTermsOfServiceUris != null && includesDefaultTermsOfServiceUris;
    }
}
