/*
 * Checks with Robolectric that starting the game makes GameActivity the main game, shares the
 * driver's renderer with it, starts its timer thread and shows a LoadingFragment whose percentage
 * label rises until a GameScreen replaces it; startRoom() then loads a level whose room becomes
 * the scene renderer.
 */
package asd.kids_games.escape;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.render.GameApp;
import app.render.LoadingFragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void startShowsLoadingThenTheRoom() {
        game = new GameDriver();
        assertTrue(GameApp.getMainGame() instanceof GameActivity);
        assertSame(game.renderer, game.activity.renderer);
        assertTrue(ReflectionHelpers.<Thread>getField(game.activity, "timerThread").isAlive());
        assertTrue(game.screen() instanceof LoadingFragment);
        Object label = ReflectionHelpers.getField(game.screen(), "progress");
        List<Integer> shown = new ArrayList<>();
        game.until(() -> {
            if (game.screen() instanceof LoadingFragment) {
                // Only the digits of the label are kept, so a text such as "Loading 42%" is
                // recorded as 42; one reading is taken on each poll while loading lasts.
                shown.add(Integer.valueOf(ReflectionHelpers.<String>getField(label, "text").replaceAll("\\D", "")));
            }
            return game.screen() instanceof GameScreen;
        }, 3000);
        // Comparing the last reading with the first shows that progress moved forward.
        assertTrue("the percentage rises: " + shown, shown.get(shown.size() - 1) > shown.get(0));
        game.startRoom();
        assertNotNull(game.activity.level);
        assertSame(game.activity.level.room, game.renderer.sceneRenderer);
    }
}
