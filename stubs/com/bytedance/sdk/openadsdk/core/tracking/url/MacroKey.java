// Stand-in for the ad SDK's tracking URL macro keys (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking.url;

public enum MacroKey {
    a, b, c_3, d
}
