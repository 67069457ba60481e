/*
 * Describes a tracking item that fires once playback progress, given as a fraction, reaches
 * offsetFraction. Builder passes its kind and flag to the TrackingItem constructor. compareTo
 * sorts items by fraction, and isReached combines the fraction check with the fired state kept by
 * TrackingItem.
 */
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * <p>
 * 按比例偏移触发的监测项
 */
public class FractionOffsetItem extends TrackingItem implements Comparable {

    public final float offsetFraction;

    private FractionOffsetItem(final float fraction, final String url, Kind kind, Boolean httpsOnly) {
        super(url, kind, httpsOnly);
        this.offsetFraction = fraction;
    }

    @Override
    public int compareTo(final Object another) {
        return compareFraction((FractionOffsetItem) another);
    }

    @Override
    public void reset() {
        super.reset();
        if (offsetFraction == 0.25f) {
        } else if (offsetFraction == 0.5f) {
        } else if (offsetFraction > 0.5f) {
        }
    }

    /**
     * 判定时间点是否到了
     */
    public boolean isReached(float fraction) {
        // True only while the item is not yet fired. For example, offset 0.5 is reached at
        // progress 0.5 or 0.75 but not at 0.49.
        return offsetFraction <= fraction && !isFired();
    }

    /**
     * 实现Compare同时支持空
     */
    public int compareFraction(FractionOffsetItem another) {
        // A null argument sorts before this item and returns 1; equal fractions give 0.
        if (another == null
                || this.offsetFraction > another.offsetFraction) {
            return 1;
        } else if (this.offsetFraction < another.offsetFraction) {
            return -1;
        } else {
            return 0;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), getKind());
        object.put(StringDecoder.decode(""), offsetFraction);
        return object;
    }

    public static class Builder {
        public final String url;
        public final float offsetFraction;
        public Kind kind = Kind.DEFAULT;
        /**
         * Passed as the httpsOnly argument of the constructor.
         */
        public boolean flag = false;

        public Builder(final String url, final float offsetFraction) {
            this.url = url;
            this.offsetFraction = offsetFraction;
        }

        public FractionOffsetItem build() {
            return new FractionOffsetItem(offsetFraction, url, kind, flag);
        }
    }
}
