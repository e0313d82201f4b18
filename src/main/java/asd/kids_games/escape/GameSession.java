package asd.kids_games.escape;

import app.render.GameApp;
import app.render.LevelState;
import app.render.TouchController;
import app.render.Transform;

/**
 * One play of the room. It wins once the exit door is open, and the win's delay ends on the
 * statistics screen.
 */
class GameSession extends LevelState {
    /**
     * Taps that missed every widget.
     */
    int clickCount;
    StatisticsScreen statistics;

    GameSession(int levelId) {
        super(levelId);
        // The room has no score: opening its exit door earns its one star.
        stars = 1;
        stateHandler = new Transform() {
            @Override
            public void update() {
                // Only the room built for this session counts: a new session starts before its room.
                GameLevel level = ((GameActivity) GameApp.getMainGame()).level;
                if (!finished && level != null && level.room.scene == GameSession.this && level.room.exitDoorItem.isSolved()) {
                    onWin();
                }
            }
        };
    }

    /**
     * Runs on every update once the delay is over, so the statistics screen is shown only once.
     */
    @Override
    public void onDelayEnd() {
        if (statistics == null) {
            TouchController controller = GameApp.getMainGame().getGameView().renderer.touchController;
            statistics = new StatisticsScreen(controller);
            controller.setNextState(statistics);
        }
    }
}
