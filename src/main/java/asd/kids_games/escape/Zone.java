/*
 * A tappable region that groups items. Tapping it makes it world.overlay, so GameScreen then tries
 * only its members, and deactivate() goes back to the parent zone or to no overlay. Zones nest:
 * each one registers in its parent's members, or in the world's top-level itemGroups when it has
 * no parent. A zone counts as unsolved while any member does.
 */
package asd.kids_games.escape;

import java.util.ArrayList;

import app.render.Vec3;

class Zone implements Interactable {
    ArrayList<Interactable> members;
    Vec3 center, direction;
    float radius;
    Zone parent;
    boolean active;
    final RoomScene world;

    Zone(RoomScene world_, Vec3 center_, float radius_, Vec3 direction_, Zone parent_) {
        world = world_;
        members = new ArrayList<Interactable>();
        center = center_;
        radius = radius_;
        direction = direction_;
        parent = parent_;

        if (parent != null) {
            parent.members.add(this);
        } else {
            // Only zones without a parent appear in itemGroups.
            world.itemGroups.add(this);
        }
        init();
    }

    void init() {

    }

    @Override
    public boolean isUnsolved() {
        // An empty zone, or one whose members are all done, returns false, and GameScreen then
        // skips it.
        for (Interactable member : members) {
            if (member.isUnsolved()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isTouching(Vec3 pos, Vec3 vec) {
        // distance between the tap ray and the zone center
        Vec3 toCenter = new Vec3(center);
        // The ray is stretched to the center's distance. The tap hits when that point lies within
        // radius of the center, like a sphere test. Example: center 10 away and radius 1 means the
        // ray must pass within 1 unit at that depth.
        toCenter.subtract(pos);
        float d = toCenter.length();

        vec = new Vec3(vec);
        vec.scale(d);
        vec.subtract(toCenter);

        return vec.length() < radius;
    }

    /**
     * Only DialLock members respond. dx is not passed on.
     */
    void propagateRotation(float x, float y, float dx, float dy) {
        for (Interactable member : members) {
            if (member instanceof DialLock) {
                ((DialLock) member).rotateDialAt(x, y, dy);
            }
        }
    }

    @Override
    public boolean handleTap() {
        // Opening always succeeds, so the tap ends here.
        world.overlay = this;
        return true;
    }

    void deactivate() {
        // Closing steps back one nesting level.
        if (parent != null)
            world.overlay = parent;
        else
            world.overlay = null;
    }
}
