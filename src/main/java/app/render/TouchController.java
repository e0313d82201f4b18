/*
 * Owns every menu and game screen and routes touch input to the one on display. The input methods
 * turn pixel positions into fractions of the screen size and add TouchEvents to a concurrent
 * queue. processEvents drains the queue into currentState. setNextState only records a target;
 * switchState performs the change and then draws the current screen. This lets input arrive on one
 * thread while the screens change and draw on another.
 */
package app.render;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TouchController {

    public GestureScreen startState;
    public GestureScreen menuState;
    public GestureScreen selectState;
    public ExitScreen exitState;
    public GestureScreen pendingState;
    final float zoomMin = 0.2f;
    final float zoomStep = 0.09f;
    final float panSpeed = 0.12f;
    final float rotateSpeed = 0.15f;
    public TextureManager.Texture background;
    public GameScreen menuLayout;
    public FeedbackPanel overlay;
    public LoadingFragment defaultState;
    public GestureScreen currentState;
    public GestureScreen nextState;
    public GameRenderer display;
    private final ConcurrentLinkedQueue<TouchEvent> events;
    public InputPanel inputHandler;

    /**
     * Every screen takes this controller, so display and background are set first. defaultState
     * starts as both the current and the idle screen.
     */
    TouchController(GameRenderer gameRenderer) {
        // The queue and display are set before any screen is built, so a screen constructor can
        // already rely on them.
        events = new ConcurrentLinkedQueue<>();
        display = gameRenderer;
        background = TextureManager.createLayeredTexture(R.drawable.layered_base, R.drawable.layered_top);
        defaultState = new LoadingFragment(this);
        currentState = defaultState;
        nextState = defaultState;
        menuState = new MenuFragment(this);
        menuLayout = new GameScreen(this);
        selectState = new PauseScreen(this);
        exitState = new ExitScreen(this);
        overlay = new FeedbackPanel(this);
        inputHandler = new InputPanel(this);
        // The game may supply no start screen; only when it does, the menu gets a paint button.
        startState = GameApp.getMainGame().createEffect(this);
        if (startState != null) {
            ((MenuFragment) menuState).addPaintButton();
        }
        GameApp.getMainGame().levelIndex = Math.min(Integer.MAX_VALUE, GameActivity.getLevelId());
        // The pending screen is built last, after the level index is stored, so its constructor
        // can read that index.
        pendingState = GameApp.getMainGame().createOverlay(this);
    }

    public void onClick(float x, float y) {
        // Dividing by the screen size gives fractions: a tap at x 540 on a 1080-pixel-wide screen
        // becomes 0.5.
        float normalizedX = x / this.display.getScreenWidth();
        float normalizedY = y / this.display.getScreenHeight();
        this.events.add(new TouchEvent(this, TouchAction.Click, normalizedX, normalizedY));
    }

    public void onDeselectAll() {
        this.events.add(new TouchEvent(this, TouchAction.DeselectAll, 0.0F, 0.0F));
    }

    /**
     * The old screen is left only when it differs from nextState. onDraw runs either way, so an
     * unchanged screen is drawn again.
     */
    void switchState() {
        if (this.currentState != this.nextState) {
            // The old screen leaves before the swap. The new screen is then laid out, shown and
            // logged, in that order.
            this.currentState.onLeave();
            this.currentState = this.nextState;
            this.currentState.onLayout();
            this.nextState.onShow();
            this.nextState.logScreen();
        }

        this.currentState.onDraw();
    }

    public void onMove(float x, float y) {
        float normalizedX = x / this.display.getScreenWidth();
        float normalizedY = y / this.display.getScreenHeight();
        this.events.add(new TouchEvent(this, TouchAction.Move, normalizedX, normalizedY));
    }

    void updateState() {
        this.currentState.onLayout();
    }

    public void onSelect(float x, float y) {
        float normalizedX = x / this.display.getScreenWidth();
        float normalizedY = y / this.display.getScreenHeight();
        this.events.add(new TouchEvent(this, TouchAction.Select, normalizedX, normalizedY));
    }

    public void setNextState(GestureScreen nextState) {
        this.nextState = nextState;
    }

    /**
     * poll can still return null if another consumer empties the queue after the isEmpty check, so
     * null events are skipped. Any other failure is logged, and the loop moves on to the next
     * event.
     */
    void processEvents() {
        while (true) {
            while (!this.events.isEmpty()) {
                try {
                    TouchEvent event = this.events.poll();
                    if (event != null) {
                        this.currentState.dispatchEvent(event);
                    }
                } catch (NoSuchElementException e) {
                    e.printStackTrace();
                } catch (Throwable t) {
                    GameApp.getMainGame().getErrorHandler().logException(t);
                }
            }
            break;
        }
    }
}
