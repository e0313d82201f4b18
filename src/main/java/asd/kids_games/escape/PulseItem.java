/*
 * A dial lock in the children's room that completes as soon as every dial matches the solution,
 * without waiting for a tap. Each update draws the dials and then the lock body through the
 * owner's lit, subtexturable renderer. Once done, the lock and all its dials play the same frame
 * animation in step, up to frame 2.
 */
package asd.kids_games.escape;

import app.render.GameApp;

class PulseItem extends DialLock {

    PulseItem(GameLevel.ChildrenRoom owner, Enum key, BaseRoom parent,
              Zone zone, String name, int textureId,
              int[] solution, String dialName, int dialTextureId) {
        super(owner, key, parent, zone, name, textureId, solution, dialName, dialTextureId);
        this.room = owner;
    }

    @Override
    public boolean handleTap() {
        // A tap succeeds only when all dials already match. It then marks the lock done, takes its
        // children out of the room's active items and plays the pulse sound. Otherwise it returns
        // false and changes nothing.
        if (allDialsMatch()) {
            setDone(true);
            for (BaseRoom node : this.children) this.room.activeItems
                    .remove(node);
            onSolved();
            return true;
        }
        return false;
    }

    @Override
    void update() {
        if (!isSolved()) {
            if (allDialsMatch()) handleTap();
            // animateDials() also runs on the update that completes the lock, and the dials are
            // then drawn in their current pose.
            animateDials();
            for (int i = 0; i < dials.size(); i++)
                this.room.createRenderer(true, true).drawRenderable(dials.get(i));
        } else {
            // After completion, endFrame advances once progress passes 1, which takes about 11
            // frames at 0.1 per frame. endFrame stops at 2.
            this.progress += 0.1f;
            if (this.progress > 1f) {
                this.progress = 0f;
                this.startFrame = endFrame;
                endFrame = Math.min(2, endFrame + 1);
            }
            // Copying the lock's frames and progress to every dial keeps them animating as one
            // piece.
            for (int i = 0; i < dials.size(); i++) {
                dials.get(i).startFrame = startFrame;
                dials.get(i).endFrame = endFrame;
                dials.get(i).progress = progress;
                this.room.createRenderer(true, true).drawRenderable(dials.get(i));
            }
        }
        this.room.createRenderer(true, true).drawRenderable(this);
    }

    @Override
    void onSolved() {
        GameApp.getMainGame().getSoundPlayer().play(((GameActivity) GameApp.getMainGame())
                .pulseSound, 0.5f, 5);
    }

    final GameLevel.ChildrenRoom room;


}
