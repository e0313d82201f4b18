package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder frame: same as frame 0.
 */
public class sunduk_kode2_7 extends sunduk_kode2_0 {
}
