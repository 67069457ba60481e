// Stand-in for the ad SDK's web resource type (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.web;

public class ResourceType {
    public String mimeType;

    public String getMimeType() { return mimeType; }
}
