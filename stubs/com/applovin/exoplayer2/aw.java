// Stand-in for the SDK's bundled player com.applovin.exoplayer2.aw (only the members the callers use): holds the player state it is given.
package com.applovin.exoplayer2;

import java.util.ArrayList;
import java.util.List;

public class aw implements an {
    public static class a {
        public final android.content.Context context;

        public a(android.content.Context context) {
            this.context = context;
        }

        public aw a() {
            return new aw();
        }
    }

    public final List<an.b> listeners = new ArrayList<>();
    public com.applovin.exoplayer2.h.u mediaSource;
    public boolean playWhenReady;
    public float volume;
    public int repeatMode;
    public int playbackState = 1;
    public long durationMillis;
    public long positionMillis;
    public boolean released;

    public void a(an.b listener) {
        listeners.add(listener);
    }

    public void c(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void a(float volume) {
        this.volume = volume;
    }

    public void a(com.applovin.exoplayer2.h.u mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void w() {
        playbackState = 2;
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean a() {
        return playWhenReady;
    }

    public void E() {
        released = true;
        listeners.clear();
    }

    public int x() {
        return playbackState;
    }

    public long H() {
        return durationMillis;
    }

    public long I() {
        return positionMillis;
    }
}
