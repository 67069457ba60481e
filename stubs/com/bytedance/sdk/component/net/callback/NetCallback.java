// Stand-in for the ad SDK's network request callback (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.net.callback;

public interface NetCallback {
    void onFailure(com.bytedance.sdk.component.cache3.BaseRequest request, java.io.IOException e);
    void onResponse(com.bytedance.sdk.component.cache3.BaseRequest request, com.bytedance.sdk.component.net.NetResponse response);
}
