// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentFlowGate (only the members the callers use).
package com.applovin.impl.consent.flow;

public class ConsentFlowGate {
    public Object isActive() {
        return null;
    }
}
