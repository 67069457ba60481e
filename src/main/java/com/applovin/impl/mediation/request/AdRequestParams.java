package com.applovin.impl.mediation.request;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import text.StringDecoder;

/**
 * Instances keep references exactly as given: the extras array and tracker lists are not copied,
 * so a caller that mutates them after build() changes what the getters return.
 */
public class AdRequestParams
{
    public final String adUnitId;
    public final String networkName;
    public final String placement;
    public final String thirdPartyPlacementId;
    @Nullable
    public final String customData;
    public final int width;
    public final int height;
    @Nullable
    public final String extraInfo;
    public final JSONArray extras;
    public final List<String> impressionTrackers;
    public final List<String> errorTrackers;

    /**
     * Assigns every argument unchanged, with no null or range checks. Defaults are applied only in
     * AdRequestParamsBuilder.build(), so calling this constructor directly with null leaves that
     * field null.
     */
    public AdRequestParams(
            String adUnitId,
            String networkName,
            String placement,
            String thirdPartyPlacementId,
            @Nullable String customData,
            int width,
            int height,
            @Nullable String extraInfo,
            JSONArray extras,
            List<String> impressionTrackers,
            List<String> errorTrackers
    ) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.placement = placement;
        this.thirdPartyPlacementId = thirdPartyPlacementId;
        this.customData = customData;
        this.width = width;
        this.height = height;
        this.extraInfo = extraInfo;
        this.extras = extras;
        this.impressionTrackers = impressionTrackers;
        this.errorTrackers = errorTrackers;
    }

    public static AdRequestParamsBuilder builder() {
        return new AdRequestParamsBuilder();
    }

    public static String defaultAdUnitId() {
        return emptyAdUnitId();
    }

    public static String defaultNetworkName() {
        return emptyNetworkName();
    }

    public static String defaultPlacement() {
        return emptyPlacement();
    }

    public static String defaultThirdPartyPlacementId() {
        return emptyThirdPartyPlacementId();
    }

    /**
     * Returns a new array on every call, so instances built without setExtras never share one
     * extras array; the two tracker-list defaults below work the same way.
     */
    public static JSONArray defaultExtras() {
        return newJsonArray();
    }

    /**
     * The raw List return type matches the raw locals in build(), from which the value reaches the
     * List<String> field through the constructor.
     */
    public static List defaultImpressionTrackers() {
        return newImpressionTrackerList();
    }

    public static List defaultErrorTrackers() {
        return newErrorTrackerList();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPlacement() {
        return placement;
    }

    public String getThirdPartyPlacementId() {
        return thirdPartyPlacementId;
    }

    @Nullable
    public String getCustomData() {
        return customData;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public String getExtraInfo() {
        return extraInfo;
    }

    public JSONArray getExtras() {
        return extras;
    }

    public List<String> getImpressionTrackers() {
        return impressionTrackers;
    }

    public List<String> getErrorTrackers() {
        return errorTrackers;
    }

    /**
     * The empty* helpers supply the literal empty string used as the default for the four id
     * strings.
     */
    public static String emptyAdUnitId() {
        return "";
    }

    public static String emptyNetworkName() {
        return "";
    }

    public static String emptyPlacement() {
        return "";
    }

    public static String emptyThirdPartyPlacementId() {
        return "";
    }

    public static JSONArray newJsonArray() {
        return new JSONArray();
    }

    public static List<String> newImpressionTrackerList() {
        return new ArrayList<>();
    }

    public static List<String> newErrorTrackerList() {
        return new ArrayList<>();
    }

    /**
     * Collects values in public mutable fields. Setters return this for chaining and may be called
     * in any order or repeatedly, with the last call winning. Fields without a has-flag
     * (customData, width, height, extraInfo) go into build() as they stand, so unset ones arrive
     * as null or 0.
     */
    public static class AdRequestParamsBuilder
    {
        public String adUnitId;
        /**
         * The has-flags record that a setter ran, not that its value is non-null. For example,
         * setAdUnitId(null) sets hasAdUnitId, and build() then passes null instead of the
         * empty-string default.
         */
        public boolean hasAdUnitId;
        public String networkName;
        public boolean hasNetworkName;
        public String placement;
        public boolean hasPlacement;
        public String thirdPartyPlacementId;
        public boolean hasThirdPartyPlacementId;
        public String customData;
        public int width;
        public int height;
        public String extraInfo;
        public JSONArray extras;
        public boolean hasExtras;
        public List<String> impressionTrackers;
        public boolean hasImpressionTrackers;
        public List<String> errorTrackers;
        public boolean hasErrorTrackers;

        public AdRequestParamsBuilder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            hasAdUnitId = true;
            return this;
        }

        public AdRequestParamsBuilder setNetworkName(String networkName) {
            this.networkName = networkName;
            hasNetworkName = true;
            return this;
        }

        public AdRequestParamsBuilder setPlacement(String placement) {
            this.placement = placement;
            hasPlacement = true;
            return this;
        }

        public AdRequestParamsBuilder setThirdPartyPlacementId(String thirdPartyPlacementId) {
            this.thirdPartyPlacementId = thirdPartyPlacementId;
            hasThirdPartyPlacementId = true;
            return this;
        }

        public AdRequestParamsBuilder setCustomData(@Nullable String customData) {
            this.customData = customData;
            return this;
        }

        public AdRequestParamsBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public AdRequestParamsBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public AdRequestParamsBuilder setExtraInfo(@Nullable String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public AdRequestParamsBuilder setExtras(JSONArray extras) {
            this.extras = extras;
            hasExtras = true;
            return this;
        }

        public AdRequestParamsBuilder setImpressionTrackers(List<String> impressionTrackers) {
            this.impressionTrackers = impressionTrackers;
            hasImpressionTrackers = true;
            return this;
        }

        public AdRequestParamsBuilder setErrorTrackers(List<String> errorTrackers) {
            this.errorTrackers = errorTrackers;
            hasErrorTrackers = true;
            return this;
        }

        public AdRequestParamsBuilder() {
        }

        /**
         * Reads the builder's current state without resetting it. Calling build() twice therefore
         * yields two instances that share any extras or lists that were set, while unset extras
         * and lists get fresh defaults each time. Example: after only setWidth(320) and
         * setHeight(50), the result has empty-string ids, an empty JSONArray, two empty
         * ArrayLists, null customData and extraInfo, width 320 and height 50.
         */
        public AdRequestParams build() {
            String adUnitId$value = hasAdUnitId ? this.adUnitId : AdRequestParams.defaultAdUnitId();
            String networkName$value = hasNetworkName ? this.networkName : AdRequestParams.defaultNetworkName();
            String placement$value = hasPlacement ? this.placement : AdRequestParams.defaultPlacement();
            String thirdPartyPlacementId$value = hasThirdPartyPlacementId ? this.thirdPartyPlacementId : AdRequestParams.defaultThirdPartyPlacementId();
            JSONArray extras$value = hasExtras ? this.extras : AdRequestParams.defaultExtras();
            List impressionTrackers$value = hasImpressionTrackers ? this.impressionTrackers : AdRequestParams.defaultImpressionTrackers();
            List errorTrackers$value = hasErrorTrackers ? this.errorTrackers : AdRequestParams.defaultErrorTrackers();

            return new AdRequestParams(
                    adUnitId$value,
                    networkName$value,
                    placement$value,
                    thirdPartyPlacementId$value,
                    customData,
                    width,
                    height,
                    extraInfo,
                    extras$value,
                    impressionTrackers$value,
                    errorTrackers$value
            );
        }

        /**
         * Concatenates the raw builder fields between decoded label strings. Unset fields print as
         * null or 0, because defaults are applied only in build().
         */
        @Override
        public String toString() {
            return StringDecoder.decode("")
                    + adUnitId
                    + StringDecoder.decode("")
                    + networkName
                    + StringDecoder.decode("")
                    + placement
                    + StringDecoder.decode("")
                    + thirdPartyPlacementId
                    + StringDecoder.decode("")
                    + customData
                    + StringDecoder.decode("")
                    + width
                    + StringDecoder.decode("")
                    + height
                    + StringDecoder.decode("")
                    + extraInfo
                    + StringDecoder.decode("")
                    + extras
                    + StringDecoder.decode("")
                    + impressionTrackers
                    + StringDecoder.decode("")
                    + errorTrackers
                    + StringDecoder.decode("");
        }
    }
}
