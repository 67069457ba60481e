// Stand-in for the ad SDK's reward top bar layout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.top;

public class TopProxyLayout extends android.widget.FrameLayout {
    public TopProxyLayout(android.content.Context context) {
        super(context);
    }
    public void setCountdownVisible(boolean p0) { }
    public void setCountdownText(java.lang.String p0, java.lang.String p1) { }
    public void setSkipVisible(boolean p0) { }
    public void showCloseButton() { }
    public void setMuted(boolean p0) { }
    public void setTopVisibility(int p0) { }
    public void setBottomVisibility(int p0) { }
    public void setCloseVisibility(int p0) { }
    public void setMuteVisibility(int p0) { }
    public void setSkipVisibility(int p0) { }
}
