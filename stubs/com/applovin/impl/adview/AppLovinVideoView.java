// Stand-in for the SDK class com.applovin.impl.adview.AppLovinVideoView (only the members the callers use).
package com.applovin.impl.adview;

public class AppLovinVideoView {
    public void setOnPreparedListener(com.applovin.impl.adview.activity.video.VideoAdPresenter.PlayerListener p0) {
    }

    public void setOnCompletionListener(com.applovin.impl.adview.activity.video.VideoAdPresenter.PlayerListener p0) {
    }

    public void setOnErrorListener(com.applovin.impl.adview.activity.video.VideoAdPresenter.PlayerListener p0) {
    }

    public <R> R getCurrentPosition() {
        return null;
    }

    public void pause() {
    }

    public void stopPlayback() {
    }

    public Object isPlaying() {
        return null;
    }

    public void setAudioFocusRequest(int p0) {
    }

    public void start() {
    }

    public void seekTo(int p0) {
    }
}
