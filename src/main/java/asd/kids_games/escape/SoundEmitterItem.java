/*
 * An item that counts as unsolved only while the owner's shtoraItem is not done and the item
 * itself is unsolved. Once solved, it plays the game's ambient sounds in turn on a fixed timer,
 * and runs a frame animation that stops at frame 2.
 */
package asd.kids_games.escape;

import app.render.GameApp;
import app.render.TextureManager;

class SoundEmitterItem extends BaseRoom {
    SoundEmitterItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent, Zone zone, String modelName, TextureManager.Texture texture) {
        super(owner, key, parent, zone, modelName, texture);
        this.owner = owner;
    }

    int timer = 0;
    int soundIndex = 0;

    @Override
    public boolean isUnsolved() {
        return !this.owner.shtoraItem.done && !isSolved();
    }

    @Override
    void update() {
        if (isSolved()) {
            // timer starts at 0, so the first sound plays on the first solved update. After that
            // it is reset to 150 and counted down, giving one sound per 151 updates.
            if (timer-- <= 0) {
                timer = 150;
                // For example, eye x 200 with shtoraItem progress 0 gives 0.05 + 0.4 = 0.45, and
                // progress 1 drops that to 0.05. A volume of 0 or less skips the sound and leaves
                // soundIndex unchanged.
                float volume = 0.05f + GameApp.getMainGame().getGameView().renderer
                        .eye.x() / 500f - 0.4f * owner.shtoraItem.progress;
                if (volume > 0f)
                    GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame()).ambientSounds[(soundIndex++) % (((GameActivity) GameApp.getMainGame()).ambientSounds.length)],
                            volume, 5);
            }
            this.progress += 0.1f;
            if (this.progress > 1f) {
                this.progress = 0f;
                this.startFrame = endFrame;
                endFrame = Math.min(2, endFrame + 1);
            }
        }
        super.update();
    }

    @Override
    void setup() {
        tolerance[1] = 0.8f;
    }

    @Override
    void onSolved() {
    }

    final GameLevel.ChildrenRoom owner;
}
