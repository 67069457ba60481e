// Stand-in for the ad SDK's interaction-to-click type mapping (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class ClickTypeMapper {
    public static int toClickType(int interactionType) { return 0; }
}
