// Stand-in for the ad SDK class ResponseBuilder (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class ResponseBuilder {
    public static com.bytedance.sdk.openadsdk.core.model.AdModel create() { return null; }
}
