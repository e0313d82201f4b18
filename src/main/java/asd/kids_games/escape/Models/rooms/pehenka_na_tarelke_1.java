package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder frame: same as frame 0.
 */
public class pehenka_na_tarelke_1 extends pehenka_na_tarelke_0 {
}
