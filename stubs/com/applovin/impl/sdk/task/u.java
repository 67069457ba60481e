// Stand-in for the SDK class com.applovin.impl.sdk.task.u (only the members the callers use).
package com.applovin.impl.sdk.task;

public class u {
    public static com.applovin.impl.sdk.task.u a(com.applovin.impl.sdk.utils.aa p0, Object p1, com.applovin.sdk.AppLovinAdLoadListener p2, Object p3) {
        return null;
    }
}
