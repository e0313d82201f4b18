/*
 * Public abstract subclass of GestureScreen that adds no members of its own.
 */
package app.render;

public abstract class BaseScreen extends GestureScreen {
}
