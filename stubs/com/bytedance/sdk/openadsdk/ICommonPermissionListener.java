// Stand-in for the ad SDK's permission listener binder interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface ICommonPermissionListener extends android.os.IInterface {
    void onGranted() throws android.os.RemoteException;
    void onDenied(String reason) throws android.os.RemoteException;
}
