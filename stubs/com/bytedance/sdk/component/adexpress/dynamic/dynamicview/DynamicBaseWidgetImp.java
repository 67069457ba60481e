// Stand-in for the ad SDK class DynamicBaseWidgetImp (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidgetImp {
}
