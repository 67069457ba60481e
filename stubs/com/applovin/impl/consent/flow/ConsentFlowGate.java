// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentFlowGate (only the members the callers use).
package com.applovin.impl.consent.flow;

import com.applovin.impl.sdk.AppSdk;

public class ConsentFlowGate {

    public final AppSdk sdk;
    public boolean active;

    public ConsentFlowGate(AppSdk sdk) {
        this.sdk = sdk;
    }

    public boolean isActive() {
        return active;
    }
}
