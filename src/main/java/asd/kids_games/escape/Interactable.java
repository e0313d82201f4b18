package asd.kids_games.escape;

import app.render.Vec3;

/**
 * Anything in the room a tap can reach: a zone, a puzzle item or a static block.
 */
interface Interactable {
    /**
     * True while something is still left to solve here.
     */
    boolean isUnsolved();

    boolean isTouching(Vec3 pos, Vec3 vec);

    /**
     * The tap's action. Returning true ends the tap.
     */
    boolean handleTap();
}
