// Stand-in for the ad SDK's image loader config builder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.imageloader.core.config;

public class LoaderConfigBuilder {
    public LoaderConfigBuilder setCache(Object cache) { return this; }
    public LoaderConfigBuilder setExecutor(java.util.concurrent.Executor executor) { return this; }
    public LoaderConfigBuilder setFetcher(com.bytedance.sdk.component.loader.Fetcher fetcher) { return this; }
    public LoaderConfigBuilder build() { return this; }
}
