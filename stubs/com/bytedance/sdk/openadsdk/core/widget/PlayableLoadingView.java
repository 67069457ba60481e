// Stand-in for the ad SDK class PlayableLoadingView (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class PlayableLoadingView extends android.view.View {
    public PlayableLoadingView(android.content.Context p0) { super(p0); }
    public Object getPlayView() { return null; }
    public void hide() { }
    public void setClickable(boolean p0) { }
    public void setFocusable(boolean p0) { }
    public void setId(java.lang.Object p0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams p0) { }
    public void setProgress(int p0) { }
    public void show() { }
}
