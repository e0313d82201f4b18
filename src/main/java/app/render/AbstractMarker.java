/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.render;

abstract class AbstractMarker {
	
}
