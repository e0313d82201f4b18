package asd.kids_games.escape;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(game.screen() instanceof LoadingFragment);
        game.startRoom();
        assertNotNull(game.activity.level);
        assertSame(game.activity.level.room, game.renderer.sceneRenderer);
    }
}
