// Stand-in for the ad SDK class AdResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

import java.util.ArrayList;
import java.util.List;

public class AdResponse {
    public final List<AdModel> ads = new ArrayList<>();

    public List<AdModel> getAds() { return ads; }
}
