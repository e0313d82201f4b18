/*
 * One dial of a DialLock: it counts as solved while its rounded progress shows the lock's solution
 * digit at its index, and its vertical tap tolerance is wider than the horizontal one.
 */
package asd.kids_games.escape;

class DialSlot extends BaseRoom {
    final RoomScene world2;
    final int index;
    final DialLock lock;

    DialSlot(DialLock lock, Enum key, BaseRoom parent, Zone zone, String name, int textureId, RoomScene world_, int index) {
        super(lock.world3, key, parent, zone, name, textureId);
        this.lock = lock;
        world2 = world_;
        this.index = index;
    }

    @Override
    void setup() {
        tolerance[0] = 1;
        // Taps up to five vertical half-extents away still hit the dial.
        tolerance[1] = 5;
    }

    @Override
    public boolean isSolved() {
        // digit the dial currently shows, wrapped into 0..9
        int idx = (Math.round(progress * 10) % 10 + 10) % 10;
        // Example: progress 1.26 gives 13 % 10 = 3, and progress -0.32 gives -3, which wraps to 7.
        return idx == lock.solution[index];
    }

}
