/*
 * A static block that wobbles when tapped. handleTap sets strength to 1 and always reports the tap
 * as handled. accept() advances the animation on each draw before the base class renders it.
 * init() starts the block on frames 0 to 1 with back faces shown.
 */
package asd.kids_games.escape;

import app.render.ShaderProgram;

class WobbleItem extends StaticBlock {
    float strength;
    final GameLevel.ChildrenRoom room;

    WobbleItem(GameLevel.ChildrenRoom owner, String modelName, int textureId) {
        super(owner, modelName, textureId);
        this.room = owner;
    }

    @Override
    public boolean handleTap() {
        strength = 1;
        return true;
    }

    @Override
    void accept(ShaderProgram renderer) {
        // startFrame 0 ramps progress first. After that, progress eases toward 0.5 ± 0.5·strength·sin.
        // strength decays 2% per frame, and the wobble stops below 0.001, after about 342 frames.
        if (strength > 0.001f) {
            if (this.startFrame == 0) {
                this.progress += 0.1f;
                if (this.progress > 1f) {
                    // After the first ramp, startFrame stays at 2, so later taps go straight to
                    // the oscillation.
                    this.startFrame = 2;
                }
            } else {

                this.progress += (0.5f + 0.5f * (float) (Math.sin(room.frameIndex / 2f) * strength) - this.progress) * 0.2f;
            }
            strength *= 0.98f;
        }

        super.accept(renderer);
    }

    @Override
    void init() {
        this.startFrame = 0;
        this.endFrame = 1;
        model.showBackFaces = true;
    }
}
