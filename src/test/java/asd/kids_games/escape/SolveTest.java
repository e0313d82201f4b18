package asd.kids_games.escape;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.CameraView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 3: items solve only in the puzzle tree's order, animate and sound; pick-ups become
 * inventory buttons, and the item that needs one takes it once its button is selected.
 */
@RunWith(RobolectricTestRunner.class)
public class SolveTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void itemsSolveInTreeOrderAndTakeTheSelectedPickUp() {
        game = new GameDriver();
        game.startRoom();
        RoomPlayer player = new RoomPlayer(game);
        GameLevel.ChildrenRoom r = player.room();

        // The card under the pillow stays until the pillow is moved; the pillow slides off it.
        player.go(r.cabinetHotspot);
        player.tap(r.exitCode0);
        assertFalse(r.exitCode0.isSolved());
        player.tap(r.podushkaItem);
        assertTrue(r.podushkaItem.isSolved());
        assertTrue(RoomPlayer.sounds().wasResourcePlayed(R.raw.click));
        game.frames(20);
        assertEquals(30, ((BobbingItem) r.podushkaItem).offsetY, 0);

        // The screwdriver goes into the inventory as a button showing its item camera.
        player.go(r.bookshelfHotspot);
        player.tap(r.otvertkaItem);
        assertTrue(r.otvertkaItem.isSolved());
        LevelButton button = player.button(r.otvertkaItem);
        assertSame(game.activity.level.itemMap.get(Item.otvertka), button.textNode.texture);

        // The stick takes the screwdriver only while its button is selected, and the button goes.
        player.go(r.cushionHotspot);
        player.tap(r.palkaItem);
        assertFalse(r.palkaItem.isSolved());
        player.select(r.otvertkaItem);
        assertTrue(button.pressed);
        player.tap(r.palkaItem);
        assertTrue(r.palkaItem.isSolved());
        assertNull(player.button(r.otvertkaItem));
        assertNotNull(player.button(r.palkaItem));

        // The bed handle's button shows its camera, which renders on a frame.
        player.go(r.podHotspot);
        player.select(r.palkaItem);
        player.tap(r.podKrovatyuItem);
        CameraView camera = game.activity.level.itemMap.get(Item.podKrovatyu);
        assertSame(camera, player.button(r.podKrovatyuItem).textNode.texture);
        assertTrue(game.until(() -> camera.getTextureId() != null, 10));
    }
}
