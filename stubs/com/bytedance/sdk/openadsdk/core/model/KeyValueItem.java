// Stand-in for the ad SDK class KeyValueItem (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class KeyValueItem {
    public String getCacheKey() { return null; }
    public int getHeight() { return 0; }
    public String getKey() { return null; }
    public Object getLabel() { return null; }
    public byte getType() { return 0; }
    public String getUrl() { return null; }
    public String getValue() { return null; }
    public int getWidth() { return 0; }
}
