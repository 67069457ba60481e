// Stand-in for the SDK class com.applovin.impl.sdk.task.f (only the members the callers use).
package com.applovin.impl.sdk.task;

public class f {
    public static class a {
    }
}
