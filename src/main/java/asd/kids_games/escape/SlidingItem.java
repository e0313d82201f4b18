/*
 * An item with an attached sprite. Once solved, the sprite steps one frame per 100 updates, the
 * item fades out as swing drops 0.03 per update, and the item joins the owner's active items.
 * While unsolved, the sprite holds frames 0 to 1 and swing stays at 1. The sprite is drawn through
 * the lit material only while its end frame is at most 2, and the base update stops once swing
 * reaches 0.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.Model3D;
import app.render.SceneNode;
import app.render.TextureManager;

class SlidingItem extends BaseRoom {
    SlidingItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
        this.owner = owner;
    }

    @Override
    TextureManager.Texture getHintTexture() {
        // Returns no hint texture when the model has no points. Otherwise the texture is looked
        // up by this item's key.
        if (this.modelBounds.points.isEmpty()) return null;

        return ((GameActivity) GameApp.getMainGame()).level.itemMap.get(this.key);

    }

    @Override
    void update() {
        if (isSolved()) {
            this.sprite.progress += 0.01f;
            if (this.sprite.progress > 1f) {
                this.sprite.progress = 0f;
                this.sprite.startFrame = this.sprite.endFrame;
                // endFrame keeps growing, so after two steps (about 200 updates) it reaches 3 and
                // the sprite is no longer drawn.
                this.sprite.endFrame = this.sprite.startFrame + 1;
            }
            // Swing falls from 1 to 0 in about 34 updates.
            this.swing = Math.max(0, this.swing - 0.03f);
        } else {
            this.sprite.progress = 0;
            sprite.startFrame = 0;
            sprite.endFrame = 1;
            this.swing = 1f;
        }
        if (sprite.endFrame <= 2) owner.litMaterial.drawRenderable(this.sprite);
        // With color[0] at 0.1 from setup, alpha is 10·1.0·swing, so it fades from 10 to 0.
        this.color[3] = 10f * Math.abs(1.1f - this.color[0]) * this.swing;
        if (this.swing > 0) super.update();
    }

    float swing = 1;

    @Override
    void setup() {
        this.sprite = new SceneNode(new Model3D("rooms", "ruchkaotstolapodkrovatyu_", 0), 0, TextureManager.createTexture(R.drawable.children_room_part_11), world.game.matrix);
        sprite.frameMatrices = world.game.boxes;
        tolerance[1] = 20f;
        color[2] = 0.1f;
        color[1] = 0.1f;
        // A dark grey tint. color[0] also feeds the alpha formula in update().
        color[0] = 0.1f;
    }

    @Override
    void onSolved() {
        this.owner.activeItems.add(this);
    }

    SceneNode sprite;
    final GameLevel.ChildrenRoom owner;
}
