package app.render;

/**
 * Raised when a render pass cannot begin or a node cannot be drawn yet, for example while one of
 * its textures is still loading.
 */
public class RenderException extends Exception {
}
