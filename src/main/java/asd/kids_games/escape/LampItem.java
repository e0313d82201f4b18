/*
 * A lamp item of the children's room. While solved, one shared progress value drives its own
 * animation, an extra sprite and the owner's exitCode1, and the sprite is drawn through the lit
 * material on each update. setup() builds that sprite with back faces shown on both models, and it
 * must run before update(). Solving plays the lamp sound.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.Model3D;
import app.render.SceneNode;
import app.render.TextureManager;

class LampItem extends BaseRoom {
    SceneNode sprite;

    LampItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
        this.owner = owner;
    }

    @Override
    void update() {
        if (isSolved()) {
            // One value drives this item, its sprite and the owner's exitCode1. It rises 0.3
            // per frame (0.3, 0.6, 0.9, 1.0), and all three drop to 0 while the lamp is not done.
            this.owner.exitCode1.progress = sprite.progress = this.progress = Math.min(1f, this.progress + 0.3f);
            // The sprite is drawn only while the lamp is solved, so it stays hidden until then.
            this.owner.litMaterial.drawRenderable(this.sprite);
        } else this.owner.exitCode1.progress = sprite.progress = this.progress = 0;
        super.update();
    }

    @Override
    void setup() {
        Model3D model = new Model3D("rooms", "ruchka_stola_verh_", 0);
        sprite = new SceneNode(model, 0, TextureManager.createTexture(R.drawable.children_room_part_3),
                world.game.matrix);
        // With endFrame set to 1, rising progress moves the sprite toward frame 1.
        sprite.endFrame = 1;
        this.model.showBackFaces = true;
        sprite.model.showBackFaces = true;
        sprite.frameMatrices = world.game.boxes;
    }

    @Override
    void onSolved() {
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame())
                .lampSound, 0.5f, 5);
    }

    final GameLevel.ChildrenRoom owner;
}
