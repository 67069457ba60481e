/*
 * Loads ads for a list of zone ids in one task: the first id builds the zone passed to n_2, all
 * ids are joined into a single request parameter, and the ad type is b.d. The list is validated
 * before the parent constructor runs.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import text.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads ads for several zones in one request; the first zone id identifies the task's zone.
 */
public class m_2 extends n_2 {
    /**
     * Collections.unmodifiableList wraps the caller's list rather than copying it, so later
     * changes made through the caller's reference remain visible here.
     */
    public final List<String> b_5;

    public m_2(List<String> zoneIds, AppLovinAdLoadListener listener, com.applovin.impl.sdk.o_2 sdk) {
        // a(zoneIds) is evaluated before super, so a null or empty list throws
        // IllegalArgumentException before the task is built.
        super(com.applovin.impl.sdk.ad.d.a(a(zoneIds)), listener, StringDecoder.decode(""), sdk);

        this.b_5 = Collections.unmodifiableList(zoneIds);
    }

    @Override
    public Map<String, String> a() {
        final Map<String, String> params = new HashMap<>(1);

        final List<String> zoneIds = this.b_5;
        // Passing the full size to implode joins every id.
        final String zoneIdsString = CollectionUtils.implode(zoneIds, zoneIds.size());
        params.put(StringDecoder.decode(""), zoneIdsString);

        return params;
    }

    @Override
    public com.applovin.impl.sdk.ad.b h() {
        return com.applovin.impl.sdk.ad.b.d;
    }

    /**
     * For ["z1", "z2"] the result is "z1"; a null or empty list is rejected.
     */
    public static String a(List<String> zoneIds) {
        if (zoneIds == null || zoneIds.isEmpty()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        return zoneIds.get(0);
    }
}
