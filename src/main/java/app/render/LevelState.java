/*
 * Holds the progress of one level: its stars, bonuses, time limit and completion flags. The game
 * calls update on every tick, and update forwards to stateHandler. onWin saves the best result and
 * unlocks the next level, then arms a countdown of maxDelayFrames updates. When that countdown
 * runs out, update starts calling the subclass's onDelayEnd.
 */
package app.render;

public abstract class LevelState {

    public final int levelId;
    public int stars = 0;
    public boolean completed;
    public int timeLimit = 60;
    public boolean finished;
    public int bonuses;
    int delayFrames;
    public int maxDelayFrames = 60;
    public int updateCount = 0;
    public Transform stateHandler;

    public LevelState(int levelId) {
        this.levelId = levelId;
    }

    // True while the current screen is the pending screen or the input panel
    public synchronized boolean isReady() {
        // Returns false while the renderer has no touch controller yet; the comparisons are by
        // reference against the two screen objects.
        return GameApp.getMainGame().getGameView().renderer.touchController != null && (GameApp.getMainGame().getGameView().renderer.touchController.currentState == GameApp.getMainGame().getGameView().renderer.touchController.pendingState || GameApp.getMainGame().getGameView().renderer.touchController.currentState == GameApp.getMainGame().getGameView().renderer.touchController.inputHandler);
    }

    public abstract void onDelayEnd();

    public boolean update() {
        ++this.updateCount;
        this.stateHandler.update();
        if (this.finished) {
            // The counter keeps falling after it reaches zero, so onDelayEnd runs on every later
            // update for as long as finished stays true.
            if (--this.delayFrames <= 0) {
                this.onDelayEnd();
            }
        }
        return true;
    }

    public void onWin() {
        Log2.error("", "win");
        this.finished = true;
        this.completed=true;
        // A missing key reads as 0. Stars and bonuses are written only when they beat the stored
        // best; for example, 2 stars against a stored 3 writes nothing.
        if (this.stars > Settings.readInt("level_" + this.levelId, GameApp.getAppContext())) {
            Settings.writeInt("bonusesCount_" + this.levelId, GameApp.getAppContext(), this.bonuses);
            Settings.writeInt("level_" + this.levelId, GameApp.getAppContext(), this.stars);
        }

        if (this.levelId >= GameActivity.getLevelId()) {
            // The max keeps an unlock that is already further along, so replaying level 2 when the
            // stored levelId is 5 leaves it at 5.
            Settings.writeInt("levelId", GameApp.getAppContext(), Math.max(this.levelId + 1, Settings.readInt("levelId", GameApp.getAppContext())));
        }

        if (GameApp.getMainGame().getGameView().renderer.touchController.menuState instanceof MenuFragment) {
            ((MenuFragment) GameApp.getMainGame().getGameView().renderer.touchController.menuState).clearItem(this.levelId + 1);
        }

        GameApp.getMainGame().networkClient.onLevelWon();
        // onDelayEnd fires after maxDelayFrames further updates, which is 60 by default.
        this.delayFrames = this.maxDelayFrames;

    }
}
