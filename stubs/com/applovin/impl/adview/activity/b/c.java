// Stand-in for the SDK class com.applovin.impl.adview.activity.b.c (only the members the callers use): a fullscreen presenter without its own views.
package com.applovin.impl.adview.activity.b;

public class c extends com.applovin.impl.adview.activity.video.FullscreenAdPresenter {
    public c(com.applovin.impl.sdk.ad.e ad, android.app.Activity activity, java.util.Map<String, Object> map, com.applovin.impl.sdk.o_2 sdk, com.applovin.sdk.AppLovinAdClickListener clickListener, com.applovin.sdk.AppLovinAdDisplayListener displayListener, com.applovin.sdk.AppLovinAdVideoPlaybackListener playbackListener) {
        super(ad, activity, map, sdk, clickListener, displayListener, playbackListener);
    }

    @Override
    public void setContainer(android.view.ViewGroup container) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public boolean isVideoComplete() {
        return false;
    }

    @Override
    public boolean isReadyToShow() {
        return false;
    }

    @Override
    public void onProgress(long value) {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onResumeView() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
