// Stand-in for the ad SDK's tracking enums (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking.url;

public class AdEnums {
    public enum ClickType { a, b, c_3 }

    public enum ShowType { a, b, c_3 }
}
