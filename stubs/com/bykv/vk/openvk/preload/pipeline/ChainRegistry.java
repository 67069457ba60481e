// Stand-in for the ad SDK class ChainRegistry (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public abstract class ChainRegistry {
    public abstract Object create(Class<? extends Invocation> cls);

    public static class DefaultRegistry extends ChainRegistry {
        @Override
        public Object create(Class<? extends Invocation> cls) {
            try {
                return cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
