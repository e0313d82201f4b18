/*
 * Abstract type with no members; it adds no state or behavior.
 */
package app.render;

abstract class TouchActionMap {
}
