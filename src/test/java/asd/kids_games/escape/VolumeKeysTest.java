package asd.kids_games.escape;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeysTest {
    GameDriver game;
    AudioManager audio;

    @Before
    public void setUp() {
        audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(30);
        game = new GameDriver();
        game.startRoom();
    }

    @After
    public void tearDown() {
        game.finish();
    }

    private boolean press(int key, int volume) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        boolean down = game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        boolean up = game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        return down && up;
    }

    private int volumeAfter(int expected) {
        game.until(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == expected, 100);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void volumeUpRaisesTheMusicByATenth() {
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP, 10));
        assertEquals(13, volumeAfter(13));
    }

    @Test
    public void volumeDownLowersByATenthAndLongPressesAreSwallowed() {
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN, 10));
        assertEquals(7, volumeAfter(7));
        for (int key : new int[]{KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN}) {
            assertTrue(game.activity.onKeyLongPress(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
    }
}
