// Stand-in for the ad SDK class DynamicImageView (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicImageView {
}
