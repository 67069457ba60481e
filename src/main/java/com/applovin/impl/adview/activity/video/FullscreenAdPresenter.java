/*
 * Runs one full-screen ad on screen from creation to teardown. The constructor builds the ad view,
 * the close button, an optional tap zone, and optional orientation and activity-lifecycle
 * listeners. createPresenter then picks a concrete subclass and registers those listeners only
 * once construction has succeeded. Activity callbacks such as onResume, onPause and onPostResume
 * forward event strings to the ad's content view through trackEventDelayed on the main-thread
 * handler. dismiss tears everything down, and the atomic flags adDismissed and fullScreenClosed
 * make the hidden notification and the close tracking fire at most once.
 */
package com.applovin.impl.adview.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.activity.b_2;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.p;
import com.applovin.impl.adview.q;
import com.applovin.impl.adview.v;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.task.ac;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.s;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.t;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.utils.x;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for the full-screen presenters that createPresenter builds. Subclasses supply the view
 * container, show and progress hooks, readiness checks and onRelease, while this class owns
 * listeners, tracking and dismissal.
 */
public abstract class FullscreenAdPresenter
    implements AppLovinBroadcastManager.Receiver, com.applovin.impl.sdk.b.b.a
{
    public final com.applovin.impl.sdk.ad.e currentAd;
    /**
     * Set to null by release. trackEventDelayed runnables and setupOverlayClicks check for null,
     * so work posted earlier becomes a no-op after teardown.
     */
    public AppLovinAdView adView;
    @Nullable
    public t countdownTimer;
    public final com.applovin.impl.sdk.d.d adStatsTracker;
    public final n_2 closeButton;
    @Nullable
    public final n_2 tapZone;
    public final k_2 overlayHelper;
    public boolean wasStarted;
    public Activity activity;
    public AppLovinAdClickListener adClickListener;
    public AppLovinAdDisplayListener adDisplayListener;
    public AppLovinAdVideoPlaybackListener videoPlaybackListener;
    @Nullable
    public v progressView;
    /**
     * Flipped by notifyAdDismissed with compareAndSet, so the display listener's hidden callback
     * fires once even though dismiss, release and the lifecycle fallback all call it.
     */
    public final AtomicBoolean adDismissed;
    public final com.applovin.impl.sdk.b.b adVisibilityTracker;
    /**
     * Set by markBroadcastReceived; onReceive checks it so a repeated broadcast does not mark
     * again.
     */
    public boolean closeRequested;
    public final y logger;
    public final o_2 sdkInstance;
    /**
     * When the ad gives no positive reward count, getRewardCount falls back to this value plus
     * one, if the cZ setting is on.
     */
    public int attemptCount;
    public boolean orientationChanged;
    /**
     * Starts at j_2.a; the orientation listener overwrites it with each reported orientation, and
     * trackFullScreenClose reports the last value.
     */
    public int orientationState;
    public int adClickCount;
    /**
     * Count of tap-zone clicks handled. It is incremented before use, so the first tap reads index
     * 1 of the delays and button-style lists.
     */
    public int clickIndex;
    /**
     * -1 means the tap zone has not been timed yet; trackFullScreenClose then reports a display
     * duration of -1.
     */
    public long displayStartTime;
    /**
     * Milliseconds from each tap zone appearance to the tap that followed, passed as a whole to
     * trackFullScreenClose.
     */
    public final ArrayList<Long> clickIntervals;
    public int totalTaps;
    /**
     * Guards trackFullScreenClose so the video-end and close tracking run once per presenter.
     */
    public final AtomicBoolean fullScreenClosed;
    /**
     * elapsedRealtime base for the seconds-since-creation value that trackFullScreenClose reports.
     */
    public final long createdAtMillis;
    /**
     * Set by an overlay click when the gB setting is on; onPostResume dismisses when the user
     * returns to this activity.
     */
    public boolean shouldDismissOnResume;
    /**
     * Every delayed post goes through this handler, which lets dismiss drop all pending posts with
     * a single removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler;
    public boolean dismissed;
    public long loadTimeMillis;
    /**
     * Taken in onPause; onResume subtracts it from the current time to report how long the ad was
     * paused.
     */
    public long pauseTimestamp;
    @Nullable
    public final j_2.a orientationListener;
    @Nullable
    public final com.applovin.impl.sdk.utils.a activityLifecycleListener;

    public FullscreenAdPresenter(final com.applovin.impl.sdk.ad.e adMetadata, final Activity activity, @Nullable final Map<String, Object> map, final o_2 sdk, final AppLovinAdClickListener adClickListener, final AppLovinAdDisplayListener adDisplayListener, final AppLovinAdVideoPlaybackListener adVideoPlaybackListener) {
        // The handler is bound to the main looper, so posted runnables run on the UI thread
        // whatever thread posts them.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.createdAtMillis = SystemClock.elapsedRealtime();
        this.fullScreenClosed = new AtomicBoolean();
        this.adDismissed = new AtomicBoolean();
        this.displayStartTime = -1L;
        this.clickIndex = 0;
        this.clickIntervals = new ArrayList<Long>();
        this.totalTaps = 0;
        this.adClickCount = 0;
        this.orientationState = j_2.a;
        this.shouldDismissOnResume = false;
        this.currentAd = adMetadata;
        this.sdkInstance = sdk;
        this.logger = sdk.F();
        this.activity = activity;
        this.adClickListener = adClickListener;
        this.adDisplayListener = adDisplayListener;
        this.videoPlaybackListener = adVideoPlaybackListener;
        (this.adVisibilityTracker = new com.applovin.impl.sdk.b.b(activity, sdk)).a(this);
        this.adStatsTracker = new com.applovin.impl.sdk.d.d(adMetadata, sdk);
        this.overlayHelper = new k_2(sdk);
        final ClickHandler clickHandler = new ClickHandler();
        // The receiver is registered only when the dd setting is on, but release unregisters it in
        // every case.
        if (sdk.a(com.applovin.impl.sdk.c.b.dd)) {
            AppLovinBroadcastManager.registerReceiver(this, new IntentFilter(StringDecoder.decode("")));
        }
        (this.adView = new com.applovin.impl.adview.o_2(sdk.aA(), AppLovinAdSize.INTERSTITIAL, activity)).setAdClickListener(clickHandler);
        this.adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(final AppLovinAd appLovinAd) {
                if (y.a()) {
                    FullscreenAdPresenter.this.logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            
            @Override
            public void adHidden(final AppLovinAd appLovinAd) {
                if (y.a()) {
                    FullscreenAdPresenter.this.logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Hiding the inner ad view ends the whole presentation through dismiss.
                FullscreenAdPresenter.this.dismiss();
            }
        });
        this.adView.getController().a(this.adStatsTracker);
        // A progress view is created only when the ay setting is on and the parsed config's c()
        // returns true; otherwise progressView stays null.
        if (sdk.a(com.applovin.impl.sdk.c.b.ay)) {
            final p config = new p(map, sdk);
            if (config.c()) {
                this.progressView = new v(config, activity);
            }
        }
        // The impression is tracked during construction, not when showAd runs.
        sdk.v().trackImpression(adMetadata);
        final List<Integer> delays = adMetadata.u();
        if (adMetadata.t() >= 0L || delays != null) {
            (this.tapZone = new n_2(adMetadata.v(), activity)).setVisibility(View.GONE);
            this.tapZone.setOnClickListener(clickHandler);
        }
        else {
            this.tapZone = null;
        }
        (this.closeButton = new n_2(com.applovin.impl.adview.j_2.a.b, activity)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                FullscreenAdPresenter.this.dismiss();
            }
        });
        if (adMetadata.aq()) {
            // Registered by registerCallbacks and removed in dismiss, so it stays active only for
            // the presenter's on-screen life.
            this.orientationListener = new j_2.a() {
                @Override
                public void a(final int orientation) {
                    // The first callback arrives while the state still holds its initial j_2.a
                    // value and does not set the flag. Any later callback sets it, for example an
                    // initial state followed by orientations 1 and then 2.
                    if (FullscreenAdPresenter.this.orientationState != j_2.a) {
                        FullscreenAdPresenter.this.orientationChanged = true;
                    }
                    final com.applovin.impl.adview.d contentView = FullscreenAdPresenter.this.adView.getController().s();
                    // One event goes out when the new orientation passes j_2.a(int) and the
                    // previous one did not. A different event goes out when the orientation equals
                    // 2.
                    if (j_2.a(orientation) && !j_2.a(FullscreenAdPresenter.this.orientationState)) {
                        contentView.a(StringDecoder.decode(""));
                    }
                    else if (orientation == 2) {
                        contentView.a(StringDecoder.decode(""));
                    }
                    FullscreenAdPresenter.this.orientationState = orientation;
                }
            };
        }
        else {
            this.orientationListener = null;
        }
        if (sdk.a(com.applovin.impl.sdk.c.b.gd)) {
            // Dismisses the ad when an activity of the class named by w.b is created while this ad
            // is still undismissed. The dismiss runs on the UI thread.
            this.activityLifecycleListener = new com.applovin.impl.sdk.utils.a() {
                @Override
                public void onActivityCreated(final Activity activity, final Bundle bundle) {
                    if (!FullscreenAdPresenter.this.adDismissed.get()) {
                        final String className = w.b(activity.getApplicationContext());
                        if (activity.getClass().getName().equals(className)) {
                            AppLovinSdkUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    y.j(StringDecoder.decode(""), StringDecoder.decode(""));
                                    try {
                                        FullscreenAdPresenter.this.dismiss();
                                    }
                                    catch (Throwable t) {
                                        y.c(StringDecoder.decode(""), StringDecoder.decode(""), t);
                                        try {
                                            FullscreenAdPresenter.this.notifyAdDismissed();
                                        }
                                        catch (Throwable ignored) {}
                                    }
                                }
                            });
                        }
                    }
                }
            };
        }
        else {
            this.activityLifecycleListener = null;
        }
    }
    
    /**
     * Adds the paused time to the stats, sends the resume event, then restarts the countdown. This
     * mirrors onPause in reverse order.
     */
    public void onResume() {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.adStatsTracker.d(SystemClock.elapsedRealtime() - this.pauseTimestamp);
        this.trackEvent(StringDecoder.decode(""));
        this.resumeCountdown();
        // The visibility tracker's a() is called only when its c() reports true, in both onResume
        // and onPause.
        if (this.adVisibilityTracker.c()) {
            this.adVisibilityTracker.a();
        }
    }
    
    public void onPause() {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.pauseTimestamp = SystemClock.elapsedRealtime();
        this.trackEvent(StringDecoder.decode(""));
        if (this.adVisibilityTracker.c()) {
            this.adVisibilityTracker.a();
        }
        this.pauseCountdown();
    }
    
    /**
     * The flag is set first, so isDismissed already returns true while the teardown below runs.
     */
    public void dismiss() {
        this.dismissed = true;
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.currentAd != null) {
            this.currentAd.o().e();
        }
        // Pending posted events are cleared before the final event is posted, so that event
        // survives; a negative Y() delay makes trackEventDelayed drop it.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.trackEventDelayed(StringDecoder.decode(""), this.currentAd.Y());
        // The hidden notification goes out before the stats, overlay and listeners are torn down.
        this.notifyAdDismissed();
        this.adStatsTracker.c();
        this.overlayHelper.a();
        if (this.orientationListener != null) {
            this.sdkInstance.Z().b(this.orientationListener);
        }
        if (this.activityLifecycleListener != null) {
            this.sdkInstance.E().b(this.activityLifecycleListener);
        }
        // A fullscreen activity is finished here. For any other host activity, release runs at
        // once instead.
        if (this.isFullscreenActivity()) {
            this.activity.finish();
        }
        else {
            this.sdkInstance.F();
            if (y.a()) {
                this.sdkInstance.F().b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            this.release();
        }
    }
    
    public boolean isDismissed() {
        return this.dismissed;
    }
    
    public void onStart() {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
    
    /**
     * The parent is read before destroy. Its children are removed only when the host is the
     * fullscreen activity.
     */
    public void release() {
        if (this.adView != null) {
            final ViewParent parent = this.adView.getParent();
            this.adView.destroy();
            this.adView = null;
            if (parent instanceof ViewGroup && this.isFullscreenActivity()) {
                ((ViewGroup)parent).removeAllViews();
            }
        }
        // The subclass hook runs, and the hidden notification is sent, before the listeners are
        // nulled, so adDisplayListener can still receive it if no earlier call sent it.
        this.onRelease();
        this.notifyAdDismissed();
        this.adClickListener = null;
        this.adDisplayListener = null;
        this.videoPlaybackListener = null;
        // After this, isFullscreenActivity returns false, because null is not an instance of any
        // class.
        this.activity = null;
        AppLovinBroadcastManager.unregisterReceiver(this);
    }
    
    public void onPostResume() {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // A deferred overlay-click dismissal happens here. The event after it runs only if adView
        // survives, since dismiss may already have released it.
        if (this.shouldDismissOnResume) {
            this.dismiss();
        }
        if (this.currentAd.aa()) {
            this.trackEventImmediately(StringDecoder.decode(""));
        }
    }
    
    /**
     * Uses the ad's own H() count when positive. Otherwise, with the cZ setting on, it returns
     * attemptCount plus one: attemptCount 2 gives 3. With the setting off, the non-positive H()
     * value is returned as is.
     */
    public int getRewardCount() {
        int count = this.currentAd.H();
        if (count <= 0) {
            count = (this.sdkInstance.a(com.applovin.impl.sdk.c.b.cZ) ? (this.attemptCount + 1) : count);
        }
        return count;
    }
    
    public void notifyAdDismissed() {
        // compareAndSet lets only the first caller notify the display listener and the V()
        // tracker.
        if (this.adDismissed.compareAndSet(false, true)) {
            com.applovin.impl.sdk.utils.o_2.b(this.adDisplayListener, this.currentAd);
            this.sdkInstance.V().b(this.currentAd);
        }
    }
    
    @Override
    public void onReceive(final Intent intent, @Nullable final Map<String, Object> map) {
        // Acts only on an intent whose action equals the decoded action string, and only until
        // closeRequested is set.
        if (StringDecoder.decode("").equals(intent.getAction()) && !this.closeRequested) {
            this.markBroadcastReceived();
        }
    }
    
    /**
     * Decides between finishing the activity and calling release directly in dismiss, and whether
     * release clears the parent view.
     */
    public boolean isFullscreenActivity() {
        return this.activity instanceof AppLovinFullscreenActivity;
    }
    
    public void pauseCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.b();
        }
    }
    
    public void resumeCountdown() {
        if (this.countdownTimer != null) {
            this.countdownTimer.c();
        }
    }
    
    public boolean isIncentivized() {
        // Both the incentivized and auto-incentivized ad types count, which makes showAd and
        // trackFullScreenClose notify the video playback listener.
        return AppLovinAdType.INCENTIVIZED == this.currentAd.getType() || AppLovinAdType.AUTO_INCENTIVIZED == this.currentAd.getType();
    }
    
    public void setupOverlayClicks() {
        // Returns quietly when the view is already released, when the ad's G() is false, or when
        // the controller has no content view.
        if (this.adView == null || !this.currentAd.G()) {
            return;
        }
        final com.applovin.impl.adview.d contentView = this.adView.getController().s();
        if (contentView == null) {
            return;
        }
        this.overlayHelper.a(contentView, new k_2.a() {
            @Override
            public void a(final View view) {
                // Each overlay click is reported with the ad's clCode before the dismissal rules
                // are applied.
                FullscreenAdPresenter.this.sdkInstance.ag().a(s.a.b, CollectionUtils.map(StringDecoder.decode(""), FullscreenAdPresenter.this.currentAd.getClCode()));
                if (FullscreenAdPresenter.this.sdkInstance.a(com.applovin.impl.sdk.c.b.gA)) {
                    FullscreenAdPresenter.this.dismiss();
                }
                else {
                    // Without the gA setting the ad stays open. gB controls whether it dismisses
                    // on the next onPostResume, and gC reveals the tap zone if one exists.
                    FullscreenAdPresenter.this.shouldDismissOnResume = FullscreenAdPresenter.this.sdkInstance.a(com.applovin.impl.sdk.c.b.gB);
                    if (FullscreenAdPresenter.this.sdkInstance.a(com.applovin.impl.sdk.c.b.gC) && FullscreenAdPresenter.this.tapZone != null) {
                        FullscreenAdPresenter.this.tapZone.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    
    /**
     * Only records the request; closeRequested is not acted on anywhere else in this class.
     */
    public void markBroadcastReceived() {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.closeRequested = true;
    }
    
    public abstract void setContainer(@Nullable final ViewGroup container);
    
    public abstract void onAdShown();
    
    public abstract boolean isVideoComplete();
    
    public abstract boolean isReadyToShow();
    
    public abstract void onProgress(final long value);
    
    public abstract void onPrepare();
    
    public abstract void onResumeView();
    
    public abstract void onRelease();
    
    public void onWindowFocusChanged(final boolean hasFocus) {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode("") + hasFocus);
        }
        // The window focus change is passed to the content view as an event that embeds the
        // hasFocus value, gated by ab().
        this.trackEvent(StringDecoder.decode("") + hasFocus + StringDecoder.decode(""));
    }
    
    /**
     * Unlike trackEvent, this skips the ab() check and posts with no delay.
     */
    public void trackEventImmediately(final String event) {
        this.trackEventDelayed(event, 0L);
    }
    
    /**
     * The argument is in milliseconds, as the seconds conversion in the log line shows. The new
     * timer is stored so pauseCountdown and resumeCountdown can reach it.
     */
    public void startCountdown(final long l) {
        if (y.a()) {
            this.logger.b(StringDecoder.decode(""), StringDecoder.decode("") + TimeUnit.MILLISECONDS.toSeconds(l) + StringDecoder.decode(""));
        }
        this.countdownTimer = t.a(l, this.sdkInstance, new Runnable() {
            @Override
            public void run() {
                // getAndSet on the ad's al() flag submits the task once per ad, even if more than
                // one timer fires.
                if (!FullscreenAdPresenter.this.currentAd.al().getAndSet(true)) {
                    final com.applovin.impl.sdk.e.y task = new com.applovin.impl.sdk.e.y(FullscreenAdPresenter.this.currentAd, FullscreenAdPresenter.this.sdkInstance);
                    FullscreenAdPresenter.this.sdkInstance.G().a(task, r.b.j);
                }
            }
        });
    }
    
    public void processRewards(final boolean flag) {
        // Nothing happens when w.a returns an empty list. A non-empty list either dismisses after
        // notifying through q.a, when the gi setting is on, or calls currentAd.a() otherwise.
        final List entries = w.a(flag, this.currentAd, this.sdkInstance, this.activity);
        if (!entries.isEmpty()) {
            if (this.sdkInstance.a(com.applovin.impl.sdk.c.b.gi)) {
                if (y.a()) {
                    this.logger.e(StringDecoder.decode(""), StringDecoder.decode("") + entries);
                }
                q.a(this.currentAd, this.adDisplayListener, StringDecoder.decode(""), null, null);
                this.dismiss();
            }
            else {
                if (y.a()) {
                    this.logger.e(StringDecoder.decode(""), StringDecoder.decode("") + entries);
                }
                this.currentAd.a();
            }
        }
    }
    
    public void showAd(final boolean videoComplete) {
        // The da setting supplies the delay, in milliseconds, for the show event chosen by
        // videoComplete.
        this.trackEventIfEnabled(videoComplete, this.sdkInstance.a(com.applovin.impl.sdk.c.b.da));
        com.applovin.impl.sdk.utils.o_2.a(this.adDisplayListener, this.currentAd);
        this.sdkInstance.V().a(this.currentAd);
        // Video-start callbacks go out for ads with a video URL and for incentivized ads, matching
        // the end callbacks in trackFullScreenClose.
        if (this.currentAd.hasVideoUrl() || this.isIncentivized()) {
            com.applovin.impl.sdk.utils.o_2.a(this.videoPlaybackListener, this.currentAd);
        }
        new b_2(this.activity).a(this.currentAd);
        this.adStatsTracker.a();
        // Marked as shown last, after all listeners and trackers have been told.
        this.currentAd.setHasShown(true);
    }
    
    public void onConfigurationChanged(final Configuration configuration) {
        if (y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode("") + configuration);
        }
    }
    
    public void onKeyEvent(final int keyCode, final KeyEvent keyEvent) {
        if (this.logger != null && y.a()) {
            this.logger.c(StringDecoder.decode(""), StringDecoder.decode("") + keyCode + StringDecoder.decode("") + keyEvent);
        }
    }
    
    public void trackEvent(final String event) {
        // Events go to the content view only when the ad's ab() allows it; trackEventImmediately
        // bypasses this check.
        if (this.currentAd.ab()) {
            this.trackEventDelayed(event, 0L);
        }
    }
    
    public void trackEventDelayed(final String event, final long delay) {
        // A negative delay means the event is skipped entirely, so callers can pass a negative
        // setting to turn an event off.
        if (delay < 0L) {
            return;
        }
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                // adView is checked when the runnable runs, not when it is posted, because release
                // may have nulled it in between. Invalid event strings are dropped.
                if (StringUtils.isValidString(event) && FullscreenAdPresenter.this.adView != null) {
                    final com.applovin.impl.adview.d contentView = FullscreenAdPresenter.this.adView.getController().s();
                    if (contentView == null) {
                        return;
                    }
                    contentView.a(event);
                }
            }
        }, delay);
    }
    
    // Fades the view in after the given number of seconds, unless that exceeds the configured limit.
    public void showViewAfter(final n_2 view, final long delaySeconds, final Runnable action) {
        // Both values are whole seconds. With a cK limit of 10, a delay of 5 shows the view after
        // 5000 ms, while a delay of 10 or more never shows it.
        if (delaySeconds >= this.sdkInstance.a(com.applovin.impl.sdk.c.b.cK)) {
            return;
        }
        this.sdkInstance.G().a(new ac(this.sdkInstance, StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fade takes 400 ms. The view is brought to the front and the action
                        // runs only after the fade ends.
                        x.a(view, 400L, new Runnable() {
                            @Override
                            public void run() {
                                view.bringToFront();
                                action.run();
                            }
                        });
                    }
                });
            }
        }), r.b.a, TimeUnit.SECONDS.toMillis(delaySeconds), true);
    }
    
    public void trackFullScreenClose(final int videoProgress, final boolean trackFlag, final boolean listenerFlag, final long closeValue) {
        // Only the first call tracks anything; later calls with other progress values are ignored.
        if (this.fullScreenClosed.compareAndSet(false, true)) {
            if (this.currentAd.hasVideoUrl() || this.isIncentivized()) {
                com.applovin.impl.sdk.utils.o_2.a(this.videoPlaybackListener, this.currentAd, videoProgress, listenerFlag);
            }
            if (this.currentAd.hasVideoUrl()) {
                this.adStatsTracker.c(videoProgress);
            }
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // Example: created at 10000 ms and closed at 25500 ms gives 15500 ms, which toSeconds
            // truncates to 15 for trackVideoEnd.
            final long sinceCreated = elapsedRealtime - this.createdAtMillis;
            this.sdkInstance.v().trackVideoEnd(this.currentAd, TimeUnit.MILLISECONDS.toSeconds(sinceCreated), videoProgress, trackFlag);
            long displayDuration;
            // The display duration is measured from the last time the tap zone appeared, or
            // reported as -1 when it never appeared.
            if (this.displayStartTime != -1L) {
                displayDuration = SystemClock.elapsedRealtime() - this.displayStartTime;
            }
            else {
                displayDuration = -1L;
            }
            this.sdkInstance.v().trackFullScreenAdClosed(this.currentAd, displayDuration, this.clickIntervals, closeValue, this.orientationChanged, this.orientationState);
            if (y.a()) {
                this.logger.b(StringDecoder.decode(""), StringDecoder.decode("") + videoProgress + StringDecoder.decode("") + sinceCreated + StringDecoder.decode("") + closeValue + StringDecoder.decode("") + displayDuration + StringDecoder.decode(""));
            }
        }
    }
    
    public void trackEventIfEnabled(final boolean flag, final long delay) {
        if (this.currentAd.Z()) {
            // The flag selects between two event strings; the ad's Z() decides whether either is
            // sent.
            this.trackEventDelayed(StringDecoder.decode(flag ? "" : ""), delay);
        }
    }
    
    public void postDelayed(final Runnable runnable, final long delay) {
        // Posting through mainHandler keeps every delayed post cancellable by dismiss.
        AppLovinSdkUtils.runOnUiThreadDelayed(runnable, delay, this.mainHandler);
    }
    
    // Picks the presenter for the ad; when the preferred one cannot be built, the alternate one is tried.
    public static void createPresenter(final com.applovin.impl.sdk.ad.e adMetadata, final AppLovinAdClickListener appLovinAdClickListener, final AppLovinAdDisplayListener appLovinAdDisplayListener, final AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener, @Nullable final Map<String, Object> map, final o_2 appSdk, final Activity activity, final PresenterCallback presenterCallback) {
        final boolean preferPrimary = adMetadata.aO();
        FullscreenAdPresenter fullscreenAdPresenter;
        // Ads of type c.a try VastVideoPresenter first when aO() is true and fall back to
        // NativeFallbackPresenter; otherwise they go straight to NativeFallbackPresenter.
        if (adMetadata instanceof com.applovin.impl.c.a) {
            if (preferPrimary) {
                try {
                    fullscreenAdPresenter = new VastVideoPresenter(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                }
                catch (Throwable t) {
                    appSdk.F();
                    if (y.a()) {
                        appSdk.F().a(StringDecoder.decode(""), StringDecoder.decode(""), t);
                    }
                    try {
                        fullscreenAdPresenter = new NativeFallbackPresenter(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                    }
                    catch (Throwable fallbackError) {
                        presenterCallback.onError(StringDecoder.decode("") + appSdk + StringDecoder.decode("") + fallbackError.getMessage(), fallbackError);
                        return;
                    }
                }
            }
            else {
                try {
                    fullscreenAdPresenter = new NativeFallbackPresenter(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                }
                catch (Throwable t) {
                    presenterCallback.onError(StringDecoder.decode("") + appSdk + StringDecoder.decode("") + t.getMessage(), t);
                    return;
                }
            }
        }
        else if (adMetadata.hasVideoUrl()) {
            // Ads with a video URL use g_2 when aR() is true, with no fallback. Otherwise e is
            // preferred under aO(), with VideoAdPresenter as the fallback.
            if (adMetadata.aR()) {
                try {
                    fullscreenAdPresenter = new com.applovin.impl.adview.activity.b.g_2(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                }
                catch (Throwable t) {
                    presenterCallback.onError(StringDecoder.decode("") + appSdk + StringDecoder.decode("") + t.getMessage(), t);
                    return;
                }
            }
            else if (preferPrimary) {
                try {
                    fullscreenAdPresenter = new com.applovin.impl.adview.activity.b.e(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                }
                catch (Throwable t) {
                    appSdk.F();
                    if (y.a()) {
                        appSdk.F().a(StringDecoder.decode(""), StringDecoder.decode(""), t);
                    }
                    try {
                        fullscreenAdPresenter = new VideoAdPresenter(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                    }
                    catch (Throwable fallbackError) {
                        presenterCallback.onError(StringDecoder.decode("") + appSdk + StringDecoder.decode("") + fallbackError.getMessage(), fallbackError);
                        return;
                    }
                }
            }
            else {
                try {
                    fullscreenAdPresenter = new VideoAdPresenter(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
                }
                catch (Throwable t) {
                    presenterCallback.onError(StringDecoder.decode("") + appSdk + StringDecoder.decode("") + t.getMessage(), t);
                    return;
                }
            }
        }
        else {
            // Ads that are neither c.a nor have a video URL always get TimedVideoPresenter.
            try {
                fullscreenAdPresenter = new TimedVideoPresenter(adMetadata, activity, map, appSdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
            }
            catch (Throwable t) {
                presenterCallback.onError(StringDecoder.decode("") + appSdk + StringDecoder.decode("") + t.getMessage(), t);
                return;
            }
        }
        // Each failure path calls onError and returns, so listeners are registered, and onCreated
        // is called, only for a presenter whose constructor finished.
        fullscreenAdPresenter.registerCallbacks();
        presenterCallback.onCreated(fullscreenAdPresenter);
    }
    
    /**
     * Counterpart to the removal in dismiss. It is kept out of the constructor so a failed
     * subclass constructor leaves no registered listeners behind.
     */
    private void registerCallbacks() {
        if (this.orientationListener != null) {
            this.sdkInstance.Z().a(this.orientationListener);
        }
        if (this.activityLifecycleListener != null) {
            this.sdkInstance.E().a(this.activityLifecycleListener);
        }
    }
    
    /**
     * createPresenter calls onError and returns when no presenter can be built, and calls
     * onCreated otherwise.
     */
    public interface PresenterCallback
    {
        void onCreated(final FullscreenAdPresenter presenter);
        
        void onError(final String message, final Throwable error);
    }
    
    public class ClickHandler implements View.OnClickListener, AppLovinAdClickListener
    {
        private ClickHandler() {}
        
        @Override
        public void adClicked(final AppLovinAd appLovinAd) {
            if (y.a()) {
                FullscreenAdPresenter.this.logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            com.applovin.impl.sdk.utils.o_2.a(FullscreenAdPresenter.this.adClickListener, appLovinAd);
            FullscreenAdPresenter.this.adStatsTracker.b();
            FullscreenAdPresenter.this.adClickCount++;
        }
        
        public void onClick(final View view) {
            // Only the tap zone is handled, and only when the cL setting is on; any other view is
            // just logged.
            if (view == FullscreenAdPresenter.this.tapZone && FullscreenAdPresenter.this.sdkInstance.a(com.applovin.impl.sdk.c.b.cL)) {
                ++FullscreenAdPresenter.this.clickIndex;
                if (FullscreenAdPresenter.this.currentAd.aa()) {
                    FullscreenAdPresenter.this.trackEventImmediately(StringDecoder.decode("") + FullscreenAdPresenter.this.clickIndex + StringDecoder.decode("") + FullscreenAdPresenter.this.totalTaps + StringDecoder.decode("") + FullscreenAdPresenter.this.adClickCount + StringDecoder.decode(""));
                }
                final List<Integer> delays = FullscreenAdPresenter.this.currentAd.u();
                if (y.a()) {
                    FullscreenAdPresenter.this.logger.b(StringDecoder.decode(""), StringDecoder.decode("") + FullscreenAdPresenter.this.clickIndex + StringDecoder.decode("") + delays);
                }
                // Example: with a delays list of size 3, taps 1 and 2 re-show the zone after
                // delays 1 and 2, and tap 3 dismisses. A null list dismisses on the first tap.
                if (delays != null && delays.size() > FullscreenAdPresenter.this.clickIndex) {
                    // The interval runs from when the zone last appeared to this tap, because
                    // displayStartTime is reset each time the zone reappears.
                    FullscreenAdPresenter.this.clickIntervals.add(SystemClock.elapsedRealtime() - FullscreenAdPresenter.this.displayStartTime);
                    final List<com.applovin.impl.adview.j_2.a> buttonStyles = FullscreenAdPresenter.this.currentAd.w();
                    // The button style at the same index is applied only if the styles list is
                    // long enough; otherwise the current style stays.
                    if (buttonStyles != null && buttonStyles.size() > FullscreenAdPresenter.this.clickIndex) {
                        FullscreenAdPresenter.this.tapZone.a(buttonStyles.get(FullscreenAdPresenter.this.clickIndex));
                    }
                    if (y.a()) {
                        FullscreenAdPresenter.this.logger.b(StringDecoder.decode(""), StringDecoder.decode("") + delays.get(FullscreenAdPresenter.this.clickIndex));
                    }
                    // The zone is hidden now and faded back in by showViewAfter, which drops the
                    // re-show if the delay reaches the cK limit.
                    FullscreenAdPresenter.this.tapZone.setVisibility(View.GONE);
                    FullscreenAdPresenter.this.showViewAfter(FullscreenAdPresenter.this.tapZone, (long)delays.get(FullscreenAdPresenter.this.clickIndex), new Runnable() {
                        @Override
                        public void run() {
                            FullscreenAdPresenter.this.displayStartTime = SystemClock.elapsedRealtime();
                        }
                    });
                }
                else {
                    FullscreenAdPresenter.this.dismiss();
                }
            }
            else if (y.a()) {
                FullscreenAdPresenter.this.logger.e(StringDecoder.decode(""), StringDecoder.decode("") + view);
            }
        }
    }
}
