/*
 * Plays one sound from a shared single-stream SoundPool at 0.4 volume on both channels, unless the
 * "sp:sound:eff" preference is false. A soundId of -1 means there is nothing to play.
 */
package app.media.util;

import android.content.Context;
import android.media.SoundPool;

public final class SoundEffectPlayer {

    public static final SoundEffectPlayer instance = new SoundEffectPlayer();
    public static final SoundPool soundPool;

    static {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .build();
    }

    public Context context;
    public int soundId = -1;
    public int streamId = -1;

    public final void play() {

        if (soundId >= 0) {

            if (!PrefsHelper.getBoolean(context, "sp:sound:eff", true)) return;

            soundPool.play(soundId, 0.4f, 0.4f, 0, 0, 1.0f);
        }
    }
}
