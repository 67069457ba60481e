// Stand-in for the ad SDK class ChainWrapper (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public class ChainWrapper<T> implements Callback2<T> {
    private final Callback2<T> chain;

    public ChainWrapper(Callback2<T> chain) {
        this.chain = chain;
    }

    @Override
    public Object proceed(T value) throws Exception {
        return chain.proceed(value);
    }

    @Override
    public Object inputOf(Class cls) {
        return chain.inputOf(cls);
    }

    @Override
    public Object outputOf(Class cls) {
        return chain.outputOf(cls);
    }
}
