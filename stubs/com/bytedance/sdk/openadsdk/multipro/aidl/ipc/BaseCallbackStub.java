// Stand-in for the ad SDK's callback binder stub (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.multipro.aidl.ipc;

public abstract class BaseCallbackStub {
    public void executeAppOpenAdCallback(String uid, String method) throws android.os.RemoteException { }
    public void registerAppOpenAdListener(String uid, com.bytedance.sdk.openadsdk.IAppOpenAdInteractionListener listener) throws android.os.RemoteException { }
    public void executeDisLikeClosedCallback(String uid, String methodName) throws android.os.RemoteException { }
    public void registerDisLikeClosedListener(String uid, com.bytedance.sdk.openadsdk.IDislikeClosedListener listener) throws android.os.RemoteException { }
    public void unregisterDisLikeClosedListener(String uid) throws android.os.RemoteException { }
    public void executeFullVideoCallback(String uid, String eventName) throws android.os.RemoteException { }
    public void registerFullVideoListener(String uid, com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener listener) throws android.os.RemoteException { }
    public void broadcastPermissionListener(String clientKey, String denyReason) throws android.os.RemoteException { }
    public void registerPermissionListener(String clientKey, com.bytedance.sdk.openadsdk.ICommonPermissionListener listener) throws android.os.RemoteException { }
}
