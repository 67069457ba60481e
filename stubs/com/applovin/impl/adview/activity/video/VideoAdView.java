// Stand-in for the SDK class com.applovin.impl.adview.activity.video.VideoAdView (only the members the callers use).
package com.applovin.impl.adview.activity.video;

public class VideoAdView {
    public Object videoProgressTimer;

    public Object loadingSpinner;

    public Object closeButton2;

    public Object countdownView;

    public Object videoProgressBar;

    public Object startProgressBar;

    public Object muteButton;

    public Object adWebView;

    public Object progressView;

    public Object playerView;

    public Object player;

    public Object logger;

    public Object sdkInstance;

    public Object currentAd;

    public Object videoDurationMs;

    public void startCountdown(long p0) {
    }

    public Object isFinished;

    public Object muted;

    public Object isVideoComplete() {
        return null;
    }
}
