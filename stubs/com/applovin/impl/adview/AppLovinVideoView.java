// Stand-in for the SDK class com.applovin.impl.adview.AppLovinVideoView (only the members the callers use).
package com.applovin.impl.adview;

public class AppLovinVideoView {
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
