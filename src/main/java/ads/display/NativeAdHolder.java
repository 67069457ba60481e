package ads.display;

import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** Holds a loaded native ad view with its unit id. */
public class NativeAdHolder {

    public static class NativeAdData {
        public final String adUnitId;
        public MaxNativeAdView nativeView;
        public MaxNativeAdListener clickListener;

        public NativeAdData(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public MaxNativeAdView getNativeView() { return nativeView; }
        public void setNativeView(MaxNativeAdView nativeView) { this.nativeView = nativeView; }
        public MaxNativeAdListener getClickListener() { return clickListener; }
        public void setClickListener(MaxNativeAdListener clickListener) { this.clickListener = clickListener; }
    }
}
