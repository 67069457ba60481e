// Stand-in for the ad SDK's page event listener (not in the first commit): only the members its implementers use.
package com.bytedance.sdk.openadsdk.report.listener;

import org.json.JSONObject;

public interface PageEventListener {
    void recordType(int type);
    void recordValue(int value, String path);
    void recordMessage(String msg);
    void setForced(boolean visible);
    void markInit();
    void markLoadStart();
    void markLoadEnd();
    void markFirstTime();
    void markRenderStart();
    void markRenderEnd();
    void markShow();
    void recordClickDown();
    void recordClickUp();
    void markFinished();
    void report();
    void markCompleted();
    void markPause();
    void markResume();
    void recordError(int type, String errorData);
    void markUrlStarted(String url);
    void markUrlFinished(String url);
    void markUrlFailed(String url);
    void addDownloadTiming(String download, long startTimeStamp, long endTimeStamp, int finished);
    void addStreamTiming(String streamUrl, long startTimeStamp, long endTimeStamp, int finished);
    void recordDetail(String detail);
    void mergeAndReport(JSONObject extra);
    void recordAdInfo();
    void recordExtra(JSONObject extra);
}
