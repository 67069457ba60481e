// Stand-in for the ad SDK class ConfigCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.cache;

public class ConfigCache {
    public android.content.Context getContext() { return null; }
    public android.os.Handler getHandler() { return null; }
    public int getMaxPoolSize() { return 0; }
}
