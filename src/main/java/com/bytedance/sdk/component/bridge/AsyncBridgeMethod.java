/*
 * Base for bridge methods that answer later. The dispatcher makes one instance per call through
 * Factory, and start stores the invoke context and the completion callback before running the
 * subclass's invoke. A failure goes through fail, which reports once through the callback and then
 * calls release. After that, the active flag turns any later report into a no-op, or into an
 * exception when logging is on. destroy runs the subclass's onRelease hook before release.
 */
package com.bytedance.sdk.component.bridge;

import androidx.annotation.CallSuper;

import text.StringDecoder;

/**
 * 异步Bridge方法
 *
 * @param <P> 参数类型
 * @param <R> 返回值类型
 */
public abstract class AsyncBridgeMethod<P, R> extends BaseMethod<P, R> {

    public InvokeContext context;
    public boolean active = true;

    /**
     * 异步Bridge方法工厂
     */
    public interface Factory {
        AsyncBridgeMethod create();
    }

    /**
     * Returns false after release. With logging enabled it throws instead, so a second fail shows
     * up while debugging.
     */
    private boolean checkActive() {
        if (!active) {
            BridgeLogger.throwIfEnabled(new IllegalStateException(StringDecoder.decode("") + getName()
                    + StringDecoder.decode("") + hashCode()));
            return false;
        }
        return true;
    }

    public final void cancel() {
        fail(null);
    }

    /**
     * Subclasses that override this must call it, because it is what clears active and makes later
     * fail calls do nothing.
     */
    @CallSuper
    public void release() {
        active = false;
        context = null;
    }

    public void destroy() {
        onRelease();
        release();
    }

    public final void fail(Throwable e) {
        if (checkActive()) {
            bridge.onFailure(e);
            release();
        }
    }

    public void start(P args, InvokeContext context, Callback2 bridge) throws Exception {
        this.context = context;
        this.bridge = bridge;

        invoke(args, context);
    }

    public Callback2 bridge;

    public abstract void invoke(P params, InvokeContext context) throws Exception;

    public abstract void onRelease();

    public interface Callback2 {

        void onFailure(Throwable e);
    }
}
