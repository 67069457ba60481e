// Stand-in for the SDK class com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (only the members the callers use).
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterResponseParameters {
    public <R> R getServerParameters() {
        return null;
    }

    public String getThirdPartyAdPlacementId() {
        return null;
    }

    public android.os.Bundle getCustomParameters() {
        return null;
    }

    public boolean isTesting() {
        return false;
    }
}
