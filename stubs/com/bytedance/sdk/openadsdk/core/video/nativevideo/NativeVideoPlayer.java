// Stand-in for the ad SDK's native video player view holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.view.ViewGroup;

import com.bykv.vk.openvk.component.video.api.renderview.RenderView;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.base.BaseVideoController;
import com.bytedance.sdk.openadsdk.layout.TTVideoPlayLayoutForLiveLayout;

public class NativeVideoPlayer {
    public RenderView renderView;
    public BaseVideoController callback;

    public NativeVideoPlayer(Context context, TTVideoPlayLayoutForLiveLayout layout, boolean p2, int gravity,
                             AdModel adModel, BaseVideoController controller) {
    }

    public void setCallback(BaseVideoController callback) { this.callback = callback; }

    public RenderView getRenderView() { return renderView; }

    public void hideLoading() { }

    public void onFirstFrame() { }

    public void setVisibility(int visibility) { }

    public void setPlayState(int state) { }

    public void reset() { }

    public void hideOverlay() { }

    public void hideControls() { }

    public void release() { }

    public void prepare() { }

    public void setVideoSize(int width, int height) { }

    public void attachContainer(ViewGroup container) { }

    public void updatePlayButton(boolean p0, boolean p1) { }

    public void showPaused() { }

    public void setProgress(long position, long duration) { }

    public void setProgressPercent(int percent) { }
}
