/*
 * Drives the exit screen that the back key opens from the room. The first case serves a promo list
 * and a JPEG from a local StubServer. It then waits for the promo to load, expects a tap on the
 * image to open a store page for the listed package other than the game's own, and expects the
 * close button to finish the activity. The second case checks back-key timing.
 */
package asd.kids_games.escape;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import app.render.ExitScreen;
import app.render.Settings;
import app.render.stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    GameDriver game;
    StubServer server;

    @After
    public void tearDown() {
        game.finish();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Sends a back key press and release, then draws one frame so the switch takes effect, and
     * returns the touch controller's exit screen.
     */
    private ExitScreen back() {
        game.key(KeyEvent.KEYCODE_BACK);
        game.frame();
        return game.renderer.touchController.exitState;
    }

    @Test
    public void exitScreenShowsThePromotedAppAndCloses() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 64 by 64 bitmap compressed at quality 90 gives valid JPEG bytes for the promoted
        // app's image.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        server = new StubServer().put("promo_apps.txt", "asd.kids_games.escape\nasd.other.app\n".getBytes())
                .put("asd.other.app.jpg", jpeg.toByteArray());
        server.start();
        // Written before GameDriver builds the activity, so the game starts with the local
        // server's address in its settings.
        Settings.writeString("servers", RuntimeEnvironment.getApplication(), server.setting());
        game = new GameDriver();
        game.startRoom();
        ExitScreen exit = back();
        assertSame(exit, game.screen());
        assertTrue(game.until(() -> game.activity.getAdControl().promo.isReady(), 500));
        game.frame();

        game.tap(400, 216); // the promoted app's image
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=asd.other.app", store.getDataString());
        // Opening the store page leaves the activity running; only the close button finishes it.
        assertFalse(game.activity.isFinishing());
        game.tap(320, 408); // the close button
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void backWithinASecondFinishesAndLaterReturnsToTheGame() throws Exception {
        game = new GameDriver();
        game.startRoom();
        GameScreen room = (GameScreen) game.screen();
        back();
        Thread.sleep(1100); // the exit screen reads the wall clock
        // After more than a second, back returns to the same game screen. A third back reopens the
        // exit screen, and a fourth within a second finishes the activity.
        back();
        assertSame(room, game.screen());
        assertFalse(game.activity.isFinishing());
        assertSame(back(), game.screen());
        back();
        assertTrue(game.activity.isFinishing());
    }
}
