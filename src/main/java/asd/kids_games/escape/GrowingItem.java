/*
 * A room item that, once solved, raises progress by 0.02 per update up to 1, so its animation
 * completes in 50 updates; then the base update runs. While unsolved, progress is left untouched.
 * Solving plays a full-volume click.
 */
package asd.kids_games.escape;

import app.render.GameApp;

class GrowingItem extends BaseRoom {
    GrowingItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
        this.room = owner;
    }

    @Override
    void update() {
        if (isSolved()) {
            this.progress += 0.02f;
            this.progress = Math.min(1f, this.progress);
        }
        super.update();
    }

    @Override
    void onSolved() {
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame())
                .clickSound, 1.0f, 5);
    }

    final GameLevel.ChildrenRoom room;
}
