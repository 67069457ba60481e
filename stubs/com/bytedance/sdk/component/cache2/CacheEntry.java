// Stand-in for the ad SDK class CacheEntry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache2;

public interface CacheEntry {
    default int getCategory() { return 0; }
    default java.lang.String getContent() { return null; }
    default int getCount() { return 0; }
    default long getCreateTime() { return 0L; }
    default boolean getData() { return false; }
    long getEndTime() ;
    default String getEventId() { return null; }
    default int getGroupId() { return 0; }
    default String getId() { return null; }
    org.json.JSONObject getJson();
    String getKey();
    default int getKind() { return 0; }
    default int getLevel() { return 0; }
    default Object getMeta() { return null; }
    default int getPriority() { return 0; }
    byte getRetryCount() ;
    default int getSaveTime() { return 0; }
    com.bytedance.sdk.component.cache.json.JsonSource getSource() ;
    long getStartTime() ;
    int getStatusCode() ;
    default int getSubKind() { return 0; }
    default byte getSubType() { return 0; }
    default int getType() { return 0; }
    void setEndTime(long endTime) ;
    default void setGenerateTime(long p0) { }
    default void setInsertTime(long p0) { }
    void setJson(org.json.JSONObject p0);
    void setKey(java.lang.String p0);
    void setPriority(byte p0);
    void setRetryCount(byte p0);
    default void setSaveTime(long p0) { }
    void setSendTime(long sendTime) ;
    void setStartTime(long startTime) ;
    void setStatusCode(int p0);
    void setTag(java.lang.String p0);
    default void setUploadTime(long p0) { }
    String toJsonString() ;
}
