// Stand-in for the ad SDK class ComposeMaterialInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model.compose;

public class ComposeMaterialInfo extends com.bytedance.sdk.openadsdk.core.model.AdModel.MaterialInfo {
    public String getUrl() { return null; }
    public org.json.JSONObject toJson() { return null; }
}
