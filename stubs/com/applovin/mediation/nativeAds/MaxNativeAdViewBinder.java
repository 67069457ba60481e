// Stand-in for the com.applovin mediation SDK (not rebuilt): only the members the app calls.
package com.applovin.mediation.nativeAds;

/** The layout and view ids a native ad fills in. */
public class MaxNativeAdViewBinder {

    public final int layoutResourceId;

    public MaxNativeAdViewBinder(int layoutResourceId) {
        this.layoutResourceId = layoutResourceId;
    }

    public static class Builder {
        public final int layoutResourceId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) { return this; }
        public Builder setBodyTextViewId(int id) { return this; }
        public Builder setAdvertiserTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }
        public Builder setOptionsContentViewGroupId(int id) { return this; }
        public Builder setCallToActionButtonId(int id) { return this; }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(layoutResourceId);
        }
    }
}
