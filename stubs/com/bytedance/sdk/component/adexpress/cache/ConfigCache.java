// Stand-in for the ad SDK class ConfigCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.cache;

public class ConfigCache {
    public android.content.Context getContext() { return null; }
    public android.os.Handler getHandler() { return null; }
    public int getMaxPoolSize() { return 0; }
    public int getMaxCacheCount() { return 0; }
    public String getDefaultBundle() { return null; }
    public com.bytedance.sdk.component.adexpress.template.TemplateConfig getTemplateConfig() { return null; }
    public com.bytedance.sdk.component.cache3.FileLoader createFileLoader() { return null; }
    public com.bytedance.sdk.component.net.request.NetRequest newRequest() { return null; }
    public void onInitFinished() { }
}
