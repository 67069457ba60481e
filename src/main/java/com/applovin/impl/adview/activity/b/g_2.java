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
extends com.applovin.impl.adview.activity.b.a
implements com.applovin.impl.adview.g_2 {
    public final com.applovin.impl.adview.activity.a.d y_3 = new com.applovin.impl.adview.activity.a.d(this.a_4, this.e_3, this.b_3);
    public double D;
    public final boolean C;
    public final AtomicBoolean F = new AtomicBoolean();
    public final AtomicBoolean G = new AtomicBoolean();
    // mute state, toggled by the mute button
    public boolean H = w.c(this.b_3);
    public long I = -2L;
    public long J = 0L;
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
        this.C = this.a_4.f();
        if (ad.r() >= 0L) {
            this.z = new n_2(ad.x(), activity);
            this.z.setVisibility(8);
            this.z.setOnClickListener(buttonClickListener);
        } else {
            this.z = null;
        }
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
            this.B.setVisibility(8);
            return;
        }
        this.B = null;
    }

    // decides whether the mute button is shown
    public static boolean a(boolean muted, o_2 sdk) {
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
        if (this.G.compareAndSet(false, true)) {
            this.a(this.z, this.a_4.r(), new Runnable(){

                @Override
                public void run() {
                    g_2.this.I = -1L;
                    g_2.this.J = SystemClock.elapsedRealtime();
                }
            });
        }
    }

    @Override
    public void a(long l) {
    }

    @Override
    public void a() {
        if (y.a()) {
            this.c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void a(double seconds) {
        this.b(StringDecoder.decode("")+this.H+StringDecoder.decode(""));
        if (this.B != null) {
            this.B.b();
        }
        if (this.z != null) {
            this.B();
        }
        this.f_3.getController().m();
        this.E = seconds;
        this.v();
        if (this.a_4.ar()) {
            this.w_2.a(this.a_4, null);
        }
    }

    @Override
    public void b() {
        if (y.a()) {
            this.c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.y();
    }

    private void d(boolean muted) {
        if (h_2.d()) {
            AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable)this.e_3.getDrawable(muted ? R.drawable.applovin_ic_unmute_to_mute : R.drawable.applovin_ic_mute_to_unmute);
            if (animatedVectorDrawable != null) {
                this.A.setScaleType(ImageView.ScaleType.FIT_XY);
                this.A.setImageDrawable(animatedVectorDrawable);
                animatedVectorDrawable.start();
                return;
            }
        }
        Uri uri = muted ? this.a_4.aJ() : this.a_4.aK();
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        this.A.setImageURI(uri);
        StrictMode.setThreadPolicy(threadPolicy);
    }

    public void A() {
        this.H = !this.H;
        this.b(StringDecoder.decode("")+this.H+StringDecoder.decode(""));
        this.d(this.H);
        this.a(this.H, 0L);
    }

    @Override
    public void d() {
        this.a((ViewGroup)null);
    }

    @Override
    public void c() {
        if (this.B != null) {
            this.B.b();
        }
    }

    @Override
    public void a(@Nullable ViewGroup viewGroup) {
        this.y_3.a(this.A, this.z, this.h, this.B, this.g, this.f_3, viewGroup);
        this.f_3.getController().a(this);
        this.a(false);
        if (this.B != null) {
            this.B.a();
        }
        if (this.g != null) {
            this.g.a();
        }
        this.f_3.renderAd(this.a_4);
        if (this.z != null) {
            this.b_3.G().a(new ac(this.b_3, StringDecoder.decode(""), new Runnable(){

                @Override
                public void run() {
                    g_2.this.B();
                }
            }), r.b.a, this.a_4.s(), true);
        }
        this.b_3.G().a(new ac(this.b_3, StringDecoder.decode(""), new Runnable(){

            @Override
            public void run() {
                ArrayList<com.applovin.impl.sdk.a.d> arrayList = new ArrayList<>();
                if (g_2.this.h != null) {
                    arrayList.add(new com.applovin.impl.sdk.a.d(g_2.this.h, FriendlyObstructionPurpose.CLOSE_AD, StringDecoder.decode("")));
                }
                if (g_2.this.g != null && g_2.this.g.b()) {
                    arrayList.add(new com.applovin.impl.sdk.a.d(g_2.this.g, FriendlyObstructionPurpose.NOT_VISIBLE, g_2.this.g.getIdentifier()));
                }
                g_2.this.a_4.o().a(g_2.this.f_3, arrayList);
            }
        }), r.b.a, 500L);
        super.b(this.H);
    }

    @Override
    public boolean s() {
        return this.D >= (double)this.a_4.T();
    }

    @Override
    public boolean t() {
        return this.u() && !this.s();
    }

    @Override
    public void v() {
        if (this.a_4.ai() >= 0L || this.a_4.aj() >= 0) {
            long countdownMillis = 0L;
            if (this.a_4.ai() >= 0L) {
                countdownMillis = this.a_4.ai();
            } else {
                int seconds;
                com.applovin.impl.sdk.ad.e ad = (com.applovin.impl.sdk.ad.a)this.a_4;
                if (this.E > 0.0) {
                    countdownMillis = 0L + TimeUnit.SECONDS.toMillis((long)this.E);
                }
                if (ad.ak()) {
                    long extraMillis;
                    seconds = (int)((com.applovin.impl.sdk.ad.a)this.a_4).l();
                    if (seconds > 0) {
                        extraMillis = TimeUnit.SECONDS.toMillis(seconds);
                    } else {
                        seconds = (int)ad.t();
                        extraMillis = seconds > 0 ? TimeUnit.SECONDS.toMillis(seconds) : 0L;
                    }
                    countdownMillis += extraMillis;
                }
                countdownMillis = (long)((double)countdownMillis * ((double)this.a_4.aj() / 100.0));
            }
            this.b(countdownMillis);
        }
    }

    @Override
    public void x() {
        super.x();
        this.y_3.a(this.i_3);
        this.k = SystemClock.elapsedRealtime();
        this.D = 100.0;
    }

    @Override
    public void e() {
    }

    @Override
    public void h() {
        this.n();
        super.h();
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
        this.D = percent;
    }

    public void y() {
        this.I = SystemClock.elapsedRealtime() - this.J;
        if (y.a()) {
            this.c_3.b(StringDecoder.decode(""), StringDecoder.decode("") + this.I + StringDecoder.decode(""));
        }
        this.d_3.f();
        ++this.p;
        if (this.a_4.y()) {
            this.h();
        } else {
            this.z();
        }
    }

    public void z() {
        if (!this.F.compareAndSet(false, true)) {
            return;
        }
        if (y.a()) {
            this.c_3.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.b(StringDecoder.decode(""));
        if (this.z != null) {
            this.z.setVisibility(8);
        }
        if (this.A != null) {
            this.A.setVisibility(8);
        }
        if (this.B != null) {
            this.B.b();
        }
        if (this.h != null) {
            if (this.a_4.t() >= 0L) {
                this.a(this.h, this.a_4.t(), new Runnable(){

                    @Override
                    public void run() {
                        g_2.this.k = SystemClock.elapsedRealtime();
                    }
                });
            } else {
                this.h.setVisibility(0);
            }
        }
        this.f_3.getController().n();
        this.w();
    }

    @Override
    public void n() {
        super.a((int)this.D, this.C, this.s(), this.I);
    }

    public class a
    implements View.OnClickListener {
        private a() {
        }

        @Override
        public void onClick(View view) {
            if (view == g_2.this.z) {
                if (g_2.this.t()) {
                    g_2.this.q();
                    g_2.this.w_2.b();
                } else {
                    g_2.this.y();
                }
            } else if (view == g_2.this.A) {
                g_2.this.A();
            } else if (y.a()) {
                g_2.this.c_3.e(StringDecoder.decode(""), StringDecoder.decode("") + view);
            }
        }

    }

}
