/*
 * Checks that volume keys change the music stream by a tenth of its maximum from a start of 10,
 * that both down and up events are consumed, and that a long press is consumed too.
 */
package asd.kids_games.escape;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.After;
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

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void volumeKeysStepTheMusicByATenthAndAreSwallowed() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // With a maximum of 30, one tenth is exactly 3, so up must give 13 and down must give 7.
        shadowOf(audio).setStreamMaxVolume(30);
        game = new GameDriver();
        game.startRoom();
        for (int[] step : new int[][]{{KeyEvent.KEYCODE_VOLUME_UP, 13}, {KeyEvent.KEYCODE_VOLUME_DOWN, 7}}) {
            int key = step[0];
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
            // The non-short-circuit & sends the up event even when the down event returns false,
            // so both are always dispatched before the result is checked.
            assertTrue(game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key))
                    & game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
            game.until(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == step[1], 100);
            assertEquals(step[1], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertTrue(game.activity.onKeyLongPress(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
    }
}
