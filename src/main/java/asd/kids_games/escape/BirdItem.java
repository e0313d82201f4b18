/*
 * A bird item of the children's room. Once canSolve() holds, it plays a scripted flight on its own
 * sprite and then hands control to the inherited digit item. A time counter rising 0.01 per update
 * splits the script into three one-unit phases: fly in toward startPos, hover with a buzzing frame
 * pair, then fly off along endPos. The sprite is drawn through the owner's lit material until time
 * reaches 3. setup() must run before update() or reset(), because both use the sprite it builds.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.Model3D;
import app.render.SceneNode;
import app.render.TextureManager;
import app.render.Vec3;

class BirdItem extends CodeDigitItem {
    SceneNode sprite;
    float time = 0;
    /**
     * startPos is where the bird hovers. During the fly-in, midPos is added to it scaled from 1
     * down to 0. During the fly-off, endPos is added scaled from 0 up to 1.
     */
    Vec3 startPos = new Vec3(274, 9, 96);
    Vec3 midPos = new Vec3(200, 200, 200);
    Vec3 endPos = new Vec3(200, -200, 200);
    float spriteScale = 20f;
    final GameLevel.ChildrenRoom owner;

    BirdItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String name, String code, int number) {
        super(owner, key, parent, zone, name, code, number);
        this.owner = owner;
    }

    @Override
    void update() {
        if (canSolve()) {
            if (time < 3) {
                float previousTime = time;
                // At 0.01 per update, each phase lasts about 100 updates, so the whole script
                // takes about 300.
                time += 0.01f;
                Vec3 position;
                // Phase one tests the time from before this step. For example, at time 0.25 the
                // bird sits at startPos + 0.75·midPos = (424, 159, 246).
                if (previousTime < 1) {
                    position = new Vec3(this.startPos);
                    Vec3 offset = new Vec3(this.midPos);
                    offset.scale(1 - this.time);
                    position.add(offset);
                    this.sprite.setTransform(position.x(), position.y(), position.z(), spriteScale, spriteScale, spriteScale, 0, 0, 130f);
                    // Wing flap: progress gains 0.2 per update, so it passes 1 after six updates
                    // and the frame pair moves on, cycling frames 0 to 5. The bird sound plays
                    // each time the pair that ends starts at frame 0.
                    sprite.progress += 0.2f;
                    if (this.sprite.progress > 1) {
                        if (this.sprite.startFrame == 0)
                            GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).birdSound, 0.5f, 5);
                        this.sprite.progress = 0;
                        this.sprite.startFrame = this.sprite.endFrame;
                        this.sprite.endFrame = (this.sprite.startFrame + 1) % 6;
                    }
                } else if (this.time < 2) {
                    sprite.startFrame = 6;
                    sprite.endFrame = 7;
                    // The hover phase blends frames 6 and 7 with progress (1 −
                    // |sin(frameIndex/10)|)^4, which peaks at 1 when the sine crosses 0. Every
                    // update with progress above 0.8 plays the buzz sound.
                    sprite.progress = 1 - (float) Math.abs(Math.sin(owner.frameIndex / 10f));
                    sprite.progress = (float) Math.pow(sprite.progress, 4);
                    if (sprite.progress > 0.8f)

                        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).buzzSound, 0.5f, 5);
                } else {
                    position = new Vec3(this.startPos);
                    Vec3 offset = new Vec3(this.endPos);
                    // Fly-off: at time 2.5 the offset is half of endPos, which places the bird at
                    // (374, -91, 196).
                    offset.scale(this.time - 2);
                    position.add(offset);
                    this.sprite.setTransform(position.x(), position.y(), position.z(), spriteScale, spriteScale, spriteScale, 0, 0, 220f);
                    sprite.progress += 0.2f;
                    if (this.sprite.progress > 1) {
                        if (this.sprite.startFrame == 0)
                            GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).birdSound, 0.5f, 5);
                        this.sprite.progress = 0;
                        this.sprite.startFrame = this.sprite.endFrame;
                        this.sprite.endFrame = (this.sprite.startFrame + 1) % 6;
                    }
                }
                if (time < 3) owner.litMaterial.drawRenderable(this.sprite);
            }

            // The item's own animation starts after the fly-in and stops once done. endFrame
            // is capped at 7.
            if (!isSolved() && time > 1) {
                this.progress += 0.1f;
                if (this.progress > 1f) {
                    this.progress = 0f;
                    this.startFrame = endFrame;
                    this.endFrame = Math.min(7, endFrame + 1);
                }
                super.update();
            }
        }
    }

    @Override
    void setup() {
        Model3D model = new Model3D("rooms", "golub_", 0);
        model.scaleToFit = true;
        this.sprite = new SceneNode(model, 0, TextureManager.createTexture(R.drawable.bird1_texture1), new float[16]);
        // The sprite's frame matrices come from the game's shared boxes array.
        sprite.frameMatrices = world.game.boxes;
    }

    @Override
    void reset() {
        super.reset();
        this.time = 0;
        // A reset restarts the script from the fly-in, with the flap back on frame 0.
        sprite.startFrame = sprite.endFrame = 0;
        sprite.progress = 0;
    }
}
