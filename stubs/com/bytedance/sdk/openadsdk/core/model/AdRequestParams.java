// Stand-in for the ad SDK class AdRequestParams (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AdRequestParams {
    public void onSuccess(com.bytedance.sdk.openadsdk.core.model.AdResponse adResponse, com.bytedance.sdk.openadsdk.core.model.AdLoadResult result) { }
}
