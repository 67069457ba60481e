/*
 * Plays a raw sound resource through a new MediaPlayer, starting playback once asynchronous
 * preparation finishes.
 */
package app.util7;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.annotation.RawRes;

public class SoundPlayer {
    /**
     * Plays a raw resource once and releases the player when it completes.
     *
     * @param context
     * @param resource
     */
    public static void playRawResource(Context context, @RawRes int resource) {
        try {
            final MediaPlayer mp = new MediaPlayer();
            mp.reset();
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resource);
            // Raw resources sit inside the package file, so the offset and length select only this
            // resource's bytes.
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.setScreenOnWhilePlaying(true);
            mp.setLooping(false);
            // Preparation returns immediately; the listeners set below start playback when it is
            // ready and release the player after one play.
            mp.prepareAsync();
            mp.setOnPreparedListener(MediaPlayer::start);
            mp.setOnCompletionListener(MediaPlayer::release);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
