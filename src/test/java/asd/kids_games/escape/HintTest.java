package asd.kids_games.escape;

import android.util.SparseArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.render.AdUnit;
import app.render.TextureManager;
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
        for (int i = 0; i < 2500 && hint.cooldown > 0; i++) {
            game.frame();
        }
        assertTrue(hint.cooldown <= 0);
    }

    @Test
    public void hintPointsAtAnItemThenShowsAnAd() {
        game = new GameDriver();
        game.startRoom();
        RoomScene room = game.activity.level.room;
        HintButton hint = (HintButton) ((GameScreen) game.screen()).buttons.get(1);
        SparseArray<AdUnit> units = ReflectionHelpers.getField(game.activity.getGameFlow(), "units");
        StubAdUnit ad = (StubAdUnit) units.get(0);

        game.tap(hint);
        assertNull(room.fadeStartTime);
        waitForCooldown(hint);
        game.tap(hint);
        assertTrue(room.fade > 0);
        assertEquals(1f, room.roomNode.transform[15], 0f); // the arrow is placed
        int size = game.renderer.fontSize;
        assertSame(TextureManager.getOrCreateTextTexture("Ad/Hint", size, -1, new float[1], size), hint.textNode.texture);
        assertEquals(0, ad.shown);

        waitForCooldown(hint);
        game.tap(hint);
        assertEquals(1, ad.shown);
    }
}
