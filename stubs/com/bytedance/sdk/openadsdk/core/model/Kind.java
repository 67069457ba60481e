// Stand-in for the ad SDK class Kind (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class Kind {
    public static com.bytedance.sdk.openadsdk.core.model.Kind DEFAULT;
}
