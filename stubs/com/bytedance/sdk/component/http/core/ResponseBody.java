// Stand-in for the ad SDK class ResponseBody (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class ResponseBody {
    public java.lang.String string() { return null; }
}
