package asd.kids_games.escape.Models.rooms;

/**
 * Placeholder frame: same as frame 0.
 */
public class ruchkaotstolapodkrovatyu_2 extends ruchkaotstolapodkrovatyu_0 {
}
