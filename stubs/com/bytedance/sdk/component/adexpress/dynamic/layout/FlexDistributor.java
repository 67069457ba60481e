// Stand-in for the ad SDK class FlexDistributor (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class FlexDistributor {
    public static class LayoutItem {
    }
}
