// Stand-in for the ad SDK class PageEventListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report.listener;

public interface PageEventListener {
    void addDownloadTiming(String download, long startTimeStamp, long endTimeStamp, int finished) ;
    void addStreamTiming(String streamUrl, long startTimeStamp, long endTimeStamp, int finished) ;
    void markCompleted() ;
    void markFinished() ;
    void markFirstTime() ;
    void markInit() ;
    void markLoadEnd() ;
    void markLoadStart() ;
    void markPause() ;
    void markRenderEnd() ;
    void markRenderStart() ;
    void markResume() ;
    void markShow() ;
    void markUrlFailed(String url) ;
    void markUrlFinished(String url) ;
    void markUrlStarted(String url) ;
    void mergeAndReport(org.json.JSONObject extra) ;
    void recordAdInfo() ;
    void recordClickDown() ;
    void recordClickUp() ;
    void recordDetail(String detail) ;
    void recordError(int type, String errorData) ;
    void recordExtra(org.json.JSONObject extra) ;
    void recordMessage(String msg) ;
    void recordType(int type) ;
    void recordValue(int value, String path) ;
    void report() ;
    void setForced(boolean visible) ;
}
