// Stand-in for the ad SDK class WeakHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class WeakHandler extends android.os.Handler {
    public WeakHandler() { }
    public WeakHandler(android.os.Looper p0, com.bytedance.sdk.component.utils.WeakHandler.HandlerCallback p1) { }
    public java.lang.ref.WeakReference<HandlerCallback> callbackReference;
    public void release() { }
    public static class HandlerCallback {
    }
}
