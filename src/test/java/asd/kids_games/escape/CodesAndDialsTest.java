package asd.kids_games.escape;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 4: found code cards show in one inventory button; dragging over a lock's dials turns them,
 * and only the right code unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class CodesAndDialsTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void cardsShowInOneButtonAndOnlyTheRightCodeUnlocks() {
        game = new GameDriver();
        game.startRoom();
        RoomPlayer player = new RoomPlayer(game);
        GameLevel.ChildrenRoom r = player.room();

        // Two of the chest's four letter cards: under the cube and behind the mirror.
        player.go(r.cubeHotspot);
        player.tap(r.kubikItem);
        game.frames(60);
        player.tap(r.sundukCode0);
        player.go(r.mirrorHotspot);
        player.tap(r.zerkaloItem);
        game.frames(60);
        player.tap(r.sundukCode1);
        String shown = r.letterString.substring(0, 2) + "**";
        assertEquals(1, ((GameScreen) game.screen()).levelButtons.size());
        assertEquals(shown, r.sundukCode0.hintKey);
        assertSame(game.activity.getTexture(shown), player.button(r.sundukCode0).textNode.texture);

        // The shelf door: three right digits and a wrong last one keep it shut; the right one opens it.
        player.go(r.keyHotspot);
        DialLock door = r.stellazhDoorItem;
        for (int i = 0; i < 4; i++) {
            player.turn(door.dials.get(i), i < 3 ? r.codeDigits[i] : 8);
        }
        game.frames(10);
        assertFalse(door.isSolved());
        assertFalse(RoomPlayer.sounds().wasResourcePlayed(R.raw.unlock));
        player.turn(door.dials.get(3), 7);
        game.frames(30);
        assertTrue(RoomPlayer.sounds().wasResourcePlayed(R.raw.unlock));
        assertTrue(door.isSolved());
        assertEquals(2, door.startFrame);

        // The chest's lock takes the right letters only once all four cards are found.
        player.go(r.lidHotspot);
        for (int i = 0; i < 4; i++) {
            player.turn(r.zamokItem.dials.get(i), r.letterDigits[i]);
        }
        game.frames(10);
        assertFalse(r.zamokItem.isSolved());
    }
}
