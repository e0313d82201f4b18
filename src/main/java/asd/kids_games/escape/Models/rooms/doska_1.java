package asd.kids_games.escape.Models.rooms;

/**
 * Board frame 1: frame 0 moved 0% of the way to doska_8.
 */
public class doska_1 extends doska_0 {
}
