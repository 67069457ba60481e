// Stand-in for the ad SDK class CallbackMethod (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public abstract class CallbackMethod<P, R> extends BaseMethod<P, R> {
    public abstract void call(BridgeMessage message, CallContext context) throws Exception;
}
