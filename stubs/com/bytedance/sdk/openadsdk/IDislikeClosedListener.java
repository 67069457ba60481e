// Stand-in for the ad SDK's dislike listener binder interface (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public interface IDislikeClosedListener extends android.os.IInterface {
    void onItemClickClosed() throws android.os.RemoteException;
}
