/*
 * A room item that, once solved, plays a stepwise animation on a separate scene node, from frame 0
 * up to frame 8. It copies that node's frame state onto itself, so hit tests and the base drawing
 * follow the same pose. setup() builds the node from inside the base constructor. update() moves
 * it forward a little on each call, and reset() rewinds it to the first step.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.Model3D;
import app.render.SceneNode;
import app.render.TextureManager;

class AnimatedRoom extends BaseRoom {
    SceneNode animation;
    final GameLevel.ChildrenRoom game;

    AnimatedRoom(GameLevel.ChildrenRoom game_, Enum key, BaseRoom parent, Zone zone, String name, int textureId) {
        super(game_, key, parent, zone, name, textureId);
        game = game_;
    }

    @Override
    void update() {
        // When the animation's startFrame reaches 8, nothing in this method runs, not even
        // super.update(). From then on this item is neither updated nor drawn here.
        if (animation.startFrame < 8) {
            if (isSolved()) {
                // progress grows by 0.1 per update, so each step from one frame to the next takes
                // about ten updates.
                animation.progress += 0.1f;
                if (animation.progress > 1) {
                    animation.progress = 0;
                    animation.startFrame = animation.endFrame;
                    // The frame window slides by one and is capped at 8. Example: window 0→1
                    // becomes 1→2. Window 7→8 becomes 8→8, and the check above then stops the
                    // animation.
                    animation.endFrame = Math.min(8, animation.startFrame + 1);
                    // The first sound plays when the step toward frame 2 begins, and the second
                    // when the step toward frame 6 begins.
                    if (animation.endFrame == 2) {
                        GameApp.getMainGame().getSoundPlayer().play(((GameActivity)
                                GameApp.getMainGame()).animationSounds[0], 0.5F, 5);
                    }
                    if (animation.endFrame == 6) {
                        GameApp.getMainGame().getSoundPlayer().play(((GameActivity)
                                GameApp.getMainGame()).animationSounds[1], 0.5F, 5);
                    }
                }
                // This item's own frame state follows the animation, so isTouching() and the base
                // draw use the same pose.
                startFrame = animation.startFrame;
                endFrame = animation.endFrame;
                progress = animation.progress;
                game.litMaterial.drawRenderable(animation);
            }
            super.update();
        }
    }

    @Override
    void setup() {
        // called from the base constructor, before the game field is assigned
        GameLevel.ChildrenRoom game = (GameLevel.ChildrenRoom) world;
        // The animation node shares the world's frame matrices and base matrix, as BaseRoom items
        // do.
        animation = new SceneNode(new Model3D("rooms", "gvozdoder_", 0), 0, TextureManager.createTexture(R.drawable.gvozdoder), game.game.matrix);
        animation.frameMatrices = game.game.boxes;
        // With endFrame at 1 and startFrame at 0, the first step runs from frame 0 to frame 1.
        animation.endFrame = 1;
    }

    @Override
    void reset() {
        super.reset();

        // This is the same starting window setup() gives, so the animation plays again from the
        // start.
        animation.endFrame = 1;
        animation.startFrame = 0;
        animation.progress = 0f;
    }

    /**
     * The override is empty, so this item plays no solve sound from BaseRoom.onSolved().
     */
    @Override
    void onSolved() {

    }
}
