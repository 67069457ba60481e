// Stand-in for the ad SDK class CallContext (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public final String methodName;
    public final Permission permission;
    public final CallContextListener listener;

    public CallContext(String methodName, Permission permission, CallContextListener listener) {
        this.methodName = methodName;
        this.permission = permission;
        this.listener = listener;
    }

    public interface CallContextListener {
    }
}
