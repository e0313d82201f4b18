package asd.kids_games.escape;

import app.render.GameApp;
import app.render.TextureManager;

/**
 * An item the player picks up: once solved it leaves the room and is carried in activeItems,
 * where its button shows the item's camera, until the item it unlocks takes it.
 */
class PickupItem extends BaseRoom {
    PickupItem(RoomScene world, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(world, key, parent, zone, name, textureId);
    }

    @Override
    void update() {
        // A carried item is no longer drawn in the room.
        if (!isSolved())
            super.update();
    }

    @Override
    TextureManager.Texture getHintTexture() {
        return ((GameActivity) GameApp.getMainGame()).level.itemMap.get(this.key);
    }

    @Override
    void onSolved() {
        world.activeItems.add(this);
        super.onSolved();
    }
}
