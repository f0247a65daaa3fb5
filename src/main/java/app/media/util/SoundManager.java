/*
 * Loads two short raw sounds into a single-stream SoundPool on the system audio stream and plays
 * them by key. The constructor fills soundIds, mapping keys 1 and 2 to the ids that load returns.
 */
package app.media.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import ive.kpop.coloring.paint.by.number.R;

import java.util.HashMap;

public class SoundManager {

    public final Context context;
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;
    public static SoundManager instance;

    public SoundManager(Context c) {

        context = c;

        try {

            int sdkInt = Build.VERSION.SDK_INT;
            // The Builder path runs only above LOLLIPOP, so API 21 and older use the legacy
            // constructor; both allow one stream at a time.
            if (sdkInt > Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(1);
                AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                attributesBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
                builder.setAudioAttributes(attributesBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
            }

            soundIds = new HashMap<>();
            // A failure here is only printed and can leave soundPool or soundIds null; playSound
            // then fails inside its own catch.
            soundIds.put(1, soundPool.load(context, R.raw.e, 1));
            soundIds.put(2, soundPool.load(context, R.raw.f, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSound(int soundKey) {

        try {

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // A key other than 1 or 2 gives null from the map. Unboxing that null throws
            // NullPointerException, which is caught and printed.
            soundPool.play(soundIds.get(soundKey), streamVolume, streamVolume, 0, 0, 1.0f);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
