/*
 * Tracks the device's media stream volume by watching system settings. register reads the current
 * level, reports it at once and then starts observing; each onChange rereads the level and reports
 * it only when it differs from the last reported value. Each reading is the float that
 * normalizer.a returns for the current and maximum media stream levels, and reports go to
 * listener.a. Call register before relying on callbacks and unregister to stop them.
 */
package com.iab.omid.library.bytedance2.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import text.StringDecoder;

/**
 * Watches for changes of the device's media volume and reports them to a listener
 */
public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final a normalizer;
    public final c listener;

    public final AudioManager audioManager;

    // last volume reported to the listener
    public float currentVolume;

    public VolumeObserver(
            Handler handler,
            Context context,
            a normalizer,
            c listener
    ) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager)context.getSystemService(StringDecoder.decode(""));
        this.normalizer = normalizer;
        this.listener = listener;
    }

    private float readVolume() {
        int current = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return this.normalizer.a(current, max);
    }

    private boolean hasVolumeChanged(float volume) {
        return volume != this.currentVolume;
    }

    private void notifyListener() {
        this.listener.a(this.currentVolume);
    }

    public void register() {
        this.currentVolume = this.readVolume();
        this.notifyListener();
        // Descendant URIs are included, so onChange fires for any system setting change, not just
        // volume.
        this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float volume = this.readVolume();
        // Changes to unrelated settings leave the reading equal to currentVolume, so the listener
        // is not called for them.
        if (this.hasVolumeChanged(volume)) {
            this.currentVolume = volume;
            this.notifyListener();
        }
    }
}
