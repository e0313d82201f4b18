/*
 * A room item drawn through the owner's subtexture material, whose progress value sets how visible
 * it is. While unsolved, progress is 1 when there is no overlay; otherwise it follows the eye
 * position relative to the overlay direction. Once solved, it targets end frame 2 and climbs 0.02
 * per update up to 1. Solving plays a full-volume click.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.ShaderProgram;

class FadingItem extends BaseRoom {
    FadingItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, int textureId) {
        super(owner, key, parent, zone, modelName, textureId);
        this.room = owner;
    }

    @Override
    void update() {
        if (isSolved()) {
            this.endFrame = 2;
            this.progress += 0.02f;
            this.progress = Math.min(1f, this.progress);
        } else if (this.room.overlay == null)
            this.progress = 1f;
        else {
            // Visibility follows how far the eye has moved toward the overlay on x. For example,
            // eye x 50 with direction x 200 gives 0.75.
            this.progress = 1 - Math.abs(this.room.renderer.eye.x() / this.room.overlay.direction.x());
            // Only the upper end is capped, so eye x 300 against direction x 200 gives −0.5.
            this.progress = Math.min(1f, this.progress);
        }
        super.update();
    }

    @Override
    boolean isReady() {
        return super.isReady();
    }

    @Override
    void accept(ShaderProgram renderer) {

        // Drawing ignores the program passed in and always uses the room's subtexture material.
        room.subtextureMaterial.drawRenderable(this);
    }

    @Override
    void onSolved() {
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame())
                .clickSound, 1.0f, 5);
    }

    final GameLevel.ChildrenRoom room;
}
