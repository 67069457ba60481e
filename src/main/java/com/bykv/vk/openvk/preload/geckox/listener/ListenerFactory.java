/*
 * Builds pipeline listeners that record the outcome of each step into the config's stepResults
 * map. Some of them also read a step's input or output when a component callback is present. Each
 * record is keyed by the step's simple class name plus a suffix from StringDecoder; error hooks
 * store th.toString() and the other hooks store an empty string. Each write sits inside a
 * catch-all, so a failing map write never breaks the pipeline. Every override calls the superclass
 * hook first, so ChainListener's own handling runs before any recording.
 */
package com.bykv.vk.openvk.preload.geckox.listener;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.callback.ComponentCallback;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.task.CheckUpdateTask;
import com.bykv.vk.openvk.preload.geckox.task.LoggingTask;
import com.bykv.vk.openvk.preload.geckox.task.PackageTask;
import com.bykv.vk.openvk.preload.geckox.task.ProcessTask;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;
import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListenerFactory {

    /**
     * Returns null for a null callback, so callers must accept a missing listener. Otherwise this
     * listener observes only start errors and normal ends.
     */
    public static ChainListener createCallback(final ComponentCallback callback) {
        if (callback == null) {
            return null;
        }
        return new ChainListener() {
            @Override
            public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onStartError(callback2, invocation, th);
                // Only the process step's output is fetched here; this listener writes nothing to
                // stepResults.
                callback2.outputOf(ProcessTask.class);
            }

            @Override
            public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
                super.onEnd(callback2, invocation);
                callback2.inputOf(ProcessTask.class);
            }
        };
    }

    /**
     * Never returns null. A null callback only skips the ProcessTask lookup, while recording still
     * happens for start, end and both error hooks. A null config just means nothing is recorded,
     * because every access to it sits inside a try.
     */
    public static ChainListener createTrackingCallback(final ComponentCallback callback, final GeckoConfig config) {
        return new ChainListener() {
            @Override
            public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onStartError(callback2, invocation, th);
                if (callback != null) {
                    callback2.outputOf(ProcessTask.class);
                }
                try {
                    // th.toString() holds the exception class name and message, so the stored
                    // value shows both which step failed and why.
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
                super.onEnd(callback2, invocation);
                try {
                    // Success is marked with an empty string rather than by removing the key, so
                    // the map still shows that the step ran.
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onEndError(Callback2<T> callback2, Invocation invocation, Throwable th) {
                super.onEndError(callback2, invocation, th);
                try {
                    // End errors are stored in the same way as start errors, so both failure paths
                    // leave the exception text under the step's key.
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), th.toString());
                } catch (Throwable unused) {
                }
            }

            @Override
            public final <T> void onStart(Callback2<T> callback2, Invocation invocation) {
                super.onStart(callback2, invocation);
                try {
                    // Start writes an entry right away, so a step that starts but never reaches
                    // end or an error still appears in the map.
                    config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
                } catch (Throwable unused) {
                }
            }
        };
    }

    /**
     * Variant that takes only a config and no callback: it records all four hooks and never reads
     * step inputs or outputs.
     */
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

    /**
     * Records all four hooks like createTrackingCallback. With a callback, it also reads
     * ProcessTask's output on start and on start error, and its input on end.
     */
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

    /**
     * Listener for the package step. It records start, end, finish and both error hooks. With a
     * callback, a start error also reads the step's input as an UpdatePackage; that input must
     * have that type, or the cast throws ClassCastException outside the try.
     */
    public static final class PackageStepListener extends ChainListener {
        public final ComponentCallback callback;
        public final GeckoConfig config;

        public PackageStepListener(ComponentCallback componentCallback, GeckoConfig geckoConfig) {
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

        /**
         * Unlike the factory-built listeners, this one also records onFinish, with an empty
         * string.
         */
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

    /**
     * Listener for the logging step. It records start, end and both error hooks; its onFinish
     * records nothing and instead reads LoggingTask's output as a pair of a name and a number.
     */
    public static final class LoggingStepListener extends ChainListener {
        public final ComponentCallback callback;
        public final GeckoConfig config;

        public LoggingStepListener(ComponentCallback componentCallback, GeckoConfig geckoConfig) {
            super();
            this.callback = componentCallback;
            this.config = geckoConfig;
        }

        @Override
        public final <T> void onStartError(Callback2<T> callback2, Invocation invocation, Throwable th) {
            super.onStartError(callback2, invocation, th);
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
            // The output is fetched even when there is no callback. With a callback, the pair and
            // its second value must be non-null, or the dereference or unboxing throws.
            Pair<String, Long> pair = callback2.outputOf(LoggingTask.class);
            if (this.callback != null) {
                String str = pair.first;
                pair.second.longValue();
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

        @Override
        public final <T> void onEnd(Callback2<T> callback2, Invocation invocation) {
            super.onEnd(callback2, invocation);
            try {
                this.config.stepResults.put(invocation.getClass().getSimpleName() + StringDecoder.decode(""), "");
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Listener for the update-check step. It records start, end and both error hooks, and on end
     * and on start error it also fetches the check step's output.
     */
    public static final class CheckUpdateStepListener extends ChainListener {
        public final ComponentCallback callback;
        public final GeckoConfig config;

        public CheckUpdateStepListener(ComponentCallback componentCallback, GeckoConfig geckoConfig) {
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
            // packages must be non-null, because the loop below dereferences it outside any try.
            List<UpdatePackage> packages = callback2.inputOf(CheckUpdateTask.class);
            callback2.outputOf(CheckUpdateTask.class);
            // group the packages by their access key
            HashMap map = new HashMap();
            // HashMap accepts a null key, so packages without an access key are grouped together.
            // Packages that share a key keep their input order; for example, keys a, b, a give
            // a→[p1, p3] and b→[p2].
            for (UpdatePackage updatePackage : packages) {
                String accessKey = updatePackage.getAccessKey();
                List arrayList = (List) map.get(accessKey);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(updatePackage);
                // Putting the list back on every pass is what stores a newly created list; for an
                // existing list it just replaces the entry with the same object.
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
            // The output is fetched before the record is written, so an exception from this call
            // skips the stepResults entry.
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
}
