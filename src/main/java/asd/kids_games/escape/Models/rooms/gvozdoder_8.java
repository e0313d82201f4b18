package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder frame: same as frame 0.
 */
public class gvozdoder_8 extends gvozdoder_0 {
}
