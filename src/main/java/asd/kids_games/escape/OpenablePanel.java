package asd.kids_games.escape;

import app.render.Vec3;

/**
 * A zone holding a dial lock. It is active, so drags inside it turn the dials.
 */
class OpenablePanel extends Zone {

    OpenablePanel(RoomScene world_, Vec3 center_, float radius_, Vec3 direction_, Zone parent_) {
        super(world_, center_, radius_, direction_, parent_);
    }

    @Override
    void init() {
        active = true;
    }
}
