/*
 * A combination lock. It creates four DialSlot items that answer to it through their lock field;
 * they are not its children. Zone.propagateRotation calls rotateDialAt() while dragging, which
 * turns every dial the drag ray touches. On each update the dials ease toward whole digits, and
 * once every dial shows its digit from solution the lock plays the unlock sound once and solves
 * itself through handleTap().
 */
package asd.kids_games.escape;

import java.util.ArrayList;

import app.render.GameApp;
import app.render.Vec3;

/**
 * Lock with four DialSlots named dialName + i + "_". Slot i must show solution[i].
 */
abstract class DialLock extends BaseRoom {
    /**
     * The dials are built with null key and parent, so they are not in children. Each one goes
     * into the zone's members when a zone is given.
     */
    ArrayList<BaseRoom> dials = new ArrayList<BaseRoom>();
    int[] solution;
    Zone zone;
    boolean unlocked = false;
    final RoomScene world3;

    DialLock(RoomScene world, Enum key, BaseRoom parent, Zone zone_, String name, int textureId, int[] solution_, String dialName, int dialTextureId) {
        super(world, key, parent, zone_, name, textureId);
        world3 = world;
        solution = solution_;
        zone = zone_;
        for (int i = 0; i < 4; i++) {
            // A dial's index picks its digit in solution, and its model name is dialName + index +
            // "_".
            dials.add(new DialSlot(this, null, null, zone_, dialName + i + "_", dialTextureId, world, i));
        }
    }

    @Override
    public boolean handleTap() {
        // Tapping does nothing until every dial matches.
        if (!allDialsMatch()) {
            return false;
        }
        return super.handleTap();
    }

    @Override
    public boolean canSolve() {
        if (parent != null && parent.isSolved()) {
            return false;
        }
        for (BaseRoom child : children) {
            if (!child.isSolved()) {
                return false;
            }
        }
        return true;
    }

    @Override
    void setup() {
        tolerance[0] = 1;
        tolerance[1] = 1;
    }

    @Override
    void update() {
        animateDials();
        // Once solved, neither the dials nor the lock itself are drawn from this method.
        if (!isSolved()) {
            if (allDialsMatch()) {
                // The lock solves itself on the first update after the dials match, with no tap
                // needed.
                handleTap();
            }
            for (int i = 0; i < dials.size(); i++) {
                world3.createRenderer(true, true).drawRenderable(dials.get(i));
            }
            super.update();
        }
    }

    @Override
    void reset() {
        super.reset();

        unlocked = false;

        for (int i = 0; i < dials.size(); i++) {
            dials.get(i).startFrame = 0;
            dials.get(i).endFrame = 1;
            dials.get(i).progress = 0;
        }
    }

    @Override
    void onSolved() {

    }

    void animateDials() {
        // ease each dial towards the nearest digit
        for (int i = 0; i < dials.size(); i++) {
            // Example: progress 0.34 rounds to 0.3, and each update closes 1% of the gap, so the
            // dial settles slowly on the digit.
            float clampedProgress = Math.round(dials.get(i).progress * 10) / 10f;
            dials.get(i).progress += (clampedProgress - dials.get(i).progress) * 0.01f;
        }
    }

    boolean allDialsMatch() {
        for (BaseRoom dial : dials) {
            if (!dial.isSolved()) {
                return false;
            }
        }
        // allDialsMatch() is called on every update, so this flag keeps the unlock sound to once
        // until reset() clears it.
        if (!unlocked) {
            final GameActivity activity = (GameActivity) GameApp.getMainGame();
            GameApp.getMainGame().getSoundPlayer().play(activity.unlockSound, 0.5F, 5);
        }
        unlocked = true;
        return true;
    }

    public void rotateDialAt(float x, float y, float diff) {
        // Touch pixels are mapped to offsets from the screen center in -0.5..0.5, with y flipped,
        // and then turned into a view ray.
        final Vec3 point = GameApp.getMainGame().getGameView().renderer.rayAt(x / GameApp.getMainGame().getGameView().renderer.getScreenWidth() - 0.5F, 0.5F - y / GameApp.getMainGame().getGameView().renderer.getScreenHeight());
        for (BaseRoom dial : dials) {
            if (dial.isTouching(GameApp.getMainGame().getGameView().renderer.eye, point)) {
                // A drag of a full screen height changes progress by 1/3, which is about three
                // digits at 0.1 per digit.
                dial.progress -= diff / GameApp.getMainGame().getGameView().renderer.getScreenHeight() / 3;
            }
        }
    }
}
