/*
 * Plays a full-screen video ad and then switches to a post-video state. The constructor builds
 * optional views from the ad and SDK settings: skip button B, mute button D, HTML overlay E,
 * spinner A, countdown C and progress bar F. It also creates the player z_3 and its view y_3, and
 * C() loads the video without starting it. setContainer lays out the views, starts playback and
 * schedules the skip button, and the inner listener b reacts to player states until state 4 calls
 * B(). Pausing goes through onPrepare (saves the position in T), resuming through G, skipping
 * through c(), failure through c(String), and teardown through dismiss.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.aw;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.k.p;
import com.applovin.exoplayer2.l.ai;
import com.applovin.impl.adview.AppLovinTouchToClickListener;
import com.applovin.impl.adview.h_2;
import com.applovin.impl.adview.k_2;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.adview.u;
import com.applovin.impl.adview.v;
import com.applovin.impl.adview.x;
import com.applovin.impl.sdk.task.ac;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.utils.z;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import app.player.defaults.PlayerListenerDefaults;
import text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class e extends com.applovin.impl.adview.activity.video.FullscreenAdPresenter implements AppLovinCommunicatorSubscriber {
    /**
     * Bar created by B() for the post-video phase and advanced by timer I; it stays null before
     * B() and when currentAd.W() is not positive.
     */
    @Nullable
    public ProgressBar G;
    /**
     * Video duration in milliseconds, stored by c(long) when the player reports state 3. It is the
     * divisor for H() and for F's progress, and it stays 0 until then.
     */
    public long K;
    /**
     * Percentage snapshot taken by F(); H() falls back to it when the player position is not
     * positive.
     */
    public int L;
    /**
     * Becomes true at the end of B(). From then on G will not resume the video, E() is false, F's
     * timer hides the bar and I() does nothing.
     */
    public boolean M;
    /**
     * Set when the player reports state 4; from then on H() reports 100.
     */
    public boolean N;
    /**
     * Field initializers run after the super constructor, so currentAd, activity and sdkInstance
     * are already set here.
     */
    public final com.applovin.impl.adview.activity.a.c O = new com.applovin.impl.adview.activity.a.c(currentAd, activity, sdkInstance);
    public final a P = new a();
    /**
     * Q and R_2 back timers H and I; dismiss clears both, so no queued tick or resume runs after
     * teardown.
     */
    public final Handler Q = new Handler(Looper.getMainLooper());
    public final Handler R_2 = new Handler(Looper.getMainLooper());
    public final k_2 H = new k_2(Q, sdkInstance);
    public final k_2 I = new k_2(R_2, sdkInstance);
    /**
     * Drives spinner creation, the communicator subscription, the processRewards argument and the
     * value sent to adStatsTracker.b.
     */
    public final boolean S = currentAd.f();
    /**
     * Mute state. Every volume call maps it as true → 0 and false → 1.
     */
    public boolean J = w.c(sdkInstance);
    /**
     * Position saved by onPrepare when it pauses a playing video. -1 means nothing is saved, and G
     * resumes only when this is 0 or more.
     */
    public long T = -1L;
    /**
     * Lets c(String) report a failure and dismiss just once, even if several errors arrive.
     */
    public final AtomicBoolean U = new AtomicBoolean();
    /**
     * Lets D() schedule the skip button once, although both setContainer's task and the ready
     * state call it.
     */
    public final AtomicBoolean V = new AtomicBoolean();
    /**
     * Starts at -2, becomes -1 when the skip button appears, then holds the milliseconds until the
     * skip in c(). It is passed to trackFullScreenClose.
     */
    public long W = -2L;
    /**
     * Elapsed-realtime stamp taken when the skip button appears; c() subtracts it to get W.
     */
    public long X = 0L;
    @Nullable
    public final n_2 B;
    @Nullable
    public final ImageView D;
    @Nullable
    public com.applovin.impl.adview.w E;
    public final com.applovin.impl.adview.a A;
    @Nullable
    public h_2 C;
    @Nullable
    public final ProgressBar F;
    public final aw z_3;
    public final com.applovin.exoplayer2.ui.g_2 y_3;

    public e(com.applovin.impl.sdk.ad.e ad, Activity activity, @Nullable Map<String, Object> map, o_2 sdk,
            AppLovinAdClickListener clickListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdVideoPlaybackListener playbackListener) {
        super(ad, activity, map, sdk, clickListener, displayListener, playbackListener);
        // Presenting fails at once for an ad without a video URL.
        if (!ad.hasVideoUrl()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        c clickHandler = new c();
        // A negative r() means no skip button. Otherwise it starts GONE, and D() reveals it r() ms
        // later.
        if (ad.r() >= 0L) {
            (B = new n_2(ad.x(), activity)).setVisibility(View.GONE);
            B.setOnClickListener(clickHandler);
        } else {
            B = null;
        }
        // Mute button per a(J, sdk). d(J) needs D to be non-null, so it is called only inside this
        // branch.
        boolean showMuteButton = a(J, sdk);
        int enabled = 1;
        if (showMuteButton) {
            (D = new ImageView(activity)).setScaleType(ImageView.ScaleType.FIT_CENTER);
            D.setClickable(true);
            D.setOnClickListener(clickHandler);
            d(J);
        } else {
            D = null;
        }
        // The overlay exists only for a valid HTML string. Its controller gets a weak reference to
        // P, so web callbacks reach inner class a.
        String html = ad.C();
        if (StringUtils.isValidString(html)) {
            x controller = new x(sdk);
            controller.a(new WeakReference<>(P));
            (E = new com.applovin.impl.adview.w(controller, activity)).a(html);
        } else {
            E = null;
        }
        // The spinner and the communicator subscription exist only when S is true; release
        // unsubscribes under the same condition.
        if (S) {
            (A = new com.applovin.impl.adview.a(activity, sdk.a(com.applovin.impl.sdk.c.b.cY).intValue(),
                    android.R.attr.progressBarStyleLarge)).setColor(Color.parseColor(StringDecoder.decode("")));
            A.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            A.setVisibility(View.GONE);
            AppLovinCommunicator.getInstance(activity)
                    .subscribe(this, StringDecoder.decode(""));
        } else {
            A = null;
        }
        int countdownSeconds = getRewardCount();
        // The countdown is built only if setting cI is on and getRewardCount() is positive. For
        // example, with cI on and 30 seconds, showCountdown is 1.
        int showCountdown = !sdk.a(com.applovin.impl.sdk.c.b.cI).booleanValue() || countdownSeconds <= 0 ? 0 : enabled;
        if (C == null && showCountdown != 0) {
            C = new h_2(activity);
            int color = ad.I();
            C.setTextColor(color);
            C.setTextSize(sdk.a(com.applovin.impl.sdk.c.b.cH).intValue());
            C.setFinishedStrokeColor(color);
            C.setFinishedStrokeWidth(sdk.a(com.applovin.impl.sdk.c.b.cG).intValue());
            C.setMax(countdownSeconds);
            C.setProgress(countdownSeconds);
            H.a(StringDecoder.decode(""), TimeUnit.SECONDS.toMillis(1L), new k_2.a() {
                @Override
                public void a() {
                    e outer = e.this;
                    if (outer.C != null) {
                        // Seconds left equal the count minus whole elapsed seconds. With 30 and a
                        // position of 12,400 ms this gives 30 − 12 = 18.
                        long remaining = countdownSeconds - TimeUnit.MILLISECONDS.toSeconds(outer.y_3.getPlayer().I());
                        if (remaining <= 0L) {
                            // Setting wasStarted makes E() false, and b() then stops further
                            // countdown ticks.
                            e.this.wasStarted = true;
                        } else if (e.this.E()) {
                            e.this.C.setProgress((int) remaining);
                        }
                    }
                }

                @Override
                public boolean b() {
                    return e.this.E();
                }
            });
        }
        if (ad.R()) {
            Long interval = sdk.a(com.applovin.impl.sdk.c.b.cV);
            Integer maxProgress = sdk.a(com.applovin.impl.sdk.c.b.cW);
            a(F = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal), ad.S(),
                    maxProgress.intValue());
            H.a(StringDecoder.decode(""), interval.longValue(), new k_2.a() {
                @Override
                public void a() {
                    e outer = e.this;
                    if (outer.M) {
                        outer.F.setVisibility(View.GONE);
                    } else {
                        // The float ratio is scaled to the bar maximum. For example, 15,000 ms of
                        // 30,000 with max 10,000 gives 5,000.
                        int progress = (int) ((float) outer.z_3.I() / e.this.K * maxProgress.intValue());
                        e.this.F.setProgress(progress);
                    }
                }

                @Override
                public boolean b() {
                    // The tick keeps running until B() sets M; the last tick hides the bar.
                    return !e.this.M;
                }
            });
        } else {
            F = null;
        }
        z_3 = new aw.a(activity).a();
        // One listener object receives player events, controller-visibility changes and
        // touch-to-click events.
        e.b playerListener = new e.b();
        z_3.a(playerListener);
        z_3.c(0);
        y_3 = new com.applovin.exoplayer2.ui.g_2(activity);
        y_3.b();
        y_3.setControllerVisibilityListener(playerListener);
        y_3.setPlayer(z_3);
        y_3.setOnTouchListener(new AppLovinTouchToClickListener(sdk, com.applovin.impl.sdk.c.b.bb, activity, playerListener));
        // Loads the media now; playback waits for setContainer.
        C();
    }

    /**
     * Shows or hides overlay E using the ad's web-view settings. It does nothing without those
     * settings, when e() is false, in the post-video state, or without E.
     */
    private void I() {
        u webViewSettings = currentAd.D();
        if (webViewSettings != null && webViewSettings.e() && !M) {
            WebView view = E;
            if (view != null) {
                // 4 is View.INVISIBLE. An invisible overlay goes to x.a, any other visibility goes
                // to x.b, and both use duration f().
                boolean hidden = view.getVisibility() == 4;
                long duration = webViewSettings.f();
                boolean showView = hidden;
                AppLovinSdkUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showView) {
                            com.applovin.impl.sdk.utils.x.a(e.this.E, duration, null);
                        } else {
                            com.applovin.impl.sdk.utils.x.b(e.this.E, duration, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Hands the close button to O and restarts displayStartTime. The post-video path and the
     * broadcast path both reach this.
     */
    private void J() {
        O.a(closeButton);
        displayStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * Static setters used by the anonymous Runnable in D() to write W and X.
     */
    public static long a(e presenter, long value) {
        presenter.W = value;
        return value;
    }

    public static long b(e presenter, long value) {
        presenter.X = value;
        return value;
    }

    /**
     * Flips J and applies the matching volume. For example, when J goes false → true, the volume
     * becomes 0 and the icon switches to muted.
     */
    public void A() {
        int volume = !(J ^= true) ? 1 : 0;
        z_3.a((float) volume);
        d(J);
        trackEventIfEnabled(J, 0L);
    }

    /**
     * Enters the post-video state. It saves the percentage, pauses, optionally runs bar G, shows
     * the tap zone, registers obstructions and sets M last.
     */
    public void B() {
        F();
        long duration = currentAd.W();
        // Bar G runs only for a positive W(). For example, with duration 5,000, interval 500 and
        // max 100, the ticks set 0, 10 … 90 and stop once loadTimeMillis reaches 5,000.
        if (duration > 0L) {
            loadTimeMillis = 0L;
            Long interval = sdkInstance.a(com.applovin.impl.sdk.c.b.df);
            Integer maxProgress = sdkInstance.a(com.applovin.impl.sdk.c.b.di);
            a(G = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal), currentAd.V(), maxProgress.intValue());
            I.a(StringDecoder.decode(""), interval.longValue(), new k_2.a() {
                @Override
                public void a() {
                    int progress = (int) ((float) e.this.loadTimeMillis / duration * maxProgress.intValue());
                    e.this.G.setProgress(progress);
                    e.this.loadTimeMillis += interval;
                }

                @Override
                public boolean b() {
                    return e.this.loadTimeMillis < duration;
                }
            });
            I.a();
        }
        O.a(tapZone, progressView, adView, G);
        trackEventDelayed(StringDecoder.decode("") + totalTaps + StringDecoder.decode("") + adClickCount
                + StringDecoder.decode(""), currentAd.X());
        if (tapZone != null) {
            // A non-negative t() delays the tap zone and restarts displayStartTime when it
            // appears; otherwise it shows at once.
            if (currentAd.t() >= 0L) {
                showViewAfter(tapZone, currentAd.t(), new Runnable() {
                    @Override
                    public void run() {
                        e.this.displayStartTime = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                tapZone.setVisibility(View.VISIBLE);
            }
        }
        // Each view layered over the ad is registered with a purpose. The overlay counts only when
        // its b() is true.
        ArrayList<com.applovin.impl.sdk.a.d> obstructions = new ArrayList<>();
        n_2 closeButton = tapZone;
        if (closeButton != null) {
            obstructions.add(new com.applovin.impl.sdk.a.d(closeButton, FriendlyObstructionPurpose.CLOSE_AD,
                    StringDecoder.decode("")));
        }
        v overlayView = progressView;
        if (overlayView != null && overlayView.b()) {
            v currentOverlay;
            obstructions.add(new com.applovin.impl.sdk.a.d(currentOverlay = progressView, FriendlyObstructionPurpose.NOT_VISIBLE, currentOverlay.getIdentifier()));
        }
        ProgressBar bar = G;
        if (bar != null) {
            obstructions.add(new com.applovin.impl.sdk.a.d(bar, FriendlyObstructionPurpose.OTHER,
                    StringDecoder.decode("")));
        }
        currentAd.o().a(adView, obstructions);
        setupOverlayClicks();
        // Set after the layout, so ticks of H that check M still update until the switch is
        // complete.
        M = true;
    }

    /**
     * Called from the constructor. It builds a data source and media source from currentAd.h(),
     * applies the volume for J, and hands the source to z_3. It ends with z_3.a(false), the call F
     * uses to pause, so nothing plays before setContainer.
     */
    public void C() {
        processRewards(!S);
        Activity activity;
        p dataSourceFactory = new p(activity = this.activity, ai.a(activity, StringDecoder.decode("")));
        com.applovin.exoplayer2.h.u mediaSource = new com.applovin.exoplayer2.h.u.a(dataSourceFactory).a(ab.a(currentAd.h()));
        int volume = !J ? 1 : 0;
        z_3.a((float) volume);
        z_3.a(mediaSource);
        z_3.w();
        z_3.a(false);
    }

    /**
     * Called from setContainer's scheduled task and from state 3; V keeps it to one run. When B
     * appears, W becomes -1 and X takes the current time.
     */
    public void D() {
        if (V.compareAndSet(false, true)) {
            showViewAfter(B, currentAd.r(), new Runnable() {
                @Override
                public void run() {
                    e.a(e.this, -1L);
                    e.b(e.this, SystemClock.elapsedRealtime());
                }
            });
        }
    }

    /**
     * True while the countdown should tick: not started, not post-video, and the player's a() is
     * true.
     */
    public boolean E() {
        return !wasStarted && !M && y_3.getPlayer().a();
    }

    /**
     * Takes the percentage snapshot before pausing, so L reflects the position at the moment of
     * pausing.
     */
    public void F() {
        L = H();
        z_3.a(false);
    }

    /**
     * Resumes after onPrepare. It skips in the post-video state, while the application is paused,
     * or when T is -1. Otherwise it restarts playback and timer H and clears T.
     */
    public void G() {
        if (M) {
            if (y.a()) {
                logger.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return;
        }
        if (sdkInstance.U().isApplicationPaused()) {
            if (y.a()) {
                logger.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            return;
        }
        long pausedPosition = T;
        if (pausedPosition >= 0L) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + pausedPosition
                        + StringDecoder.decode("") + z_3);
            }
            z_3.a(true);
            H.a();
            T = -1L;
            // If the player's a() is still false right after resuming, the spinner is shown until
            // state 3 hides it.
            if (!z_3.a()) {
                y();
            }
        } else if (y.a()) {
            logger.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + z_3.a());
        }
    }

    /**
     * Percentage watched. A null player gives 0 and N gives 100; a positive position gives
     * position/K×100, e.g. 12,000 of 30,000 → 40. Otherwise it returns L.
     */
    public int H() {
        aw player = this.z_3;
        if (player == null) {
            return 0;
        }
        long position = player.I();
        if (N) {
            return 100;
        }
        if (position > 0L) {
            return (int) ((float) position / K * 100.0F);
        }
        return L;
    }

    public void c(long duration) {
        K = duration;
    }

    @Override
    public void onAdShown() {
        // Passing null still runs the full layout and starts playback.
        setContainer((ViewGroup) null);
    }

    @Override
    public void onPrepare() {
        if (y.a()) {
            logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (z_3.a()) {
            T = z_3.I();
            z_3.a(false);
            H.c();
            if (y.a()) {
                logger.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + T + StringDecoder.decode(""));
            }
        } else if (y.a()) {
            logger.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    @Override
    public String getCommunicatorId() {
        return StringDecoder.decode("");
    }

    @Override
    public void dismiss() {
        // Stops both timers and clears their handlers before reporting the close, so no queued
        // tick or G call runs against a torn-down presenter.
        H.b();
        I.b();
        Q.removeCallbacksAndMessages(null);
        R_2.removeCallbacksAndMessages(null);
        onRelease();
        super.dismiss();
    }

    @Override
    public void release() {
        // Setting gH decides whether overlay E is destroyed here.
        if (sdkInstance.a(com.applovin.impl.sdk.c.b.gH).booleanValue()) {
            z.a(E);
            E = null;
        }
        z_3.E();
        // Mirrors the constructor, which subscribed only when S is true.
        if (S) {
            AppLovinCommunicator.getInstance(activity).unsubscribe(this, StringDecoder.decode(""));
        }
        super.release();
    }

    @Override
    public void onRelease() {
        // Reports the watched percentage, the S flag, completion and W, the skip-button timing.
        super.trackFullScreenClose(H(), S, isVideoComplete(), W);
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        if (StringDecoder.decode("").equals(message.getTopic())) {
            Bundle messageData = message.getMessageData();
            long adId = messageData.getLong(StringDecoder.decode(""));
            // Acts only when setting go is on, the message is for this ad's id, and S is true.
            if (sdkInstance.a(com.applovin.impl.sdk.c.b.go).booleanValue() && adId == currentAd.getAdIdNumber() && S) {
                int statusCode = messageData.getInt(StringDecoder.decode(""));
                String errorMessage = messageData.getString(StringDecoder.decode(""));
                // Anything other than a clean 2xx response counts as a failure while the video is not playing
                if ((errorMessage != null || statusCode < 200 || statusCode >= 300) && !N && !z_3.a()) {
                    c(StringDecoder.decode("") + statusCode
                            + StringDecoder.decode("") + errorMessage);
                }
            }
        }
    }

    @Override
    public boolean isVideoComplete() {
        // Completion means H() has reached the ad's T() threshold. For example, with T() 95, a
        // percentage of 96 is complete and 94 is not.
        com.applovin.impl.sdk.ad.e ad = this.currentAd;
        boolean result = false;
        if (ad == null) {
            return false;
        }
        return H() >= this.currentAd.T() ? true : result;
    }

    @Override
    public boolean isReadyToShow() {
        // True while a rewarded video is unfinished. The skip-button click uses this to pause
        // instead of skipping.
        return isIncentivized() && !isVideoComplete();
    }

    @Override
    public void onResumeView() {
        long configuredMillis = this.currentAd.ai();
        long totalMillis = 0L;
        if (configuredMillis >= 0L || this.currentAd.aj() >= 0) {
            long delayMillis;
            if (this.currentAd.ai() >= 0L) {
                delayMillis = this.currentAd.ai();
            } else {
                // This cast requires currentAd to be of that subtype whenever ai() is negative.
                com.applovin.impl.sdk.ad.e ad = (com.applovin.impl.sdk.ad.a) this.currentAd;
                long videoDuration = K;
                if (videoDuration > 0L) {
                    // For example, K 30,000 plus l() 5 s gives 35,000; an aj() of 20 then gives a
                    // delay of 7,000 ms.
                    totalMillis = 0L + videoDuration;
                }
                if (ad.ak()) {
                    int seconds = (int) ((com.applovin.impl.sdk.ad.a) this.currentAd).l();
                    long toMillis;
                    if (seconds > 0) {
                        toMillis = TimeUnit.SECONDS.toMillis(seconds);
                        totalMillis += toMillis;
                    } else {
                        int fallbackSeconds = (int) ad.t();
                        if (fallbackSeconds > 0) {
                            toMillis = TimeUnit.SECONDS.toMillis(fallbackSeconds);
                            totalMillis += toMillis;
                        }
                    }
                }
                // Percentage of the total duration
                delayMillis = (long) (totalMillis * (this.currentAd.aj() / 100.0));
            }
            startCountdown(delayMillis);
        }
    }

    @Override
    public void markBroadcastReceived() {
        super.markBroadcastReceived();
        O.a(E);
        O.a((View) B);
        // Non-rewarded ads, and ads already in the post-video state, get the close button right
        // away.
        if (!isIncentivized() || M) {
            J();
        }
    }

    /**
     * Shows spinner A on the UI thread. A is null unless S, so the runnable checks for it. It is
     * called when buffering and on resume.
     */
    public void y() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.applovin.impl.adview.a spinner = e.this.A;
                if (spinner != null) {
                    spinner.a();
                }
            }
        });
    }

    /**
     * Hides the spinner on the UI thread; this runs when the player reports state 3.
     */
    public void z() {
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.applovin.impl.adview.a spinner = e.this.A;
                if (spinner != null) {
                    spinner.b();
                }
            }
        });
    }

    /**
     * Static bridge used by inner class b to reach private J().
     */
    public static void a(e presenter) {
        presenter.J();
    }

    @Override
    public void b() {
        if (y.a()) {
            logger.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        c();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            onProgress(0L);
            if (M) {
                I.a();
            }
        } else if (M) {
            I.c();
        } else {
            onPrepare();
        }
    }

    /**
     * Needs D to be non-null; it is reached only from the constructor branch that created D and
     * from A(), which runs only on D's click.
     */
    public void d(boolean muted) {
        // When h_2.d() holds and the drawable loads, it plays an animated icon. Otherwise it falls
        // back to the ad's image URIs.
        if (com.applovin.impl.sdk.utils.h_2.d()) {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) activity.getDrawable(muted
                    ? R.drawable.applovin_ic_unmute_to_mute : R.drawable.applovin_ic_mute_to_unmute);
            if (drawable != null) {
                D.setScaleType(ImageView.ScaleType.FIT_XY);
                D.setImageDrawable(drawable);
                drawable.start();
                return;
            }
        }
        Uri uri = muted ? currentAd.aJ() : currentAd.aK();
        // Disk reads are allowed only for setImageURI, and the previous policy is restored right
        // after.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        D.setImageURI(uri);
        StrictMode.setThreadPolicy(policy);
    }

    @Override
    public void setContainer(@Nullable ViewGroup group) {
        // Lays out every optional view, nulls included, into the given group.
        O.a(D, B, E, A, F, C, y_3, adView, progressView, null, group);
        v overlayView = progressView;
        if (overlayView != null) {
            overlayView.a();
        }
        // Starts playback, the same call G uses to resume.
        z_3.a(true);
        if (currentAd.ar()) {
            // When ar() is true, the visibility tracker triggers a resume attempt 250 ms later
            // through onProgress.
            adVisibilityTracker.a(currentAd, new Runnable() {
                @Override
                public void run() {
                    e.this.onProgress(250L);
                }
            });
        }
        // The spinner shows until the player reports state 3.
        if (S) {
            y();
        }
        adView.renderAd(currentAd);
        adStatsTracker.b(S ? 1L : 0L);
        if (B != null) {
            // Schedules D() through the SDK task queue with currentAd.s(). If state 3 arrives
            // first, V turns this call into a no-op.
            sdkInstance.G().a(new ac(sdkInstance, StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    e.this.D();
                }
            }), r.b.a, currentAd.s(), true);
        }
        super.showAd(J);
    }

    /**
     * Handles a skip. W becomes the time since the button appeared; for example, X 10,000 and now
     * 13,500 give 3,500. It counts a tap, then either dismisses or enters the post-video state,
     * depending on y().
     */
    public void c() {
        W = SystemClock.elapsedRealtime() - X;
        if (y.a()) {
            logger.b(StringDecoder.decode(""),
                    StringDecoder.decode("") + W + StringDecoder.decode(""));
        }
        adStatsTracker.f();
        totalTaps++;
        if (currentAd.y()) {
            dismiss();
        } else {
            B();
        }
    }

    public void c(String error) {
        if (y.a()) {
            logger.e(StringDecoder.decode(""),
                    StringDecoder.decode("") + error + StringDecoder.decode("")
                    + currentAd);
        }
        // Only the first error notifies the listener, and only when it is that h_2 type, before
        // dismissing.
        if (U.compareAndSet(false, true)) {
            AppLovinAdDisplayListener displayListener = this.adDisplayListener;
            if (displayListener instanceof com.applovin.impl.sdk.ad.h_2) {
                ((com.applovin.impl.sdk.ad.h_2) displayListener).onAdDisplayFailed(error);
            }
            dismiss();
        }
    }

    /**
     * Sets up a bar from zero padding and the given maximum. The tint applies only when h_2.d()
     * holds.
     */
    private void a(ProgressBar bar, int color, int max) {
        bar.setMax(max);
        bar.setPadding(0, 0, 0, 0);
        if (com.applovin.impl.sdk.utils.h_2.d()) {
            bar.setProgressTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * When currentAd.E() is true and a click URI exists, it launches the click and counts it. It
     * uses the ad view's context, or o_2.au() without one. Otherwise a tap toggles overlay E.
     */
    public void a(PointF clickPoint, boolean fromWebViewTap) {
        if (currentAd.E()) {
            if (y.a()) {
                logger.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            Uri uri = currentAd.k();
            if (uri != null) {
                RelativeLayout layout = this.adView;
                Context context = layout != null ? layout.getContext() : o_2.au();
                sdkInstance.v().trackAndLaunchVideoClick(currentAd, uri, clickPoint, fromWebViewTap, this, context);
                com.applovin.impl.sdk.utils.o_2.a(adClickListener, currentAd);
                adStatsTracker.b();
                adClickCount++;
            }
        } else {
            I();
        }
    }

    @Override
    public void onProgress(long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                e.this.G();
            }
        }, delayMillis);
    }

    /**
     * No button when cN is off. With cN on and cO off, there is always a button. With cO on, there
     * is a button if muted, else per cQ.
     */
    public static boolean a(boolean muted, o_2 sdk) {
        if (!sdk.a(com.applovin.impl.sdk.c.b.cN).booleanValue()) {
            return false;
        }
        if (sdk.a(com.applovin.impl.sdk.c.b.cO).booleanValue()) {
            if (muted) {
                return true;
            }
            return sdk.a(com.applovin.impl.sdk.c.b.cQ).booleanValue();
        }
        return true;
    }

    @Override
    public void a() {
        if (y.a()) {
            logger.b(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    /**
     * Receives the HTML overlay's callbacks. a and d report clicks (d as a web-view tap), b
     * closes, c skips, and the URI callback is handed to u.a with the ad view's controller.
     */
    public class a implements x.a {
        private a() {}

        @Override
        public void a(com.applovin.impl.adview.w webView) {
            y logger = e.this.logger;
            if (y.a()) {
                e.this.logger.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            e.this.a(webView.getAndClearLastClickLocation(), false);
        }

        @Override
        public void b(com.applovin.impl.adview.w webView) {
            y logger = e.this.logger;
            if (y.a()) {
                e.this.logger.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            e.this.dismiss();
        }

        @Override
        public void c(com.applovin.impl.adview.w webView) {
            y logger = e.this.logger;
            if (y.a()) {
                e.this.logger.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            e.this.c();
        }

        @Override
        public void d(com.applovin.impl.adview.w webView) {
            y logger = e.this.logger;
            if (y.a()) {
                e.this.logger.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            e.this.a(webView.getAndClearLastClickLocation(), true);
        }

        @Override
        public void a(Uri uri, com.applovin.impl.adview.w webView) {
            y logger = e.this.logger;
            if (y.a()) {
                e.this.logger.b(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
            com.applovin.impl.sdk.utils.u.a(uri, e.this.adView.getController(), e.this.sdkInstance);
        }
    }

    /**
     * One handler for the skip and mute buttons. A skip click during an unfinished rewarded video
     * pauses and holds the countdown instead of skipping.
     */
    public class c implements View.OnClickListener {
        private c() {}

        @Override
        public void onClick(View view) {
            e outer = e.this;
            if (view == outer.B) {
                if (outer.isReadyToShow()) {
                    e.this.onPrepare();
                    e.this.pauseCountdown();
                    e.this.adVisibilityTracker.b();
                } else {
                    e.this.c();
                }
            } else if (view == outer.D) {
                outer.A();
            } else {
                y logger = outer.logger;
                if (y.a()) {
                    e.this.logger.e(StringDecoder.decode(""),
                            StringDecoder.decode("") + view);
                }
            }
        }
    }

    /**
     * Player and touch listener. Only the error, state, click and controller-visibility methods
     * have own logic; the rest forward to PlayerListenerDefaults.
     */
    public class b implements an.b, com.applovin.exoplayer2.ui.f.d, AppLovinTouchToClickListener.OnClickListener {
        private b() {}

        @Override
        public void a(ak error) {
            // c(String) already dismisses on the first error; this dismiss runs again for later
            // errors too.
            e.this.c(StringDecoder.decode("") + error + StringDecoder.decode(""));
            e.this.dismiss();
        }

        @Override
        public void b(int playbackState) {
            y logger = e.this.logger;
            if (y.a()) {
                e.this.logger.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + playbackState
                        + StringDecoder.decode("") + e.this.z_3.x());
            }
            // State 2 shows the spinner and records a stats event.
            if (playbackState == 2) {
                e.this.y();
                e.this.adStatsTracker.g();
            } else if (playbackState == 3) {
                e outer = e.this;
                int volume = !outer.J ? 1 : 0;
                outer.z_3.a((float) volume);
                e self = e.this;
                self.attemptCount = (int) TimeUnit.MILLISECONDS.toSeconds(self.z_3.H());
                e presenter = e.this;
                presenter.c(presenter.z_3.H());
                e.this.onResumeView();
                y readyLogger = e.this.logger;
                if (y.a()) {
                    e.this.logger.b(StringDecoder.decode(""),
                            StringDecoder.decode("") + e.this.z_3);
                }
                e.this.H.a();
                e current = e.this;
                if (current.B != null) {
                    current.D();
                }
                e.this.z();
                // If the visibility tracker's c() is true when playback becomes ready, the video
                // is paused at once.
                if (e.this.adVisibilityTracker.c()) {
                    e.this.onPrepare();
                }
            } else if (playbackState == 4) {
                y completionLogger = e.this.logger;
                if (y.a()) {
                    e.this.logger.b(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
                e outer = e.this;
                outer.N = true;
                if (!outer.closeRequested) {
                    outer.B();
                } else if (outer.isIncentivized()) {
                    e.a(e.this);
                }
            }
        }

        @Override
        public void onClick(View view, PointF clickPoint) {
            e.this.a(clickPoint, false);
        }

        @Override
        public void a(int visibility) {
            // On 0 it repeats y_3.b(), the call the constructor makes after creating the view.
            if (visibility == 0) {
                e.this.y_3.b();
            }
        }

        @Override
        public void a(@Nullable ab item, int reason) {
            PlayerListenerDefaults.defaultA(this, item, reason);
        }

        @Override
        public void a(com.applovin.exoplayer2.ac metadata) {
            PlayerListenerDefaults.defaultA(this, metadata);
        }

        @Override
        public void a(am parameters) {
            PlayerListenerDefaults.defaultA(this, parameters);
        }

        @Override
        public void a(an.a commands) {
            PlayerListenerDefaults.defaultA(this, commands);
        }

        @Override
        public void a(an.e oldPosition, an.e newPosition, int reason) {
            PlayerListenerDefaults.defaultA(this, oldPosition, newPosition, reason);
        }

        @Override
        public void a(an player, an.c events) {
            PlayerListenerDefaults.defaultA(this, player, events);
        }

        @Override
        public void a(ba timeline, int reason) {
            PlayerListenerDefaults.defaultA(this, timeline, reason);
        }

        @Override
        public void a(ad groups, com.applovin.exoplayer2.j.h_2 selections) {
            PlayerListenerDefaults.defaultA(this, groups, selections);
        }

        @Override
        @Deprecated
        public void a(boolean playWhenReady, int state) {
            PlayerListenerDefaults.defaultA(this, playWhenReady, state);
        }

        @Override
        @Deprecated
        public void b() {
            PlayerListenerDefaults.defaultB(this);
        }

        @Override
        public void b(@Nullable ak error) {
            PlayerListenerDefaults.defaultB(this, error);
        }

        @Override
        public void b(boolean playWhenReady, int reason) {
            PlayerListenerDefaults.defaultB(this, playWhenReady, reason);
        }

        @Override
        public void b_(boolean value) {
            PlayerListenerDefaults.defaultB_(this, value);
        }

        @Override
        public void c(int value) {
            PlayerListenerDefaults.defaultC(this, value);
        }

        @Override
        @Deprecated
        public void c(boolean value) {
            PlayerListenerDefaults.defaultC(this, value);
        }

        @Override
        public void d(int value) {
            PlayerListenerDefaults.defaultD(this, value);
        }

        @Override
        public void d(boolean value) {
            PlayerListenerDefaults.defaultD(this, value);
        }

        @Override
        @Deprecated
        public void e(int value) {
            PlayerListenerDefaults.defaultE(this, value);
        }

        @Override
        public void e(boolean value) {
            PlayerListenerDefaults.defaultE(this, value);
        }
    }
}
