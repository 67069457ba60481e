/*
 * A native-format mediation ad that tracks rendered and destroyed state in two AtomicBoolean
 * flags. Each instance gets new flags, so a copy starts not rendered and not destroyed. The copy
 * constructor gives the superclass the source's H() value, extra map and both parameter objects,
 * plus a new adapter; a(...) builds copies this way. U() returns the time left as the timeout
 * minus the time elapsed since C(), and V() marks the held native ad as expired.
 */
package com.applovin.impl.mediation.a;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import text.StringDecoder;

public class NativeMediationAd
        extends MediationAdConfig
        implements com.applovin.impl.sdk.ad.g_2 {
    public final AtomicBoolean rendered;
    public final AtomicBoolean destroyed;

    public NativeMediationAd(
            final int index,
            final Map<String, Object> map,
            final JSONObject localParameters,
            final JSONObject serverParameters,
            final o_2 sdk) {
        super(index, map, localParameters, serverParameters, null, sdk);
        this.rendered = new AtomicBoolean();
        this.destroyed = new AtomicBoolean();
    }

    public NativeMediationAd(final NativeMediationAd nativeAd, final com.applovin.impl.mediation.g_2 mediationAdapter) {
        super(nativeAd.H(), nativeAd.getExtraParameters2(), nativeAd.getLocalParameters(), nativeAd.getServerParameters(), mediationAdapter, nativeAd.sdk);
        this.rendered = new AtomicBoolean();
        this.destroyed = new AtomicBoolean();
    }

    private long getTimeoutMillis() {
        // A negative local value falls back to the server value
        final long localLong = this.getLocalLong(StringDecoder.decode(""), -1L);
        if (localLong < 0L) {
            return this.getServerLong(StringDecoder.decode(""), this.sdk.a(com.applovin.impl.sdk.c.a.D).longValue());
        }
        return localLong;
    }

    @Nullable
    public MaxNativeAdView getNativeAdView() {
        // When isNativeAdViewMissing() returns true, this call throws NullPointerException.
        return this.a_5.c();
    }

    public String getCustomData() {
        // The extra bundle is rebuilt on every call, and "" is returned when it has no entry for
        // the key.
        return BundleUtils.getString(StringDecoder.decode(""), "", this.getExtraBundle());
    }

    public boolean isLoadingEnabled() {
        // When the local flag is absent, the SDK setting c.a.V is the default.
        return this.getLocalBoolean(StringDecoder.decode(""), this.sdk.a(com.applovin.impl.sdk.c.a.V));
    }

    public boolean isNativeAdViewMissing() {
        return this.a_5 == null;
    }

    public AtomicBoolean getRenderedFlag() {
        return this.rendered;
    }

    public AtomicBoolean getDestroyedFlag() {
        return this.destroyed;
    }

    @Override
    public long U() {
        // With a timeout of 3000 and 1000 ms between C() and now, this returns 2000; the result
        // goes negative once the elapsed time exceeds the timeout.
        return this.getTimeoutMillis() - (SystemClock.elapsedRealtime() - this.C());
    }

    @Override
    public void V() {
        final MaxNativeAd nativeAd = this.getNativeAd();
        // When there is no native ad yet, nothing is marked.
        if (nativeAd != null) {
            nativeAd.setExpired();
        }
    }

    @Override
    public a a(final com.applovin.impl.mediation.g_2 mediationAdapter) {
        return new NativeMediationAd(this, mediationAdapter);
    }

    public void setNativeAdView(final MaxNativeAdView maxNativeAdView) {
        this.a_5.a(maxNativeAdView);
    }
}
