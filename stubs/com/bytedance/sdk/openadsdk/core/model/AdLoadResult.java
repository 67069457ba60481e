// Stand-in for the ad SDK class AdLoadResult (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

import java.util.ArrayList;
import java.util.List;

public class AdLoadResult {
    public int errorCode;
    public final List<Object> events = new ArrayList<>();

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public List<Object> getEvents() { return events; }
    public static void upload(AdLoadResult result) { }
}
