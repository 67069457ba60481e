// Stand-in for the SDK class com.applovin.impl.mediation.debugger.model.AdUnitInfo (only the members the callers use).
package com.applovin.impl.mediation.debugger.model;

public class AdUnitInfo {
    public static class Kind {
        public static Object MULTI_AD;

        public static Object DEBUGGER;
    }
    public static class Status {
        public static Object ERROR;

        public static Object NONE;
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

    public Object getStatus() {
        return null;
    }

    public boolean hasNameInfo() {
        return false;
    }

    public <R> R getNameInfo() {
        return null;
    }

    public boolean hasStatusInfo() {
        return false;
    }

    public <R> R getStatusInfo() {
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
}
