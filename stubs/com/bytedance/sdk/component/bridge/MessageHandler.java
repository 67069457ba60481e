// Stand-in for the ad SDK class MessageHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public abstract class MessageHandler<P, R> extends BaseMethod<P, R> {
    public abstract R handle(P params, InvokeContext context) throws Exception;
}
