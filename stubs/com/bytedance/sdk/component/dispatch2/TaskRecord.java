// Stand-in for the ad SDK class TaskRecord (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch2;

public class TaskRecord {
    public TaskRecord() { }
    public TaskRecord(java.lang.String p0, java.lang.String p1, boolean p2, int p3) { }
    public String getId() { return null; }
    public int getRetryCount() { return 0; }
    public int getUrl() { return 0; }
    public boolean needsReplace() { return false; }
    public void setRetryCount(int p0) { }
}
