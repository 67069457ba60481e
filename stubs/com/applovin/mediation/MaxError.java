// Stand-in for the SDK class com.applovin.mediation.MaxError (only the members the callers use).
package com.applovin.mediation;

public class MaxError {
    public <R> R getCode() {
        return null;
    }
}
