// Stand-in for the ad SDK's full-screen video listener binder interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface IFullScreenVideoAdInteractionListener extends android.os.IInterface {
    void onAdShow() throws android.os.RemoteException;
    void onAdClose() throws android.os.RemoteException;
    void onAdVideoBarClick() throws android.os.RemoteException;
    void onDestroy() throws android.os.RemoteException;
}
