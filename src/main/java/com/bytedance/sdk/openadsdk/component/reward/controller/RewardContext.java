/*
 * Gathers the shared state of one reward or full-screen video page: the hosting activity, the ad,
 * settings read at creation, many mutable flags and the controllers that make up the page. The
 * constructor passes this object to every controller, so each one reaches the others and the
 * shared flags through it. Fields are assigned in constructor order, so a controller reading a
 * final controller field during its own construction sees null if that field is assigned later.
 * The state flags are AtomicBoolean, whose compareAndSet lets a caller claim a transition once
 * even across threads.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.content.Context;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.TaskHandler;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.audio.VolumeController;
import com.bytedance.sdk.openadsdk.common.WebViewSource;
import com.bytedance.sdk.openadsdk.component.reward.controller2.BaseEndCard;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.FullScreenVideoView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardBottomBarView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardVideoView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdFlagUtils;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.SettingsManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardContext {
    @NonNull
    public final TTBaseVideoActivity activity;
    public final Context appContext;
    public final String slotId;
    public final AdModel ad;
    public final TaskHandler taskHandler;
    public final boolean fullScreenAllowed;
    public final int adType;
    public final boolean playable;
    public boolean fullScreen;
    public boolean completed;
    public BaseEndCard bottomBar;
    public boolean preloadEnabled;
    public final boolean cacheEnabled;
    public boolean paused;
    public int skipSeconds;
    public boolean muted;
    public int closeType;
    public int currentIndex;
    public float videoRatio;
    public WebViewSource webViewSource;
    public WebViewSource adDialog;
    public String adTag;
    public boolean rewardVideo;
    public int pageMode;
    public int sourceType;
    public int templateType;
    public int layoutVariant;
    public int playableSource;
    public float volume;
    public boolean videoPaused;
    public boolean useWebViewSource;
    public WeakHandler handler;
    public TopProxyLayout topBar;
    public BaseEndCard endCard;
    public EndCardManager endCardManager;
    public PlayableManager playableManager;
    public RewardVideoManager videoManager;
    public RewardBar rewardBar;
    public RewardBottomBarView controlBar;
    public DownloadHelper downloadHelper;
    public LayoutHandler layoutHandler;
    public WebChromeClient progressListener;
    public final AtomicBoolean landingPageReady = new AtomicBoolean(false);
    public final RewardActionHandler actionHandler;
    public final RewardVideoView rewardView;
    public final RewardFullBaseLayout fullLayout;
    @NonNull
    public final RewardPlaybackManager playbackState;
    public final RewardClickHandler clickHandler;
    public final RewardPlayableController endCardHandler;
    public final RewardBottomBarView bottomBarView;
    public final RewardWebPageController dialogHandler;
    @NonNull
    public final Countdown countdown;
    public final RewardStatusHandler statusHandler;
    public final RewardBarHelper countdownHandler;
    public final RewardReportHandler reportHandler;
    public String sessionId;
    public boolean rewardEnabled = false;
    public int playCount = 1;
    public long playStartTime = 0;
    public int rewardStep = 0;
    public final AtomicBoolean rewardGiven = new AtomicBoolean(false);
    public final AtomicBoolean closeClicked = new AtomicBoolean(false);
    public final AtomicBoolean endCardShown = new AtomicBoolean(false);
    public final AtomicBoolean videoStarted = new AtomicBoolean(false);
    public final AtomicBoolean skipShown = new AtomicBoolean(false);
    public final AtomicBoolean downloadStarted = new AtomicBoolean(false);
    public final AtomicBoolean playbackPaused = new AtomicBoolean(false);
    public final AtomicBoolean playbackResumed = new AtomicBoolean(false);
    public final AtomicBoolean errorReported = new AtomicBoolean(false);
    public final AtomicBoolean mediaReady = new AtomicBoolean(false);
    public final AtomicBoolean pageLoaded = new AtomicBoolean(false);
    public final AtomicBoolean interactionDone = new AtomicBoolean(false);
    public final VolumeController adScreenHandler;
    public final RewardPlayerController playerController;

    public RewardContext(@NonNull TTBaseVideoActivity activity,
                         TaskHandler taskHandler,
                         @NonNull AdModel ad) {

        this.activity = activity;
        // The application context is the one later passed to the volume controller and to the
        // click handler's first creation attempt.
        this.appContext = activity.getApplicationContext();

        this.ad = ad;
        this.slotId = activity.slotId;
        this.taskHandler = taskHandler;

        this.fullScreenAllowed = activity.isFullScreenAllowed();
        this.playable = AdFlagUtils.isPlayable(ad);
        this.adType = ad.getAdType();
        // Preload and cache switches are looked up per ad type, using the type's decimal string as
        // the key. preloadEnabled can later be overwritten from saved state, while cacheEnabled is
        // fixed for the page's lifetime.
        this.preloadEnabled = AdSdkManager.getSettings().isPreloadEnabled(String.valueOf(adType));
        this.cacheEnabled = SettingsManager.getInstance().isCacheEnabled(String.valueOf(adType));

        this.actionHandler = new RewardActionHandler(this);
        // The view class depends on whether the activity is a reward video; otherwise the
        // full-screen variant is created.
        this.rewardView = activity.isRewardVideo() ? new RewardVideoView(this) : new FullScreenVideoView(this);
        this.fullLayout = new RewardFullBaseLayout(activity);

        // The playback manager is assigned before the click handler and the other controllers, so
        // those can already reach it through this context while they are constructed.
        this.playbackState = new RewardPlaybackManager(this);

        // RewardClickHandler copies ad and slotId in its constructor, which works because both
        // were assigned earlier in this constructor.
        this.clickHandler = new RewardClickHandler(this);
        this.endCardHandler = new RewardPlayableController(this);
        this.bottomBarView = new RewardBottomBarView(this);
        this.dialogHandler = new RewardWebPageController(this);
        this.countdown = new Countdown(this);
        this.statusHandler = new RewardStatusHandler(this);
        this.countdownHandler = new RewardBarHelper(this);
        this.reportHandler = new RewardReportHandler(this);
        this.playerController = new RewardPlayerController(this);
        this.adScreenHandler = new VolumeController(appContext);
    }

    /**
     * Keeps the page-level paused flag and the countdown's paused state in step; writing the field
     * directly would leave the countdown unchanged.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        countdown.setPaused(paused);
    }

}
