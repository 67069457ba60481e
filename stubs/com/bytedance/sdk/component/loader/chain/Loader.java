// Stand-in for the ad SDK class Loader (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.chain;

public interface Loader {
    public static final com.bytedance.sdk.component.loader.LoadType MEMORY = null;
    public static final com.bytedance.sdk.component.loader.LoadType NETWORK = null;
    String name() ;
    void process(com.bytedance.sdk.component.loader.core.LoadContext context) ;
}
