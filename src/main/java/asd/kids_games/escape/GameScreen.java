/*
 * The touch screen of a level. It owns the back, hint and level buttons and turns each tap into
 * either a widget click or a view ray into the room. A ray is tried first on room.items, then on
 * the open overlay's members, or on the top-level itemGroups when no overlay is open. onLayout()
 * keeps one LevelButton per entry in world.activeItems, and onDraw() runs that layout on every
 * frame before drawing the buttons. The constructor makes this screen the view's select and menu
 * state.
 */
package asd.kids_games.escape;

import java.util.ArrayList;

import app.render.GameApp;
import app.render.GestureScreen;
import app.render.TouchController;
import app.render.Vec3;
import app.render.Widget;

public class GameScreen extends GestureScreen {
    /**
     * Each LevelButton also adds itself to buttons in its constructor.
     */
    ArrayList<LevelButton> levelButtons = new ArrayList<LevelButton>();
    ArrayList<Widget> buttons = new ArrayList<Widget>();
    TouchController view;

    GameScreen(TouchController view) {
        this.view = view;

        // Widgets register themselves in buttons, so this construction order is the order of click
        // tests.
        new BackButton(this);

        new HintButton(this);

        view.selectState = this;
        view.menuState = this;
    }

    @Override
    public void onClick(float x, float y) {
        // The first widget containing the point takes the tap. HintButton.contains() also counts
        // down its cooldown here.
        for (Widget butt : buttons) {
            if (butt.contains(x, y)) {
                butt.onClick();
                return;
            }
        }

        final GameSession state = (GameSession) GameApp.getMainGame().getCurrentScene();
        // Only taps that reach the scene are counted.
        state.clickCount++;

        // x and y arrive as fractions of the display and are turned into pixels for the ray
        // mapping.
        x *= view.display.getScreenWidth();
        y *= view.display.getScreenHeight();
        // Pixel position to center-relative offsets, with y flipped: the screen center gives (0,
        // 0).
        final Vec3 point = GameApp.getMainGame().getGameView().renderer.rayAt(x / GameApp.getMainGame().getGameView().renderer.getScreenWidth() - 0.5F, 0.5F - y / GameApp.getMainGame().getGameView().renderer.getScreenHeight());

        // handleTap runs only on items the ray touches. The first one that returns true ends the
        // tap.
        for (Interactable item : ((GameActivity) GameApp.getMainGame()).level.room.items) {
            if ((item.isTouching(view.display.eye, point)) && item.handleTap()) {
                return;
            }
        }

        // Inside an overlay only its members are tried, otherwise the top-level groups. Items
        // that are no longer isUnsolved() have nothing left to solve.
        if (((GameActivity) GameApp.getMainGame()).level.room.overlay != null) {
            for (Interactable item : ((GameActivity) GameApp.getMainGame()).level.room.overlay.members) {
                if (!item.isUnsolved()) {
                    continue;
                }
                if ((item.isTouching(view.display.eye, point)) && item.handleTap()) {
                    return;
                }
            }
        } else {
            for (Interactable item : ((GameActivity) GameApp.getMainGame()).level.room.itemGroups) {
                if (!item.isUnsolved()) {
                    continue;
                }
                if ((item.isTouching(view.display.eye, point)) && item.handleTap()) {
                    return;
                }
            }
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDraw() {
        // Before a level exists, nothing is laid out or drawn.
        if (((GameActivity) GameApp.getMainGame()).level == null)
            return;

        onLayout();

        for (Widget b : buttons) {
            b.draw();
        }
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onLayout() {
        if (((GameActivity) GameApp.getMainGame()).level == null)
            return;

        RoomScene world = ((GameActivity) GameApp.getMainGame()).level.room;

        // Surplus buttons are removed from the front. Example: 3 buttons and 2 active items
        // removes button 0, and the remaining two are rebound to items 0 and 1.
        while (levelButtons.size() > world.activeItems.size()) {
            levelButtons.remove(0);
        }

        for (int i = 0; i < world.activeItems.size(); i++) {
            BaseRoom room = world.activeItems.get(i);
            if (levelButtons.size() <= i) {
                final LevelButton b = new LevelButton(this);
                levelButtons.add(b);
            }
            // Rebinding on every layout keeps each button's room and texture in step with
            // activeItems.
            levelButtons.get(i).bind(room);
        }

        for (Widget b : buttons) {
            b.layout();
        }
    }

    @Override
    public void onMove(float x, float y, long duration) {

    }

    @Override
    public void goBack() {
        // The back gesture closes one overlay level, and only leaves the screen when no overlay is
        // open.
        if (((GameActivity) GameApp.getMainGame()).level.room.overlay != null)
            ((GameActivity) GameApp.getMainGame()).level.room.overlay.deactivate();
        else
            view.setNextState(view.exitState);
    }

    @Override
    public void onSelect(float x, float y) {

    }

    @Override
    public void onDeselectAll() {

    }
}
