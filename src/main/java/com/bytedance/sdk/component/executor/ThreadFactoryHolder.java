/*
 * Holds one global, replaceable ThreadFactoryProvider whose default creates a NamedThreadFactory
 * from a priority and pool name. ThreadPoolBuilder.build uses it whenever no factory was set.
 */
package com.bytedance.sdk.component.executor;

public class ThreadFactoryHolder {

    public static ThreadFactoryProvider provider = new ThreadFactoryProvider() {
        @Override
        public NamedThreadFactory createThreadFactory(int priority, String pool) {
            return new NamedThreadFactory(priority, pool);
        }
    };

    public static void setProvider(ThreadFactoryProvider provider) {
        ThreadFactoryHolder.provider = provider;
    }

    public static ThreadFactoryProvider getProvider() {
        return provider;
    }

}
