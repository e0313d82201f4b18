/*
 * An abstract type that declares no fields or methods.
 */
package app.render;

abstract class TextureModeSwitchMap {
}
