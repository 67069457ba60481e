// Stand-in for the ad SDK class BaseCallbackStub (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

public class BaseCallbackStub {
    public void broadcastPermissionListener(String clientKey, String denyReason) throws android.os.RemoteException{ }
    public void executeAppOpenAdCallback(String uid, String method) throws android.os.RemoteException{ }
    public void executeDisLikeClosedCallback(String uid, String methodName) throws android.os.RemoteException{ }
    public void executeFullVideoCallback(String uid, String eventName) throws android.os.RemoteException{ }
    public void registerAppOpenAdListener(String uid, com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener listener) throws android.os.RemoteException{ }
    public void registerDisLikeClosedListener(String uid, com.bytedance.sdk.openadsdk.IDislikeClosedListener iDislikeClosedListener) throws android.os.RemoteException{ }
    public void registerFullVideoListener(String uid, com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener listener) throws android.os.RemoteException{ }
    public void registerPermissionListener(String clientKey, com.bytedance.sdk.openadsdk.ICommonPermissionListener iCommonPermissionListener) throws android.os.RemoteException{ }
    public void unregisterDisLikeClosedListener(String uid) throws android.os.RemoteException{ }
}
