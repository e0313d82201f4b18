package asd.kids_games.escape;

import android.graphics.Color;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import app.render.DataSink;
import app.render.GestureScreen;
import app.render.Log2;
import app.render.SwipeTouchListener;
import app.render.TextureManager;
import app.render.TouchController;
import app.render.stub.StubAdUnit;

/**
 * The escape room's activity: one room, its sounds, and the text textures of the code cards.
 */
public class GameActivity extends app.render.GameActivity {
    /**
     * Text size in pixels of the code textures. They are drawn on the room's cards, so they do not
     * follow the screen's font size.
     */
    static final int CODE_TEXT_SIZE = 64;

    /**
     * Null until loadLevel has run.
     */
    GameLevel level;
    int solveSound, unlockSound, pulseSound, birdSound, buzzSound, clickSound, lampSound, openSound,
            lockedSound, toggleSound;
    int[] animationSounds, ambientSounds;

    @Override
    public String[] getLevelNames() {
        return new String[]{"Children's room"};
    }

    /**
     * The items the player carries.
     */
    @Override
    public ArrayList<?> getItems() {
        return level == null ? new ArrayList<BaseRoom>() : level.room.activeItems;
    }

    @Override
    public void showDialog(final String errMsg, String location) {
        Log2.warn(location, errMsg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameActivity.this, errMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The room is played by taps and drags only, so there is no control scheme to choose.
     */
    @Override
    public HashMap<String, ControlType> getControlMap() {
        return new HashMap<String, ControlType>();
    }

    /**
     * The room keeps its state while paused, so it goes on where it was.
     */
    @Override
    public void resumeGame() {
    }

    /**
     * Starts a new play of the room: its session first, so the room finds it while it is built.
     */
    @Override
    public void loadLevel(int i) {
        currentScene = new GameSession(i);
        level = new GameLevel();
    }

    @Override
    public DataSink createScene() {
        return null;
    }

    @Override
    public DataSink createGameView() {
        return null;
    }

    /**
     * The game screen takes the menu's place, so the room starts loading now, behind the loading
     * screen, once the touch controller has set the level index.
     */
    @Override
    public GestureScreen createOverlay(TouchController touchController) {
        GameScreen screen = new GameScreen(touchController);
        startGame();
        return screen;
    }

    /**
     * The room has loaded: the game screen takes over from the loading screen.
     */
    @Override
    public void onLevelLoaded() {
        TouchController touchController = getGameView().renderer.touchController;
        touchController.setNextState(touchController.pendingState);
    }

    @Override
    public GestureScreen createEffect(TouchController touchController) {
        return null;
    }

    @Override
    public SwipeTouchListener createTouchListener() {
        return new GameInputHandler();
    }

    @Override
    public void initScene() {
        solveSound = getSoundPlayer().load(R.raw.solve);
        unlockSound = getSoundPlayer().load(R.raw.unlock);
        pulseSound = getSoundPlayer().load(R.raw.pulse);
        birdSound = getSoundPlayer().load(R.raw.bird);
        buzzSound = getSoundPlayer().load(R.raw.buzz);
        clickSound = getSoundPlayer().load(R.raw.click);
        lampSound = getSoundPlayer().load(R.raw.lamp);
        openSound = getSoundPlayer().load(R.raw.open);
        lockedSound = getSoundPlayer().load(R.raw.locked);
        toggleSound = getSoundPlayer().load(R.raw.toggle);
        animationSounds = new int[]{getSoundPlayer().load(R.raw.animation_0), getSoundPlayer().load(R.raw.animation_1)};
        ambientSounds = new int[]{getSoundPlayer().load(R.raw.ambient_0)};
        getAdControl().addUnit(0, new StubAdUnit("interstitial"));
    }

    /**
     * The text texture of a code as the player has found it, e.g. "3*5*".
     */
    TextureManager.Texture getTexture(String code) {
        return TextureManager.getOrCreateTextTexture(code, CODE_TEXT_SIZE, Color.WHITE, new float[]{0}, CODE_TEXT_SIZE);
    }

    /**
     * Starts the hint arrow toward the items that can be solved now.
     */
    void onHintClicked() {
        if (level != null) {
            level.room.fadeStartTime = level.room.frameIndex;
        }
    }
}
