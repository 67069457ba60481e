// Stand-in for the ad SDK class ResourceType (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.web;

public class ResourceType {
    public java.lang.String getMimeType() { return null; }
}
