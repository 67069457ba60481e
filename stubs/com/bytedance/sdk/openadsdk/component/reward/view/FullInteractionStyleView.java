// Stand-in for the ad SDK's interaction style view (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class FullInteractionStyleView extends android.widget.FrameLayout {
    public FullInteractionStyleView(android.content.Context context, int screenOrientation) {
        super(context);
    }

    public android.view.View getInteractionStyleRootView() { return null; }
    public android.widget.FrameLayout getVideoContainer() { return null; }
    public void setIsMute(boolean p0) { }
    public void setDownloadListener(android.webkit.DownloadListener p0) { }
    public void bind(com.bytedance.sdk.openadsdk.core.model.AdModel p0, float p1, int p2, int p3, int p4) { }
}
