package asd.kids_games.escape;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.Vec3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: drags turn the view, a tapped zone takes the camera in, back steps out one zone at a
 * time and then opens the exit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LookAndZoomTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void dragsTurnTheViewZonesTakeTheCameraInAndBackStepsOut() {
        game = new GameDriver();
        game.startRoom();
        RoomPlayer player = new RoomPlayer(game);
        GameLevel.ChildrenRoom r = player.room();

        // A drag to the right turns the view left by its length over the screen's width.
        player.drag(300, 240, 500, 240);
        assertEquals(-0.25f, r.angleX, 1e-4f);
        assertTrue(game.renderer.forward.x() < -0.2f);
        // Two drags up of 400 px would tilt the view down by 1.67; it stops at 1.5.
        player.drag(400, 440, 400, 40);
        player.drag(400, 440, 400, 40);
        assertEquals(1.5f, r.angleY, 0f);
        assertEquals(-Math.sin(1.5), game.renderer.forward.z(), 1e-3);

        // The bookshelf, then the book in it.
        player.go(r.bookHotspot);
        assertSame(r.bookHotspot, r.overlay);
        assertLooksAt(r.bookHotspot);
        game.tap((BackButton) ((GameScreen) game.screen()).buttons.get(0));
        game.frames(100);
        assertSame(r.bookshelfHotspot, r.overlay);
        assertLooksAt(r.bookshelfHotspot);
        game.key(KeyEvent.KEYCODE_BACK);
        game.frames(2);
        assertNull(r.overlay);
        game.key(KeyEvent.KEYCODE_BACK);
        game.frames(2);
        assertSame(game.renderer.touchController.exitState, game.screen());
    }

    /** The eye is at the zone's viewpoint and looks at its centre. */
    void assertLooksAt(Zone zone) {
        Vec3 gap = new Vec3(zone.direction);
        gap.subtract(game.renderer.eye);
        assertEquals(0, gap.length(), 1f);
        Vec3 toCentre = new Vec3(zone.center);
        toCentre.subtract(game.renderer.eye);
        toCentre.normalize();
        assertEquals(1, toCentre.dot(game.renderer.forward), 1e-4f);
    }
}
