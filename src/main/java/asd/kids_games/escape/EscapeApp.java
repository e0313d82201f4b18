package asd.kids_games.escape;

import app.render.GameApp;

/**
 * The application of the escape game.
 */
public class EscapeApp extends GameApp {
}
