// Stand-in for the ad SDK's view PlayableLoadingView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class PlayableLoadingView extends android.widget.FrameLayout {
    public PlayableLoadingView(android.content.Context context) {
        super(context);
    }
    public void show() { }
    public void hide() { }
    public android.view.View getPlayView() { return null; }
    public void setProgress(int p0) { }
}
