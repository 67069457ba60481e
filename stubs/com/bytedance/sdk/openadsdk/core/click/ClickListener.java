// Stand-in for the ad SDK class ClickListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click;

public class ClickListener {
    public void setActivity(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0) { }
    public void setJumpHandler(com.com.bytedance.overseas.sdk.deeplink.JumpHandler p0) { }
    public void setParams(java.util.Map<java.lang.String,java.lang.Object> p0) { }
}
