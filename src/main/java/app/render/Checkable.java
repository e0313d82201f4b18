/*
 * Single-method interface that reports through isEnabled whether the implementer is enabled.
 */
package app.render;

interface Checkable {
    boolean isEnabled();
}
