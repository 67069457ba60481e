// Stand-in for the SDK class com.applovin.impl.mediation.debugger.model.AdUnitInfo (only the members the callers use).
package com.applovin.impl.mediation.debugger.model;

public class AdUnitInfo {
    public enum Kind {
        MULTI_AD, DEBUGGER
    }
    public enum Status {
        NONE, ERROR
    }

    public String getDisplayName() {
        return null;
    }

    public com.applovin.impl.sdk.AppSdk getSdk() {
        return null;
    }

    public com.applovin.impl.mediation.debugger.model.AdUnitInfo.Kind getKind() {
        return null;
    }

    public Status getStatus() {
        return null;
    }

    public boolean hasNameInfo() {
        return false;
    }

    public String getNameInfo() {
        return null;
    }

    public boolean hasStatusInfo() {
        return false;
    }

    public String getStatusInfo() {
        return null;
    }

    public boolean hasTestModeStatus() {
        return false;
    }

    public String getTestModeStatus() {
        return null;
    }

    public int getIconResourceId() {
        return 0;
    }

    public String getAdUnitId() {
        return null;
    }
}
