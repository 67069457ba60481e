// Stand-in for the ad SDK's view TwoSemicirclesView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class TwoSemicirclesView extends android.view.View {
    public TwoSemicirclesView(android.content.Context context) {
        super(context);
    }
    public void setRadius(int p0) { }
    public android.graphics.Paint getPaintTwo() { return null; }
    public void setPaintTwo(android.graphics.Paint p0) { }
}
