package asd.kids_games.escape;

import java.util.ArrayList;
import java.util.Arrays;

import app.render.GameApp;
import app.render.GestureScreen;
import app.render.LevelState;
import app.render.TouchController;
import app.render.Widget;

/**
 * Statistics screen shown after a win: a panel with a title, one row per level with the taps of
 * the play, and Play again.
 */
class StatisticsScreen extends GestureScreen {
    final TouchController view;
    final GameActivity game;
    /**
     * Drawn first, and every label is placed against it.
     */
    Widget hud;
    ArrayList<Widget> backgroundItems = new ArrayList<Widget>();
    ArrayList<Widget> items = new ArrayList<Widget>();
    ArrayList<LevelLabel> labels = new ArrayList<LevelLabel>();
    /**
     * The value shown in each row, by LevelLabel.index.
     */
    String[] texts;

    StatisticsScreen(TouchController view) {
        this.view = view;
        game = (GameActivity) GameApp.getMainGame();
        hud = new BackgroundLabel(this);
        new StatisticLabel(this);
        for (String level : game.getLevelNames()) {
            new LevelLabel(this, level);
        }
        texts = new String[labels.size()];
        Arrays.fill(texts, "");
        new PlayAgainButton(this);
    }

    @Override
    public void onClick(float x, float y) {
        for (Widget item : items) {
            if (item.contains(x, y)) {
                item.onClick();
                break;
            }
        }
        onDeselectAll();
    }

    @Override
    public void onDeselectAll() {
        for (Widget item : items) {
            item.setPressed(false);
        }
    }

    @Override
    public void onDraw() {
        for (Widget item : backgroundItems) {
            item.draw();
        }
        for (Widget item : items) {
            item.draw();
        }
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onLayout() {
        for (Widget item : backgroundItems) {
            item.layout();
        }
        for (Widget item : items) {
            item.layout();
        }
    }

    @Override
    public void onMove(float x, float y, long time) {
    }

    @Override
    public void goBack() {
        view.setNextState(view.exitState);
    }

    @Override
    public void onSelect(float x, float y) {
        for (Widget item : items) {
            item.setPressed(item.contains(x, y));
        }
    }

    /**
     * Fills the row of the level just played. Every level id plays the same room, so the last
     * row stands for the ids beyond the names.
     */
    @Override
    public void onShow() {
        LevelState session = game.getCurrentScene();
        texts[Math.min(session.levelId, texts.length - 1)] = String.valueOf(((GameSession) session).clickCount);
    }

    /**
     * Builds the room and its session anew, so every item is undone, the inventory is empty and no
     * zone is open, then returns to the game screen.
     */
    void restart() {
        game.startGame();
        view.setNextState(view.pendingState);
    }
}
