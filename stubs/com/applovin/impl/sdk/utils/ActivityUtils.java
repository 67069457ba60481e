// Stand-in for the SDK class com.applovin.impl.sdk.utils.ActivityUtils (only the members the callers use).
package com.applovin.impl.sdk.utils;

public class ActivityUtils {
    public static class OnCreatedListener {
    }

}
