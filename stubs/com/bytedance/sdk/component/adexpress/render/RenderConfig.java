// Stand-in for the ad SDK class RenderConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public class RenderConfig {
    public String getCacheKey() { return null; }
    public String getContent() { return null; }
    public Object getController() { return null; }
    public int getLoadMode() { return 0; }
    public int getMode() { return 0; }
    public int getOffset() { return 0; }
    public org.json.JSONObject getRequestJson() { return null; }
    public int getWidth() { return 0; }
    public boolean isEnabled() { return false; }
}
