// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache2;

public interface CacheEntry {
    default java.lang.String getContent() { return null; }
    default int getCount() { return 0; }
    default String getId() { return null; }
    String getKey();
    default int getKind() { return 0; }
    default int getLevel() { return 0; }
    default Object getMeta() { return null; }
    byte getPriority();
    byte getRetryCount() ;
    com.bytedance.sdk.component.cache.json.JsonSource getSource() ;
    int getStatusCode() ;
    byte getType();
    void setEndTime(long endTime) ;
    void setKey(java.lang.String p0);
    void setPriority(byte p0);
    void setRetryCount(byte p0);
    void setStartTime(long startTime) ;
    void setTag(java.lang.String p0);
    String toJsonString() ;
    void setJson(org.json.JSONObject json);
    org.json.JSONObject getJson();
    long getStartTime();
    long getEndTime();
    void setSendTime(long sendTime);
    void setStatusCode(int statusCode);
    default void setChannel(byte channel) { }
}
