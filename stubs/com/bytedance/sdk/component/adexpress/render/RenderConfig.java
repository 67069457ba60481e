// Stand-in for the ad SDK's render settings (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

import org.json.JSONObject;

public class RenderConfig {
    public int loadMode;
    public JSONObject requestJson;
    public double width;
    public int mode;
    public String content;
    public int offset;
    public boolean enabled;
    public String cacheKey;
    public RenderController controller;

    public int getLoadMode() { return loadMode; }
    public JSONObject getRequestJson() { return requestJson; }
    public double getWidth() { return width; }
    public int getMode() { return mode; }
    public String getContent() { return content; }
    public int getOffset() { return offset; }
    public boolean isEnabled() { return enabled; }
    public String getCacheKey() { return cacheKey; }
    public RenderController getController() { return controller; }
}
