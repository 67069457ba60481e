/*
 * Base for steps that choose one of several named step lists at run time. RouteBuilder collects
 * the named lists and makes the step that creates a router. It passes the route map as that step's
 * only argument, which configure then stores.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.listener.ChainListener;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Router<IN, OUT> extends Invocation<IN, OUT> {
    public Map<String, StepList> routes;

    public static final class RouteBuilder {
        public ChainListener listener;
        public Map<String, StepList> routes = new HashMap();

        public final StepList route(String str) {
            // Each key may be registered only once; a second call with the same key throws.
            if (!this.routes.containsKey(str)) {
                StepList stepList = new StepList();
                this.routes.put(str, stepList);
                return stepList;
            }
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        public final ChainStep step(Class<? extends Router> cls) {
            ChainStep.Builder withInterceptor = new ChainStep.Builder().withInterceptor(cls);
            // The builder's own map is passed, so routes added after this call still reach routers
            // made from this step.
            withInterceptor.args = new Object[]{this.routes};
            withInterceptor.listener = this.listener;
            return withInterceptor.build();
        }
    }

    public static final class StepList {
        public List<ChainStep> steps = new ArrayList();

        public final StepList add(ChainStep chainStep) {
            this.steps.add(chainStep);
            return this;
        }

        public final StepList addAll(List<ChainStep> list) {
            this.steps.addAll(list);
            return this;
        }
    }

    /**
     * True only when the last step is exactly Terminal; routers then pass the sub-chain's result
     * on to their outer chain.
     */
    public static boolean endsWithTerminal(List<ChainStep> list) {
        if (list.isEmpty()) {
            return false;
        }
        return list.get(list.size() - 1).interceptorClass == Terminal.class;
    }

    @Override // com.bykv.vk.openvk.preload.pipeline.Invocation
    public final void configure(Object... objArr) {
        super.configure(objArr);
        // Needs exactly one non-null argument. A value that is not a map fails the cast, and that
        // failure is rethrown as IllegalArgumentException.
        if (objArr == null || objArr.length != 1 || objArr[0] == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            this.routes = (Map) objArr[0];
        } catch (ClassCastException e10) {
            throw new IllegalArgumentException(e10);
        }
    }
}
