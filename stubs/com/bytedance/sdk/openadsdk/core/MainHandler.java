// Stand-in for the ad SDK's main-thread handler holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class MainHandler {
    public static final java.util.concurrent.atomic.AtomicBoolean initialized = new java.util.concurrent.atomic.AtomicBoolean();
    public static android.os.Handler getHandler() { return null; }
}
