// Stand-in for the ad SDK's composed material of an express ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model.compose;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import org.json.JSONObject;

public class ComposeMaterialInfo extends AdModel.MaterialInfo {
    public JSONObject json = new JSONObject();

    public JSONObject toJson() { return json; }
}
