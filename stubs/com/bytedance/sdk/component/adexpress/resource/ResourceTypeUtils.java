// Stand-in for the ad SDK's resource type helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.resource;

public class ResourceTypeUtils {
    public enum ResourceType { IMAGE, HTML }
    public static ResourceTypeUtils.ResourceType getResourceType(java.lang.String p0) { return null; }
}
