// Stand-in for the ad SDK class InvokeContext (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class InvokeContext {
    public String bridgeName;
    public android.content.Context context;
    public Object dispatcher;
    public Permission permission;
}
