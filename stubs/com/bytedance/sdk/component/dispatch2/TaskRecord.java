// Stand-in for the ad SDK's stored task TaskRecord (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.dispatch2;

public class TaskRecord {
    private final String id;
    private final String url;
    private final boolean replace;
    private int retryCount;

    public TaskRecord(String id, String url, boolean replace, int retryCount) {
        this.id = id;
        this.url = url;
        this.replace = replace;
        this.retryCount = retryCount;
    }

    public String getId() { return id; }

    public String getUrl() { return url; }

    public boolean needsReplace() { return replace; }

    public int getRetryCount() { return retryCount; }

    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
}
