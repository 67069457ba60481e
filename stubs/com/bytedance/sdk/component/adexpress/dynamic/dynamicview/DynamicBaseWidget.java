// Stand-in for the ad SDK class DynamicBaseWidget (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget extends android.widget.FrameLayout {
    public DynamicBaseWidget(android.content.Context context) {
        super(context);
    }
}
