package asd.kids_games.escape.Models.rooms;

/**
 * The door while its dials turn a last time: same as frame 0.
 */
public class stellazh_door_1 extends stellazh_door_0 {
}
