/*
 * An empty public class with no fields or methods, so it adds nothing beyond Object.
 */
package app.render;

public class BaseFigure {
}
