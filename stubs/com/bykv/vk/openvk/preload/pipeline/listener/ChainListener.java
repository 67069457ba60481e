// Stand-in for the ad SDK class ChainListener (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline.listener;

import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

public abstract class ChainListener {
    public <T> void onStart(Callback2<T> callback2, Invocation invocation) {
    }

    public <T> void onProceed(Callback2<T> callback2, Invocation invocation) {
    }

    public <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
    }

    public <T> void onFinish(Callback2<T> callback2, Invocation invocation) {
    }

    public <T> void onError(Callback2<T> callback2, Invocation invocation, Throwable th) {
    }

    public <T> void onException(Callback2<T> callback2, Invocation invocation, Throwable th) {
    }

    public <T> void onChainException(Callback2<T> callback2, Invocation invocation, Throwable th) {
    }

    public <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
    }

    public <T> void onEndError(Callback2<T> callback2, Invocation invocation, Throwable th) {
    }
}
