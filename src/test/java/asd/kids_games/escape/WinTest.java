package asd.kids_games.escape;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.render.GameApp;
import app.render.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 6, with the whole room played from the first tap: every item of the puzzle tree in its
 * order, the codes read off the inventory buttons and turned on the dials, the win, the
 * statistics screen and Play again.
 */
@RunWith(RobolectricTestRunner.class)
public class WinTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void playingTheRoomWinsAndPlayAgainResetsIt() {
        game = new GameDriver();
        game.startRoom();
        RoomPlayer player = new RoomPlayer(game);
        GameLevel.ChildrenRoom r = player.room();
        // Zone (null: the room view), the inventory item to select first (for a lock: the code's button),
        // the item to tap; in tree order.
        Object[][] taps = {
                {r.cubeHotspot, null, r.kubikItem}, {r.cubeHotspot, null, r.sundukCode0},
                {r.mirrorHotspot, null, r.zerkaloItem}, {r.mirrorHotspot, null, r.sundukCode1},
                {r.bookshelfHotspot, null, r.pechenyeItem},
                {r.wallHotspot, null, r.okno}, {r.wallHotspot, r.pechenyeItem, r.tarelkaItem},
                {r.wallHotspot, null, r.sundukCode2},
                {r.exitDoorHotspot, null, r.vikluchatelItem}, {null, null, r.sundukCode3},
                {r.lidHotspot, r.sundukCode0, r.zamokItem},
                {r.drawerHotspot, null, r.sundukItem}, {r.drawerHotspot, null, r.gvozdoderItem},
                {r.chestHotspot, r.gvozdoderItem, r.doskaItem}, {r.chestHotspot, null, r.yashikKomodaItem},
                {r.chestHotspot, null, r.lampochkaItem}, {r.chestHotspot, r.lampochkaItem, r.svetilnikItem},
                {r.chestHotspot, null, r.walleItem}, {r.chestHotspot, null, r.exitCode3},
                {r.cabinetHotspot, null, r.podushkaItem}, {r.cabinetHotspot, null, r.exitCode0},
                {r.bookshelfHotspot, null, r.otvertkaItem}, {r.cushionHotspot, r.otvertkaItem, r.palkaItem},
                {r.podHotspot, r.palkaItem, r.podKrovatyuItem},
                {r.windowHotspot, r.podKrovatyuItem, r.yashikStolaVerhniyItem}, {r.windowHotspot, null, r.exitCode1},
                {r.wallHotspot, null, r.shtoraItem}, {r.wallHotspot, null, r.kluchikItem},
                {r.bookHotspot, r.kluchikItem, r.book}, {r.bookHotspot, null, r.exitCode2},
                {r.keyHotspot, r.exitCode3, r.stellazhDoorItem}, {r.keyHotspot, null, r.exitKeyItem},
                {r.exitDoorHotspot, r.exitKeyItem, r.exitDoorItem},
        };
        for (Object[] tap : taps) {
            BaseRoom item = (BaseRoom) tap[2];
            player.go((Zone) tap[0]);
            if (item instanceof DialLock) {
                // The code as the inventory button shows it, all four cards found.
                String code = ((BaseRoom) tap[1]).hintKey;
                assertFalse(code, code.contains("*"));
                for (int i = 0; i < 4; i++) {
                    char c = code.charAt(i);
                    player.turn(((DialLock) item).dials.get(i), c >= 'a' ? c - 'a' : c - '0');
                }
            } else {
                if (tap[1] != null) {
                    player.select((BaseRoom) tap[1]);
                }
                player.tap(item);
            }
            // Items move as they open: the next one is tapped where it comes to rest.
            game.frames(120);
            assertTrue(item.key + " is solved", item.isSolved());
        }
        assertTrue(game.until(() -> game.screen() instanceof StatisticsScreen, 500));
        assertEquals(1, Settings.readInt("level_0", GameApp.getAppContext()));
        assertEquals(1, Settings.readInt("levelId", GameApp.getAppContext()));

        StatisticsScreen statistics = (StatisticsScreen) game.screen();
        assertEquals(String.valueOf(((GameSession) game.activity.getCurrentScene()).clickCount), statistics.texts[0]);
        assertNotNull(statistics.labels.get(0).textNode.texture);

        game.tap((PlayAgainButton) statistics.items.get(0));
        assertTrue(game.until(() -> game.screen() instanceof GameScreen && game.renderer.meshLoader.isIdle(), 500));
        game.frames(2);
        r = player.room();
        assertSame(r, game.renderer.sceneRenderer);
        for (BaseRoom item : r.itemsByKey.values()) {
            assertFalse(item.key + " is undone", item.isSolved());
        }
        assertTrue(r.activeItems.isEmpty());
        assertNull(r.overlay);
        assertTrue(((GameScreen) game.screen()).levelButtons.isEmpty());
    }
}
