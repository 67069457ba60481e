// Stand-in for the ad SDK class WeakHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class WeakHandler extends android.os.Handler {
    public WeakHandler() { }
    public WeakHandler(android.os.Looper p0, com.bytedance.sdk.component.utils.WeakHandler.HandlerCallback p1) {
        super(p0);
        callbackReference = new java.lang.ref.WeakReference<HandlerCallback>(p1);
    }
    public java.lang.ref.WeakReference<HandlerCallback> callbackReference;
    public void release() { }
    @Override
    public void handleMessage(android.os.Message msg) {
        HandlerCallback callback = callbackReference == null ? null : callbackReference.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
    public interface HandlerCallback {
        void handleMessage(android.os.Message msg);
    }
}
