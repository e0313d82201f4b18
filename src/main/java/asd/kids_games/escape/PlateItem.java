/*
 * A plate item. Once solved, it removes its child items from the owner's active items and grows
 * its own extra sprite. Sprite progress rises 0.1 per update up to 1, and the sprite is drawn
 * through the lit material. setup() builds the sprite, and reset() clears its progress.
 */
package asd.kids_games.escape;

import app.render.Model3D;
import app.render.SceneNode;
import app.render.TextureManager;

class PlateItem extends BaseRoom {
    PlateItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
        this.owner = owner;
    }

    @Override
    void update() {
        if (this.isSolved()) {

            // Ten updates take the sprite from progress 0 to its end frame.
            this.sprite.progress = Math.min(1f, sprite.progress + 0.1f);
            this.owner.litMaterial.drawRenderable(this.sprite);
        }

        super.update();
    }

    @Override
    void setup() {
        this.sprite = new SceneNode(new Model3D("rooms", "pehenka_na_tarelke_", 0), 0,
                TextureManager.createTexture(R.drawable.candy_4), world.game.matrix);
        sprite.frameMatrices = world.game.boxes;
        sprite.endFrame = 1;
    }

    @Override
    void reset() {
        super.reset();
        sprite.progress = 0;
    }

    @Override
    void onSolved() {
        this.owner.activeItems.removeAll(this.children);
    }

    SceneNode sprite;
    final GameLevel.ChildrenRoom owner;
}
