package com.bykv.vk.openvk.preload.geckox.listener;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.callback.ComponentCallback;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.task.CheckUpdateTask;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;
import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListenerFactory$6 extends ChainListener {
    public final ComponentCallback callback;
    public final GeckoConfig config;

    public ListenerFactory$6(ComponentCallback componentCallback, GeckoConfig geckoConfig) {
        super();
        this.callback = componentCallback;
        this.config = geckoConfig;
    }

    @Override
    public final <T> void onStart(Callback2<T> callback2, Invocation invocation) {
        super.onStart(callback2, invocation);
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable unused) {
        }
    }

    @Override
    public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
        super.onEnd(callback2, invocation);
        List<UpdatePackage> packages = callback2.inputOf(CheckUpdateTask.class);
        callback2.outputOf(CheckUpdateTask.class);
        // group the packages by their access key
        HashMap map = new HashMap();
        for (UpdatePackage updatePackage : packages) {
            String accessKey = updatePackage.getAccessKey();
            List arrayList = (List) map.get(accessKey);
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(updatePackage);
            map.put(accessKey, arrayList);
        }
        try {
            this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
        } catch (Throwable unused) {
        }
    }

    @Override
    public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
        super.onStartError(callback2, invocation, th);
        callback2.outputOf(CheckUpdateTask.class);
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
}
