package com.bykv.vk.openvk.preload.geckox.listener;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.callback.ComponentCallback;
import com.bykv.vk.openvk.preload.geckox.task.ProcessTask;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;
import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;

import text.StringDecoder;

public final class ListenerFactory {

    public static ChainListener createCallback(final ComponentCallback callback) {
        if (callback == null) {
            return null;
        }
        return new ChainListener() {
            @Override
            public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onStartError(callback2, invocation, th);
                callback2.outputOf(ProcessTask.class);
            }

            @Override
            public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
                super.onEnd(callback2, invocation);
                callback2.inputOf(ProcessTask.class);
            }
        };
    }

    public static ChainListener createTrackingCallback(final ComponentCallback callback, final GeckoConfig config) {
        return new ChainListener() {
            @Override
            public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onStartError(callback2, invocation, th);
                if (callback != null) {
                    callback2.outputOf(ProcessTask.class);
                }
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
                super.onEnd(callback2, invocation);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEndError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onEndError(callback2, invocation, th);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onStart(Callback2<T> callback2, Invocation invocation) {
                super.onStart(callback2, invocation);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }
        };
    }

    public static ChainListener createErrorCallback(final GeckoConfig config) {
        return new ChainListener() {
            @Override
            public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onStartError(callback2, invocation, th);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEndError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onEndError(callback2, invocation, th);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onStart(Callback2<T> callback2, Invocation invocation) {
                super.onStart(callback2, invocation);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
                super.onEnd(callback2, invocation);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }
        };
    }

    public static ChainListener createRecordingCallback(final ComponentCallback callback, final GeckoConfig config) {
        return new ChainListener() {
            @Override
            public final <T> void onStart(Callback2<T> callback2, Invocation invocation) {
                super.onStart(callback2, invocation);
                if (callback != null) {
                    callback2.outputOf(ProcessTask.class);
                }
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
                super.onEnd(callback2, invocation);
                if (callback != null) {
                    callback2.inputOf(ProcessTask.class);
                }
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onStartError(callback2, invocation, th);
                if (callback != null) {
                    callback2.outputOf(ProcessTask.class);
                }
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEndError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onEndError(callback2, invocation, th);
                try {
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }
        };
    }
}
