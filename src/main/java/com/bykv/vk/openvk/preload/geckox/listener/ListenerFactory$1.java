package com.bykv.vk.openvk.preload.geckox.listener;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.callback.ComponentCallback;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.task.PackageTask;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;
import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;

import text.StringDecoder;

public final class ListenerFactory$1 extends ChainListener {
    public final ComponentCallback callback;
    public final GeckoConfig config;

    public ListenerFactory$1(ComponentCallback componentCallback, GeckoConfig geckoConfig) {
        super();
        this.callback = componentCallback;
        this.config = geckoConfig;
    }

    @Override
    public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
        super.onStartError(callback2, invocation, th);
        if (this.callback != null) {
            ((UpdatePackage) callback2.inputOf(PackageTask.class)).getChannel();
        }
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
        } catch (Throwable unused) {
        }
    }

    @Override
    public final <T> void onEndError(Callback2<T> callback2, Invocation invocation, Throwable th) {
        super.onEndError(callback2, invocation, th);
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
        } catch (Throwable unused) {
        }
    }

    @Override
    public final <T> void onFinish(Callback2<T> callback2, Invocation invocation) {
        super.onFinish(callback2, invocation);
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable unused) {
        }
    }

    @Override
    public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
        super.onEnd(callback2, invocation);
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable unused) {
        }
    }

    @Override
    public final <T> void onStart(Callback2<T> callback2, Invocation invocation) {
        super.onStart(callback2, invocation);
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable unused) {
        }
    }
}
