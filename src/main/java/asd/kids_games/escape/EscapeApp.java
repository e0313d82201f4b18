/*
 * The escape game's application class, which adds nothing to GameApp.
 */
package asd.kids_games.escape;

import app.render.GameApp;

public class EscapeApp extends GameApp {
}
