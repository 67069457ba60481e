// Stand-in for the ad SDK class CallbackHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public interface CallbackHandler {
    void sendEmptyMessage(int p0);
    public static interface HandlerCallback {
        void handleMessage(android.os.Message msg) ;
    }
}
