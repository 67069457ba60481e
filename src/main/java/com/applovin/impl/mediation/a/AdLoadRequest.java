/*
 * Holds a fixed description of an ad load request: the ad settings, either an ad unit id or a
 * placement, and a source name and id copied from an adapter when the request is built. The static
 * factories check their arguments and then call the constructor. forAdUnit needs both settings and
 * an adapter, forPlacement needs only settings, and forPlacementOnly passes no adapter, so its
 * source fields stay null. toString prints each field except the ad unit id, for which it prints
 * only the length.
 */
package com.applovin.impl.mediation.a;

import com.applovin.impl.mediation.g_2;

import text.StringDecoder;

public class AdLoadRequest {
    public final ExtendedAdSettings adSpec;
    public final String sourceName;
    public final String sourceId;
    public final String adUnitId;
    public final String placement;

    /**
     * Only the settings and the adapter are checked; adUnitId may be null, and placement is always
     * null on this path.
     */
    public static AdLoadRequest forAdUnit(final ExtendedAdSettings adSettings, final g_2 adapter, final String adUnitId) {
        if (adSettings == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (adapter == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new AdLoadRequest(adSettings, adapter, adUnitId, null);
    }

    /**
     * The adapter may be null here, which leaves sourceName and sourceId null; adUnitId is always
     * null on this path.
     */
    public static AdLoadRequest forPlacement(final ExtendedAdSettings adSettings, final g_2 adapter, final String placement) {
        if (adSettings == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new AdLoadRequest(adSettings, adapter, null, placement);
    }

    public AdLoadRequest(final ExtendedAdSettings adSpec, final g_2 mediationAdapter, final String adUnitId, final String placement) {
        this.adSpec = adSpec;
        this.adUnitId = adUnitId;
        this.placement = placement;
        // Both source fields are final, so each branch must assign them: with an adapter they take
        // h() and i() once, and without one both stay null.
        if (mediationAdapter != null) {
            this.sourceName = mediationAdapter.h();
            this.sourceId = mediationAdapter.i();
        } else {
            this.sourceId = null;
            this.sourceName = null;
        }
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public ExtendedAdSettings getAdSpec() {
        return this.adSpec;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public String getPlacement() {
        return this.placement;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.adSpec);
        sb.append(StringDecoder.decode(""));
        sb.append(this.sourceName);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.sourceId);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        // Only the length of the ad unit id is included
        int adUnitIdLength;
        // A null id prints 0, the same as an empty id; an id of "abc" prints 3.
        if (this.adUnitId != null) {
            adUnitIdLength = this.adUnitId.length();
        } else {
            adUnitIdLength = 0;
        }
        sb.append(adUnitIdLength);
        sb.append('\'');
        sb.append(StringDecoder.decode(""));
        sb.append(this.placement);
        sb.append('}');
        return sb.toString();
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public static AdLoadRequest forPlacementOnly(final ExtendedAdSettings adSettings, final String s) {
        return forPlacement(adSettings, null, s);
    }

    /**
     * Callback that receives a built request.
     */
    public interface Callback2 {
        void onRequest(final AdLoadRequest adLoadRequest);
    }
}
