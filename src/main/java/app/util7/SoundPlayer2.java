/*
 * Plays short sound effects through one SoundPool created in the constructor. The static instance
 * is built eagerly, so nine samples start loading as soon as the class is initialised, using
 * AppUtils.getAppContext; an application context must be available by then. The sample ids
 * returned by load are kept in static fields and passed to playSound, which tracks one current
 * stream so that a new sound pauses the previous one.
 */
package app.util7;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RawRes;

import text.StringDecoder;

public class SoundPlayer2 {
    public SoundPool soundPool;

    public
    @RawRes
    static int
            clickSoundId,
            alertSoundId,
            chimeSoundId,
            dingSoundId,
            beepSoundId,
            tickSoundId,
            swishSoundId,
            countSoundId,
            bellSoundId;

    public static SoundPlayer2 instance = new SoundPlayer2();
    /**
     * Last stream started by playSound; 0 when none has started or play failed.
     */
    public int streamId; //for pause resume

    public SoundPlayer2(){
        loadSounds();
    }

    public static SoundPlayer2 getInstance() {
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void createSoundPoolLollipop() {
        AudioAttributes aa = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        // At most four streams play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(aa).build();
    }

    @SuppressWarnings("deprecation")
    public final void createSoundPoolLegacy() {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    }

    public void loadSounds() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            createSoundPoolLollipop();
        else
            createSoundPoolLegacy();

        Context context = AppUtils.getAppContext();

        // Each load returns a sample id, not the resource id, all with priority 1; loading is
        // asynchronous, so play can fail until a sample has finished.
        clickSoundId = soundPool.load(context, 2131755014, 1);
        alertSoundId = soundPool.load(context, 2131755015, 1);
        chimeSoundId =  soundPool.load(context, 2131755016, 1);
        dingSoundId = soundPool.load(context, 2131755017, 1);
        beepSoundId =  soundPool.load(context, 2131755018, 1);

        tickSoundId =  soundPool.load(context, 2131755022, 1);
        swishSoundId =  soundPool.load(context, 2131755023, 1);
        countSoundId =  soundPool.load(context, 2131755024, 1);
        bellSoundId =  soundPool.load(context, 2131755025, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Only logs the id of each loaded sample.
                Log.e(StringDecoder.decode(""), String.valueOf(sampleId));
            }

        });
    }

    /**
     * Pauses every active stream of this pool; autoResume restarts them.
     */
    public void autoPause() {
        soundPool.autoPause();
    }

    /**
     * Tries up to four times: each attempt pauses the current stream, plays at full volume with
     * the given loop count, and sleeps 50 ms if play returned 0. failed runs from 0 to 3, so after
     * a fourth zero streamId is left at 0.
     */
    public void playSound(int soundId, int loop) {
        int failed = 0;
        do {
            if (streamId != 0) {
                soundPool.pause(streamId);
            }
            streamId = soundPool.play(soundId, 1, 1, 1, loop, 1f);
            if (streamId == 0) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (streamId != 0) {
                break;
            }
            failed++;
        } while (failed <= 3);
    }

    public void autoResume() {
        soundPool.autoResume();
    }


}
