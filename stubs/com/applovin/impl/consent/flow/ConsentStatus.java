// Stand-in for the SDK class com.applovin.impl.consent.flow.ConsentStatus (only the members the callers use).
package com.applovin.impl.consent.flow;

public class ConsentStatus {
    public static class FlowMode {
    }
}
