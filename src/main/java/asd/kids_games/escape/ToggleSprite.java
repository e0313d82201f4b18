package asd.kids_games.escape;

import app.render.GameApp;

/**
 * The light switch: once solved it flips by 0.1 per update, as ToggleRoom does, but moves nothing
 * else.
 */
class ToggleSprite extends BaseRoom {
    ToggleSprite(GameLevel.ChildrenRoom game_, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(game_, key, parent, zone, name, textureId);
    }

    @Override
    void update() {
        if (isSolved()) {
            progress = Math.min(1.0f, progress + 0.1f);
        }
        super.update();
    }

    @Override
    void setup() {
        model.showBackFaces = true;
    }

    @Override
    void onSolved() {
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).toggleSound, 0.5F, 5);
    }
}
