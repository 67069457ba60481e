// Stand-in for the SDK class com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl (only the members the callers use).
package com.applovin.impl.mediation;

public class MaxMediatedNetworkInfoImpl implements com.applovin.mediation.MaxMediatedNetworkInfo {
    public final org.json.JSONObject adapterInfo;

    public MaxMediatedNetworkInfoImpl(org.json.JSONObject adapterInfo) {
        this.adapterInfo = adapterInfo;
    }

    @Override
    public String getName() {
        return com.applovin.impl.sdk.utils.JsonUtils.getString(adapterInfo, text.StringDecoder.decode(""), "");
    }
}
