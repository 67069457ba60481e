// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache2;

public interface CacheEntry {
    default java.lang.String getContent() { return null; }
    default int getCount() { return 0; }
    default String getId() { return getKey(); }
    String getKey();
    default int getKind() { return 0; }
    default int getLevel() { return 0; }
    default com.bytedance.sdk.component.cache.json.JsonSource getMeta() { return getSource(); }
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
    default org.json.JSONObject getData() { return getJson(); }
    default byte getSubType() { return 0; }
    default void setSubType(int subType) { }
    default void setCacheType(byte cacheType) { }
    default void setTypeFlagAlt(byte flag) { }
    default void setScheduleFlush(byte flag) { }
    default int getGroupId() { return 0; }
    default int getSubKind() { return 0; }
    default String getEventId() { return null; }
    default int getCategory() { return 0; }
    default long getCreateTime() { return 0L; }
    default long getSaveTime() { return 0L; }
    default void setSaveTime(long time) { }
    default void setUploadTime(long time) { }
    default void setInsertTime(long time) { }
    default void setGenerateTime(long time) { }
}
