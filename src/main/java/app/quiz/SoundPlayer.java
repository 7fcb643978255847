/*
 * Plays registered sound effects through one shared SoundPool. play does nothing when muted, when
 * the effect has no id in soundIds, or when no pool is set. Otherwise it plays the sound once, at
 * normal rate, with the given volume on both channels.
 */
package app.quiz;

import android.media.SoundPool;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer {
    public static SoundPool soundPool;
    public static boolean muted;
    public static final HashMap soundIds = new HashMap();

    public static void play(SoundEffect sound, float volume) {
        Intrinsics.checkNotNullParameter(sound, "s");
        Integer boxedId;
        if (!muted && (boxedId = (Integer) soundIds.get(sound)) != null) {
            int id = boxedId.intValue();
            SoundPool pool = SoundPlayer.soundPool;
            if (pool == null) {
                return;
            }
            pool.play(id, volume, volume, 1, 0, 1.0f);
        }
    }
}
