package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder frame: same as frame 0.
 */
public class golub_5 extends golub_0 {
}
