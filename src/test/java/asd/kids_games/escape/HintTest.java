/*
 * Checks the hint button, the second of the game screen's buttons. A tap made straight after the
 * room loads starts no fade. After the frame-counted cooldown, a tap fades the room in and aims
 * the arrow at an item that can be solved now, and relabels the button "Ad/Hint". After another
 * cooldown, a tap shows the first ad unit, read by reflection.
 */
package asd.kids_games.escape;

import android.util.SparseArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.render.AdUnit;
import app.render.TextureManager;
import app.render.Vec3;
import app.render.stub.StubAdUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HintTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    /** The cooldown counts frames. */
    private void waitForCooldown(HintButton hint) {
        // At most 2500 frames are drawn; the assert fails if the cooldown has not reached zero by
        // then.
        for (int i = 0; i < 2500 && hint.cooldown > 0; i++) {
            game.frame();
        }
        assertTrue(hint.cooldown <= 0);
    }

    /** Whether the arrow's axis (its local z) runs from a point toward the item's centre. */
    private static boolean aims(float[] arrow, Vec3 from, BaseRoom item) {
        Vec3 to = item.modelBounds.interpolatePoint(item.startFrame, item.endFrame, item.progress);
        to.subtract(from);
        to.normalize();
        // Elements 8 to 10 of the column-major matrix are the arrow's local z axis. A dot product
        // above 0.999 with the unit direction to the item allows about 2.6 degrees of error.
        return to.dot(new Vec3(arrow[8], arrow[9], arrow[10])) > 0.999f;
    }

    @Test
    public void hintPointsAtAnItemThenShowsAnAd() {
        game = new GameDriver();
        game.startRoom();
        RoomScene room = game.activity.level.room;
        HintButton hint = (HintButton) ((GameScreen) game.screen()).buttons.get(1);
        SparseArray<AdUnit> units = ReflectionHelpers.getField(game.activity.getAdControl(), "units");
        StubAdUnit ad = (StubAdUnit) units.get(0);

        game.tap(hint);
        assertNull(room.fadeStartTime);
        waitForCooldown(hint);
        game.tap(hint);
        assertTrue(room.fade > 0);
        float[] arrow = room.arrowNode.transform;
        Vec3 front = new Vec3(game.renderer.forward);
        // The point lies one unit beyond the camera distance along the view direction, from the
        // eye. Elements 12 to 14 give the arrow's own origin, so both ends of its line are checked
        // against the item.
        front.scale(game.renderer.getDistance() + 1);
        front.add(game.renderer.eye);
        boolean aimed = false;
        for (BaseRoom item : room.itemsByKey.values()) {
            aimed |= item.canSolve() && aims(arrow, front, item) && aims(arrow, new Vec3(arrow[12], arrow[13], arrow[14]), item);
        }
        assertTrue("the arrow runs from in front of the eye toward an item that can be solved now", aimed);
        int size = game.renderer.fontSize;
        // assertSame expects a call with the same text and size to return the very texture the
        // button now holds.
        assertSame(TextureManager.getOrCreateTextTexture("Ad/Hint", size, -1, new float[1], size), hint.textNode.texture);
        assertEquals(0, ad.shown);

        waitForCooldown(hint);
        game.tap(hint);
        assertEquals(1, ad.shown);
    }
}
