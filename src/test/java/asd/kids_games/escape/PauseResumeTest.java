/*
 * Checks pausing and resuming the activity. Pausing must end the timer thread and deactivate the
 * first ad unit. Resuming must start a new timer thread and reactivate the ad. It must also keep
 * the same screen and room scene, with frames still advancing. Both the thread and the ad unit are
 * read from private fields.
 */
package asd.kids_games.escape;

import android.util.SparseArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.render.AdUnit;
import app.render.GestureScreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void pauseStopsTheTimerAndAdsAndResumeGoesOn() throws Exception {
        game = new GameDriver();
        game.startRoom();
        RoomScene room = game.activity.level.room;
        GestureScreen screen = game.screen();
        AdUnit ad = ReflectionHelpers.<SparseArray<AdUnit>>getField(game.activity.getAdControl(), "units").get(0);
        Thread timer = ReflectionHelpers.getField(game.activity, "timerThread");

        game.controller.pause();
        // join bounds the wait to one second; isAlive being false shows the thread ended rather
        // than the wait timing out.
        timer.join(1000);
        assertFalse(timer.isAlive());
        assertFalse(ad.active);

        game.controller.resume();
        // The field is read again because resume is expected to store a new thread object.
        Thread next = ReflectionHelpers.getField(game.activity, "timerThread");
        assertNotSame(timer, next);
        assertTrue(next.isAlive());
        assertTrue(ad.active);
        int frame = room.frameIndex;
        game.frames(2);
        assertSame(screen, game.screen());
        assertSame(room, game.activity.level.room);
        // The same RoomScene must still be the renderer's scene, so resuming keeps the loaded
        // room.
        assertSame(room, game.renderer.sceneRenderer);
        assertTrue(room.frameIndex > frame);
    }
}
