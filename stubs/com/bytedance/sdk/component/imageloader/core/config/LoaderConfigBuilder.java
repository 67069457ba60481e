// Stand-in for the ad SDK class LoaderConfigBuilder (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader.core.config;

public class LoaderConfigBuilder {
    public com.bytedance.sdk.component.imageloader.core.config.LoaderConfigBuilder setExecutor(java.util.concurrent.Executor p0) { return this; }
    public Object setFetcher(com.bytedance.sdk.component.imageloader.Fetcher p0) { return null; }
}
