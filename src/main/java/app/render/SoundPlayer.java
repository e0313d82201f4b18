package app.render;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Short sounds over a SoundPool on the music stream, so the volume keys and the volume slider
 * govern them.
 */
public class SoundPlayer {
    private final SoundPool soundPool;

    @SuppressWarnings("deprecation")
    SoundPlayer() {
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
    }

    public int load(int resId) {
        return soundPool.load(GameApp.getAppContext(), resId, 1);
    }

    public void play(int soundId, float volume, int priority) {
        soundPool.play(soundId, volume, volume, priority, 0, 1f);
    }

    public void resume() {
        soundPool.autoResume();
    }
}
