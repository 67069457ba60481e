/*
 * Runs a full-screen ad around adView, with an optional delayed view z, an optional mute toggle
 * image A and an optional view B that is created only when C is set. setContainer lays out these
 * views and renders the ad. It then schedules the reveal of z and the friendly-obstruction
 * registration, and finally calls showAd. Clicking z either pauses the countdown or goes through
 * y(), which records timing and then dismisses or calls z(). z() runs at most once: it hides the
 * controls and shows tapZone. Progress reaches D through b(double) or markBroadcastReceived, and
 * onRelease reports it when the ad closes.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.applovin.impl.adview.n_2;
import com.applovin.impl.sdk.task.ac;
import com.applovin.impl.sdk.e.r;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.h_2;
import com.applovin.impl.sdk.utils.w;
import com.applovin.impl.sdk.y;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.R;
import com.iab.omid.library.applovin.adsession.FriendlyObstructionPurpose;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import text.StringDecoder;

public class g_2
extends com.applovin.impl.adview.activity.video.FullscreenAdPresenter
implements com.applovin.impl.adview.g_2 {
    /**
     * Built during field initialisation from currentAd, activity and sdkInstance, so the
     * superclass constructor must already have set them. setContainer uses it to lay out the
     * views, and markBroadcastReceived passes it the close button.
     */
    public final com.applovin.impl.adview.activity.a.d y_3 = new com.applovin.impl.adview.activity.a.d(this.currentAd, this.activity, this.sdkInstance);
    /**
     * Latest progress percent, from b(double) or forced to 100 by markBroadcastReceived.
     * isVideoComplete compares it with T(), and onRelease reports it truncated to int.
     */
    public double D;
    public final boolean C;
    /**
     * F lets z() run only once. G lets B() schedule the reveal of z only once, even though both
     * a(double) and the task queued in setContainer call B().
     */
    public final AtomicBoolean F = new AtomicBoolean();
    public final AtomicBoolean G = new AtomicBoolean();
    // mute state, toggled by the mute button
    public boolean H = w.c(this.sdkInstance);
    /**
     * Starts at -2 and becomes -1 once z is shown. y() then overwrites it with the milliseconds
     * since J, and onRelease reports it.
     */
    public long I = -2L;
    public long J = 0L;
    /**
     * Seconds value received by a(double). onResumeView uses it as the base of a percent-based
     * countdown.
     */
    public double E;
    @Nullable
    public final n_2 z;
    @Nullable
    public final ImageView A;
    @Nullable
    public final com.applovin.impl.adview.a B;

    public g_2(com.applovin.impl.sdk.ad.e ad, Activity activity, @Nullable Map<String, Object> map, o_2 sdk, AppLovinAdClickListener appLovinAdClickListener, AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener) {
        super(ad, activity, map, sdk, appLovinAdClickListener, appLovinAdDisplayListener, appLovinAdVideoPlaybackListener);
        a buttonClickListener = new a();
        this.C = this.currentAd.f();
        // A negative r() means no z view at all. Otherwise z starts GONE and only B() reveals it,
        // after a delay of r().
        if (ad.r() >= 0L) {
            this.z = new n_2(ad.x(), activity);
            this.z.setVisibility(View.GONE);
            this.z.setOnClickListener(buttonClickListener);
        } else {
            this.z = null;
        }
        // Passes the initial mute state to the static rule below, then d(H) draws the matching
        // icon.
        if (g_2.a(this.H, sdk)) {
            this.A = new ImageView(activity);
            this.A.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.A.setClickable(true);
            this.A.setOnClickListener(buttonClickListener);
            this.d(this.H);
        } else {
            this.A = null;
        }
        if (this.C) {
            this.B = new com.applovin.impl.adview.a(activity, (int)sdk.a(com.applovin.impl.sdk.c.b.cY), 16842874);
            this.B.setColor(Color.parseColor(StringDecoder.decode("")));
            this.B.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
            this.B.setVisibility(View.GONE);
            // B is final and is already assigned here, so the method returns before the null
            // assignment below.
            return;
        }
        this.B = null;
    }

    // decides whether the mute button is shown
    public static boolean a(boolean muted, o_2 sdk) {
        // With cN off the button is hidden. With cN on and cO off it is always shown. With cO on
        // it is shown when muted, and otherwise only if cQ is set.
        if (!sdk.a(com.applovin.impl.sdk.c.b.cN).booleanValue()) {
            return false;
        }
        if (sdk.a(com.applovin.impl.sdk.c.b.cO).booleanValue()) {
            if (muted) {
                return true;
            }
            return sdk.a(com.applovin.impl.sdk.c.b.cQ);
        }
        return true;
    }

    private void B() {
        // Only the first call wins the compareAndSet, so later callers never schedule a second
        // reveal.
        if (this.G.compareAndSet(false, true)) {
            this.showViewAfter(this.z, this.currentAd.r(), new Runnable(){

                @Override
                public void run() {
                    // Records when z became visible, which y() uses to measure the time until it
                    // is clicked.
                    g_2.this.I = -1L;
                    g_2.this.J = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    @Override
    public void onProgress(long l) {
    }

    @Override
    public void a() {
        if (y.a()) {
            this.logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void a(double seconds) {
        // The tracked event carries the current mute state.
        this.trackEvent(StringDecoder.decode("")+this.H+StringDecoder.decode(""));
        if (this.B != null) {
            this.B.b();
        }
        if (this.z != null) {
            this.B();
        }
        this.adView.getController().m();
        // Stores the seconds before onResumeView so the countdown is computed from the new value.
        this.E = seconds;
        this.onResumeView();
        // Visibility tracking starts here only when the ad enables it through ar().
        if (this.currentAd.ar()) {
            this.adVisibilityTracker.a(this.currentAd, null);
        }
    }

    @Override
    public void b() {
        if (y.a()) {
            this.logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Routes into the same path as a click on z.
        this.y();
    }

    private void d(boolean muted) {
        // When h_2.d() holds, an animated vector drawable plays the mute transition. If that check
        // fails or the drawable is null, the icon falls back to the ad's two image URIs.
        if (h_2.d()) {
            AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable)this.activity.getDrawable(muted ? R.drawable.applovin_ic_unmute_to_mute : R.drawable.applovin_ic_mute_to_unmute);
            if (animatedVectorDrawable != null) {
                this.A.setScaleType(ImageView.ScaleType.FIT_XY);
                this.A.setImageDrawable(animatedVectorDrawable);
                animatedVectorDrawable.start();
                return;
            }
        }
        Uri uri = muted ? this.currentAd.aJ() : this.currentAd.aK();
        // setImageURI may read from disk on the calling thread, so disk reads are allowed just for
        // this call and the old policy is restored straight after.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        this.A.setImageURI(uri);
        StrictMode.setThreadPolicy(threadPolicy);
    }

    public void A() {
        // Flips the state first so that the event, the icon and trackEventIfEnabled all see the
        // new value.
        this.H = !this.H;
        this.trackEvent(StringDecoder.decode("")+this.H+StringDecoder.decode(""));
        this.d(this.H);
        this.trackEventIfEnabled(this.H, 0L);
    }

    @Override
    public void onAdShown() {
        // Lays out the views with a null container.
        this.setContainer((ViewGroup)null);
    }

    @Override
    public void c() {
        if (this.B != null) {
            this.B.b();
        }
    }

    @Override
    public void setContainer(@Nullable ViewGroup viewGroup) {
        this.y_3.a(this.A, this.z, this.tapZone, this.B, this.progressView, this.adView, viewGroup);
        this.adView.getController().a(this);
        this.processRewards(false);
        if (this.B != null) {
            this.B.a();
        }
        if (this.progressView != null) {
            this.progressView.a();
        }
        this.adView.renderAd(this.currentAd);
        if (this.z != null) {
            // Queues B() with a delay of currentAd.s(), so z's reveal can start here even if
            // a(double) never arrives.
            this.sdkInstance.G().a(new ac(this.sdkInstance, StringDecoder.decode(""), new Runnable(){

                @Override
                public void run() {
                    g_2.this.B();
                }
            }), r.b.a, this.currentAd.s(), true);
        }
        // After 500, registers tapZone as a CLOSE_AD obstruction, and progressView as NOT_VISIBLE
        // when its b() holds. The list goes to currentAd.o() together with adView.
        this.sdkInstance.G().a(new ac(this.sdkInstance, StringDecoder.decode(""), new Runnable(){

            @Override
            public void run() {
                ArrayList<com.applovin.impl.sdk.a.d> arrayList = new ArrayList<>();
                if (g_2.this.tapZone != null) {
                    arrayList.add(new com.applovin.impl.sdk.a.d(g_2.this.tapZone, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
                }
                if (g_2.this.progressView != null && g_2.this.progressView.b()) {
                    arrayList.add(new com.applovin.impl.sdk.a.d(g_2.this.progressView, FriendlyObstructionPurpose.NOT_VISIBLE, g_2.this.progressView.getIdentifier()));
                }
                g_2.this.currentAd.o().a(g_2.this.adView, arrayList);
            }
        }), r.b.a, 500L);
        // Showing starts with the current mute state.
        super.showAd(this.H);
    }

    @Override
    public boolean isVideoComplete() {
        // For example, with T() at 95, D = 100 is complete and D = 40 is not.
        return this.D >= (double)this.currentAd.T();
    }

    @Override
    public boolean isReadyToShow() {
        // The click listener relies on this: while it holds, a click on z pauses the countdown
        // instead of going through y().
        return this.isIncentivized() && !this.isVideoComplete();
    }

    @Override
    public void onResumeView() {
        // No countdown starts when both ai() and aj() are negative. A non-negative ai() is used
        // directly as milliseconds. Otherwise aj() is a percent of E, plus l() seconds (or t()
        // seconds when l() is not positive) if ak() holds. Example: E = 20, ak() true, l() = 10,
        // aj() = 50 gives (20000 + 10000) * 0.5 = 15000.
        if (this.currentAd.ai() >= 0L || this.currentAd.aj() >= 0) {
            long countdownMillis = 0L;
            if (this.currentAd.ai() >= 0L) {
                countdownMillis = this.currentAd.ai();
            } else {
                int seconds;
                com.applovin.impl.sdk.ad.e ad = (com.applovin.impl.sdk.ad.a)this.currentAd;
                if (this.E > 0.0) {
                    // E is cut to whole seconds before conversion, so 20.9 counts as 20.
                    countdownMillis = 0L + TimeUnit.SECONDS.toMillis((long)this.E);
                }
                if (ad.ak()) {
                    long extraMillis;
                    seconds = (int)((com.applovin.impl.sdk.ad.a)this.currentAd).l();
                    if (seconds > 0) {
                        extraMillis = TimeUnit.SECONDS.toMillis(seconds);
                    } else {
                        seconds = (int)ad.t();
                        extraMillis = seconds > 0 ? TimeUnit.SECONDS.toMillis(seconds) : 0L;
                    }
                    countdownMillis += extraMillis;
                }
                countdownMillis = (long)((double)countdownMillis * ((double)this.currentAd.aj() / 100.0));
            }
            this.startCountdown(countdownMillis);
        }
    }

    @Override
    public void markBroadcastReceived() {
        super.markBroadcastReceived();
        // Forces D to 100, so isVideoComplete then holds whenever T() is at most 100, and restarts
        // displayStartTime.
        this.y_3.a(this.closeButton);
        this.displayStartTime = SystemClock.elapsedRealtime();
        this.D = 100.0;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void dismiss() {
        // The close is tracked through onRelease while the state is still current, before the
        // superclass dismisses.
        this.onRelease();
        super.dismiss();
    }

    @Override
    public void g_() {
        this.z();
    }

    @Override
    public void h_() {
        if (this.B != null) {
            this.B.a();
        }
    }

    @Override
    public void b(double percent) {
        // Stores the progress percent that isVideoComplete and onRelease read.
        this.D = percent;
    }

    public void y() {
        this.I = SystemClock.elapsedRealtime() - this.J;
        if (y.a()) {
            this.logger.b(StringDecoder.decode(""), StringDecoder.decode("") + this.I + StringDecoder.decode(""));
        }
        this.adStatsTracker.f();
        ++this.totalTaps;
        // The ad's y() flag picks between closing at once and switching to the tapZone phase in
        // z().
        if (this.currentAd.y()) {
            this.dismiss();
        } else {
            this.z();
        }
    }

    public void z() {
        // Repeated calls, for example from g_() and y(), return here after the first one.
        if (!this.F.compareAndSet(false, true)) {
            return;
        }
        if (y.a()) {
            this.logger.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.trackEvent(StringDecoder.decode(""));
        if (this.z != null) {
            this.z.setVisibility(View.GONE);
        }
        if (this.A != null) {
            this.A.setVisibility(View.GONE);
        }
        if (this.B != null) {
            this.B.b();
        }
        if (this.tapZone != null) {
            // With a non-negative t(), tapZone appears after that delay and displayStartTime
            // restarts when it does. A negative t() shows it at once.
            if (this.currentAd.t() >= 0L) {
                this.showViewAfter(this.tapZone, this.currentAd.t(), new Runnable(){

                    @Override
                    public void run() {
                        g_2.this.displayStartTime = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                this.tapZone.setVisibility(View.VISIBLE);
            }
        }
        this.adView.getController().n();
        this.setupOverlayClicks();
    }

    @Override
    public void onRelease() {
        // Reports D truncated to int, C, whether the video is complete, and I (-2 or -1 if z was
        // never clicked).
        super.trackFullScreenClose((int)this.D, this.C, this.isVideoComplete(), this.I);
    }

    /**
     * One listener is shared by z and A and tells them apart by identity. Any other view is only
     * logged.
     */
    public class a
    implements View.OnClickListener {
        private a() {
        }

        @Override
        public void onClick(View view) {
            if (view == g_2.this.z) {
                // An incentivized ad that is not yet complete pauses the countdown and calls the
                // visibility tracker's b(). Otherwise the click goes through y().
                if (g_2.this.isReadyToShow()) {
                    g_2.this.pauseCountdown();
                    g_2.this.adVisibilityTracker.b();
                } else {
                    g_2.this.y();
                }
            } else if (view == g_2.this.A) {
                g_2.this.A();
            } else if (y.a()) {
                g_2.this.logger.e(StringDecoder.decode(""), StringDecoder.decode("") + view);
            }
        }

    }

}
