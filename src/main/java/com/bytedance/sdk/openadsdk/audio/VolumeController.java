/*
 * Mutes and unmutes the music stream through the system audio service, keeping the level from
 * before the mute in savedVolume, where -1 means no level is held. Every completed mute or unmute
 * raises restorePending, which consumeRestorePending reads and clears in one call. The screen
 * count and the screenCounted and playable flags are plain state that callers store here and read
 * back.
 */
package com.bytedance.sdk.openadsdk.audio;

import android.content.Context;
import android.media.AudioManager;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.DeviceUtils;

import text.StringDecoder;

public class VolumeController {

    public final AudioManager audioManager;
    public int savedVolume = -1;
    public boolean restorePending = false;

    public VolumeController(Context context) {
        // The system service lookup may return null, and updateMute then does nothing.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
    }

    public int getSavedVolume() {
        return savedVolume;
    }

    /**
     * Read-and-clear, so each volume change is reported to one caller only, and a second call
     * returns false until the next change.
     */
    public boolean consumeRestorePending() {
        boolean pending = restorePending;
        restorePending = false;
        return pending;
    }

    public void setSavedVolume(int volume) {
        savedVolume = volume;
    }

    public void setMuted(boolean muted) {
        updateMute(muted, false);
    }

    /**
     * Muting records the current level only when it is nonzero, so a second mute while already
     * silent keeps the earlier level. Unmuting restores a held level as it is. A held 0, or -1
     * when restoreWhenSavedInvalid is true, falls back to max/15 with flag 1
     * (AudioManager.FLAG_SHOW_UI). With max 15 that gives 1, with max 30 it gives 2, and any max
     * below 15 gives 0.
     */
    public void updateMute(boolean mute, boolean restoreWhenSavedInvalid) {
        if (audioManager == null) {
            return;
        }
        if (mute) {
            int current = DeviceUtils.getCurrentVolume();
            if (current != 0) {
                savedVolume = current;
            }
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            setStreamVolumeSafe(AudioManager.STREAM_MUSIC, 0, 0);
            restorePending = true;
            return;
        }
        int targetVolume = savedVolume;
        int flags = 0;
        if (targetVolume != 0) {
            if (targetVolume != -1) {
                // a saved volume is restored as it is
            } else if (restoreWhenSavedInvalid) {
                targetVolume = DeviceUtils.getMaxVolume() / 15;
                flags = 1;
            } else {
                // Nothing is held and no fallback was asked for, so the volume and restorePending
                // stay as they are.
                return;
            }
        } else {
            targetVolume = DeviceUtils.getMaxVolume() / 15;
            flags = 1;
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + targetVolume + StringDecoder.decode("") + savedVolume);
        // Cleared before the volume is set, so another unmute without a new mute takes the -1
        // path.
        savedVolume = -1;
        setStreamVolumeSafe(AudioManager.STREAM_MUSIC, targetVolume, flags);
        restorePending = true;
    }

    /**
     * Any Throwable from setStreamVolume is swallowed, so the caller still updates savedVolume and
     * restorePending even when the change was refused.
     */
    private void setStreamVolumeSafe(int stream, int volume, int flags) {
        try {
            audioManager.setStreamVolume(stream, volume, flags);
        } catch (Throwable ignored) {
        }
    }

    public int screenCount;
    public boolean screenCounted;
    public boolean playable;

    /**
     * True from a mute that saw a nonzero level until the next unmute.
     */
    public boolean isVolumeSet() {
        return savedVolume != -1;
    }

    public int getScreenCount() {
        return screenCount;
    }

    public void setScreenCounted(boolean screenCounted) {
        this.screenCounted = screenCounted;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }
}
