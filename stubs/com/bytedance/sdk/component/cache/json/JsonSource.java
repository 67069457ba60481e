// Stand-in for the ad SDK class JsonSource (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.json;

public interface JsonSource {
    long getSequence() ;
    default org.json.JSONObject getJson(String header) { return null; }
    default long getCreateTime() { return 0L; }
}
