// Stand-in for the SDK class com.applovin.mediation.adapter.parameters.MaxAdapterParameters (only the members the callers use).
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterParameters {
    public <R> R getLocalExtraParameters() {
        return null;
    }
}
