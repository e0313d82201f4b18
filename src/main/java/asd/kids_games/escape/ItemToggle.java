package asd.kids_games.escape;

import app.render.GameApp;

/**
 * One of the four ceiling lamps. A tap switches its light, entry index of the level's boxes,
 * whose fourth value is the light's range, off (0) or back on (boundRadius).
 */
class ItemToggle extends StaticBlock {
    final GameLevel.ChildrenRoom room;
    final int index;

    ItemToggle(GameLevel.ChildrenRoom owner, String modelName, int textureId, int index) {
        super(owner, modelName, textureId);
        this.room = owner;
        this.index = index;
    }

    @Override
    public boolean handleTap() {
        float[] light = room.game.boxes.get(index);
        light[3] = light[3] > 0 ? 0 : room.boundRadius;
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).toggleSound, 0.5F, 5);
        return true;
    }
}
