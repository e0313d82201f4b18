/*
 * The kinds of touch that a TouchEvent carries in its type.
 */
package app.render;

public enum TouchAction {
    Select,
    DeselectAll,
    Click,
    Move
}
