// Stand-in for the ad SDK class ResourceTypeUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.resource;

public class ResourceTypeUtils {
    public static com.bytedance.sdk.component.adexpress.resource.ResourceTypeUtils.ResourceType getResourceType(java.lang.String p0) { return null; }
    public static class ResourceType {
        public static Object HTML;
        public static Object IMAGE;
    }
}
