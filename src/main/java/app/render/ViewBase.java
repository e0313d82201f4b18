/*
 * Empty abstract package-private base class with no members.
 */
package app.render;

abstract class ViewBase {
}
