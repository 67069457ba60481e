// Stand-in for the ad SDK's image loader factory (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.imageloader.core;

public class LoaderFactory {
    public static com.bytedance.sdk.component.imageloader.Loader create(android.content.Context context, com.bytedance.sdk.component.imageloader.core.config.LoaderConfigBuilder config) { return null; }
}
