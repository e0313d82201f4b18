/*
 * A switch-like item. Once solved it opens over successive updates, drives game.lampochkaItem's
 * progress with its own, and plays toggleSound when solved.
 */
package asd.kids_games.escape;

import app.render.GameApp;

class ToggleRoom extends BaseRoom {
    final GameLevel.ChildrenRoom game;

    ToggleRoom(GameLevel.ChildrenRoom game_, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(game_, key, parent, zone, name, textureId);
        game = game_;
    }

    @Override
    void update() {
        // Once solved, it opens by 0.1 per update, fully after 10 updates. lampochkaItem follows the
        // same progress.
        if (isSolved()) {
            progress = Math.min(1.0f, progress + 0.1f);
            // lampochkaItem follows this item's progress only while this item is solved.
            game.lampochkaItem.progress = this.progress;
        }
        super.update();
    }

    @Override
    void setup() {
        // BaseRoom.setup() is not called here, and back faces are shown.
        model.showBackFaces = true;
    }

    @Override
    void onSolved() {
        // This sound replaces BaseRoom's default solve sound.
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).toggleSound, 0.5F, 5);
    }

}
