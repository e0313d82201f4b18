package asd.kids_games.escape;

import app.render.GameApp;

class ExitRoom extends BaseRoom {
    final GameLevel.ChildrenRoom game;

    ExitRoom(GameLevel.ChildrenRoom game_, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(game_, key, parent, zone, name, textureId);
        game = game_;
    }

    @Override
    public boolean isUnsolved() {
        // Cannot be tapped while its own lidHotspot is the open overlay.
        if (game.overlay == game.lidHotspot)
            return false;
        return super.isUnsolved();
    }

    @Override
    public boolean handleTap() {
        // The sound is picked by canSolve(). The base handleTap() then checks the same rule
        // again before marking it solved.
        if (canSolve()) {
            final GameActivity activity = (GameActivity) GameApp.getMainGame();
            GameApp.getMainGame().getSoundPlayer().play(activity.openSound, 0.5F, 5);
        } else {
            final GameActivity activity = (GameActivity) GameApp.getMainGame();
            GameApp.getMainGame().getSoundPlayer().play(activity.lockedSound, 0.5F, 5);
        }
        return super.handleTap();
    }

    @Override
    void update() {
        if (isSolved()) {
            // Opens by 0.02 per update, fully after 50 updates.
            progress = Math.min(1, progress + 0.02f);
        }
        super.update();
    }

    @Override
    void setup() {
        super.setup();
        model.showBackFaces = true;
    }

    @Override
    void onSolved() {

    }

}
