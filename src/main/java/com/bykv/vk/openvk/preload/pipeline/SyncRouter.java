/*
 * Router with no retry: routeKey picks one step list, and an unknown key throws an error naming
 * it. The chosen list runs as a sub-chain, and its result goes on to the outer chain only when the
 * list ends with the terminal step.
 */
package com.bykv.vk.openvk.preload.pipeline;

import text.StringDecoder;

import java.util.List;

public abstract class SyncRouter<IN, OUT> extends Router<IN, OUT> {
    public abstract String routeKey(IN in);

    @Override // com.bykv.vk.openvk.preload.pipeline.Invocation
    public final Object invoke(Callback2<OUT> chain, IN in) throws Throwable {
        new ChainWrapper<>(chain);
        String routeKey = routeKey(in);
        StepList stepList = this.routes.get(routeKey);
        if (stepList == null) {
            throw new IllegalArgumentException(StringDecoder.decode("").concat(String.valueOf(routeKey)));
        }
        List<ChainStep> list = stepList.steps;
        Object proceed = ChainFactory.create(list, ((RealChain) chain).registry, this).proceed(in);
        return endsWithTerminal(list) ? chain.proceed((OUT) proceed) : proceed;
    }
}
