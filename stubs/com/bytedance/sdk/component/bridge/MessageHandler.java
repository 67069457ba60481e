// Stand-in for the ad SDK class MessageHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class MessageHandler<T0, T1> {
    public org.json.JSONObject handle( org.json.JSONObject params, com.bytedance.sdk.component.bridge.InvokeContext context) throws Exception{ return null; }
    public org.json.JSONObject invoke( org.json.JSONObject params, com.bytedance.sdk.component.bridge.InvokeContext invokeContext) { return null; }
    public void setName(java.lang.String p0) { }
}
