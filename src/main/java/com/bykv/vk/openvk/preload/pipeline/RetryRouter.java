/*
 * Router that tries routes in turn. routeKey picks the first step list, and after each failure
 * fallbackKey picks the next key from the input, the cause and the last key tried. The loop ends
 * on the first success, or when a key has no route, which raises an error naming that key.
 */
package com.bykv.vk.openvk.preload.pipeline;

import text.StringDecoder;

import java.util.List;

public abstract class RetryRouter<IN, OUT> extends Router<IN, OUT> {
    public String lastKey;

    public abstract String fallbackKey(IN in, Throwable th, String str);

    public abstract String routeKey(IN in);

    @Override // com.bykv.vk.openvk.preload.pipeline.Invocation
    public final Object invoke(Callback2<OUT> chain, IN in) throws Throwable {
        new ChainWrapper<>(chain);
        String routeKey = routeKey(in);
        this.lastKey = routeKey;
        StepList stepList = this.routes.get(routeKey);
        while (stepList != null) {
            List<ChainStep> list = stepList.steps;
            try {
                // The sub-chain shares the outer registry and has this router as its parent. A
                // route ending in the terminal step forwards its result into the outer chain, and
                // a failure there also leads to a fallback.
                Object proceed = ChainFactory.create(list, ((RealChain) chain).registry, this).proceed(in);
                return endsWithTerminal(list) ? chain.proceed((OUT) proceed) : proceed;
            } catch (RealChain.ChainException e10) {
                Throwable cause = e10.getCause();
                new ChainWrapper(chain);
                String fallbackKey = fallbackKey(in, cause, this.lastKey);
                this.lastKey = fallbackKey;
                stepList = this.routes.get(fallbackKey);
            } catch (Throwable th) {
                new ChainWrapper(chain);
                String fallbackKey2 = fallbackKey(in, th, this.lastKey);
                this.lastKey = fallbackKey2;
                stepList = this.routes.get(fallbackKey2);
            }
        }
        throw new IllegalArgumentException(StringDecoder.decode("").concat(String.valueOf(this.lastKey)));
    }
}
