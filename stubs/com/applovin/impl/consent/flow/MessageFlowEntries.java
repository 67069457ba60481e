// Stand-in for the SDK class com.applovin.impl.consent.flow.MessageFlowEntries (only the members the callers use).
package com.applovin.impl.consent.flow;

public class MessageFlowEntries {
    public static java.util.List<com.applovin.impl.consent.flow.ConsentAction> createWithConsent(com.applovin.impl.sdk.AppSdk p0) {
        return null;
    }

    public static java.util.List<com.applovin.impl.consent.flow.ConsentAction> createWithTermsOfService(com.applovin.impl.sdk.AppSdk p0) {
        return null;
    }

    public static java.util.List<com.applovin.impl.consent.flow.ConsentAction> createDefault(com.applovin.impl.sdk.AppSdk p0) {
        return null;
    }
}
