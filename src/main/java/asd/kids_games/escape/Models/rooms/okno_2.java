package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder frame: same as frame 1.
 */
public class okno_2 extends okno_1 {
}
