// Stand-in for the SDK class com.applovin.impl.sdk.array.ArrayService (only the members the callers use).
package com.applovin.impl.sdk.array;

public class ArrayService {
    public Object getIsDirectDownloadEnabled() {
        return null;
    }

    public Object getAppHubVersionCode() {
        return null;
    }

    public String getRandomUserToken() {
        return null;
    }

    public String getAppHubPackageName() {
        return null;
    }
}
