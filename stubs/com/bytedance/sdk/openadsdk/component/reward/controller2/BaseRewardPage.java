// Stand-in for the ad SDK's reward page base (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller2;

import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.component.reward.controller.Countdown;
import com.bytedance.sdk.openadsdk.component.reward.controller.PlaybackController;
import com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardBottomBarView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoPlayerController;

public abstract class BaseRewardPage {
    public final RewardContext rewardContext;
    public final RewardContext context;
    public AdModel adModel;
    public AdModel model;
    public WeakHandler handler;
    public Countdown countdownHelper;
    public PlaybackController playbackController;
    public TopProxyLayout topBar;
    public TopProxyLayout countdownBar;
    public RewardBottomBarView bottomBar;
    public RewardBottomBarView interactionBar;
    public DownloadListener downloadListener;
    public int screenOrientation;
    public int adWidth;
    public int adHeight;

    public BaseRewardPage(RewardContext rewardContext) {
        this.rewardContext = rewardContext;
        this.context = rewardContext;
        this.adModel = rewardContext.ad;
        this.model = rewardContext.ad;
        this.handler = rewardContext.handler;
        this.countdownHelper = rewardContext.countdown;
        this.playbackController = rewardContext.playbackState;
        this.topBar = rewardContext.topBar;
    }

    public void onVideoStateChanged(VideoPlayerController videoPlayerController, WeakHandler weakHandler) {
    }

    public void onCreateView() {
    }

    public void attachToFullLayout(RewardFullBaseLayout fullLayout) {
    }

    public void updateSkipState() {
    }

    public void onShow() {
    }

    public void onResumeTimer() {
    }

    public boolean isRewardGranted() {
        return false;
    }

    public void show() {
    }

    public void onLandingReady() {
    }
}
