// Stand-in for the ad SDK's app-open ad listener binder interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface IAppOpenAdInteractionListener extends android.os.IInterface {
    void onAdShow() throws android.os.RemoteException;
    void onAdClicked() throws android.os.RemoteException;
    void onAdSkip() throws android.os.RemoteException;
    void onAdTimeOver() throws android.os.RemoteException;
    void onDestroy() throws android.os.RemoteException;
}
