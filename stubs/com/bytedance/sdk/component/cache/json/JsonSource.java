// Stand-in for the ad SDK class JsonSource (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.json;

public interface JsonSource {
    long getSequence() ;
    default long getTimestamp() { return 0L; }
    org.json.JSONObject getJson(String key);
    default long getCreateTime() { return 0L; }
}
