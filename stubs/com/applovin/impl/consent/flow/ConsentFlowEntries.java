// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentFlowEntries (only the members the callers use).
package com.applovin.impl.consent.flow;

public class ConsentFlowEntries {
    public static java.util.List<com.applovin.impl.consent.flow.ConsentAction> createExtendedEntries(com.applovin.impl.sdk.AppSdk p0, boolean p1) {
        return null;
    }

    public static java.util.List<com.applovin.impl.consent.flow.ConsentAction> createBasicEntries(com.applovin.impl.sdk.AppSdk p0) {
        return null;
    }
}
